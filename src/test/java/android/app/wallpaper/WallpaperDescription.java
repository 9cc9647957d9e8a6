package android.app.wallpaper;

/**
 * Stand-in for Android 16's WallpaperDescription, which SDK 35 lacks: Robolectric's
 * ShadowWallpaperManager names it in its methods, and can't be loaded without it.
 */
public final class WallpaperDescription {
}
