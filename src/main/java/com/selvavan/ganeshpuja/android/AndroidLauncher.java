/*
 * Hosts the libGDX game GaneshPuja full screen, with a banner ad on top, an interstitial ad, and a
 * set of Handlers through which the game asks for platform actions. The game calls the
 * IActivityRequestHandler methods, which post messages to Handlers created with this activity on
 * the main thread, so ad visibility, the interstitial, the rate page, sharing, leaving to
 * LaunchedApplicationList and setting the wallpaper all run on the UI thread. onCreate also starts
 * GetApplicationDataService, loads both ads, creates a wake lock held between onResume and
 * onPause, and on API 23 and above asks for wallpaper and storage permissions. A confirmed back
 * press and the exit request both finish this activity after opening LaunchedApplicationList.
 */
package com.selvavan.ganeshpuja.android;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.files.FileHandle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.libr.libraryforotherappsdata.services.GetApplicationDataService;
import com.selvavan.ganeshpuja.GaneshPuja;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AndroidLauncher extends AndroidApplication implements GaneshPuja.IActivityRequestHandler {

    /**
     * Created in onCreate; a new ad is requested once at start and again after every close, so one
     * can be ready for the next show request.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Message codes for the ad handlers. SHOW_ADS is also sent to the rate, share, exit and
     * set-wallpaper handlers as a plain trigger; those handlers ignore msg.what.
     */
    private final int SHOW_ADS = 1;
    private final int HIDE_ADS = 0;
    protected AdView adView;
    /**
     * FULL_WAKE_LOCK keeps the screen on; it is acquired in onResume and released in onPause, so
     * it is held only while the game is in the foreground.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Toggles the banner: GONE removes it from layout, VISIBLE brings it back; the ad is not
     * reloaded, the existing view is just shown again.
     */
    protected Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_ADS:
                    adView.setVisibility(View.GONE);
                    break;
                case SHOW_ADS:
                   adView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Shows the interstitial only if loading has completed; otherwise the request is dropped, not
     * queued. HIDE_ADS has no case, so showInterstitialAds(false) does nothing.
     */
    protected Handler interstitialHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_ADS:
                    if(mInterstitialAd.isLoaded()){
                        System.out.println("isrunning");
                        mInterstitialAd.show();
                    }else{
                        System.out.println("not running");
                    }
                    break;
            }
        }
    };

    /**
     * Any message opens this app's store page in whatever app handles the link.
     */
    protected Handler rateusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.selvavan.ganeshpuja.android"));
                startActivity(intent);
        }
    };

    /**
     * Builds a plain-text share of the store link and always shows a chooser, so the user picks
     * the target app each time.
     */
    protected Handler shareusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out Ganesh Puja");
            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.selvavan.ganeshpuja.android");
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        }
    };
    /**
     * Opens the application list and finishes this activity, so back from the list does not return
     * to the game.
     */
    protected Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent(AndroidLauncher.this,LaunchedApplicationList.class);
            startActivity(intent);
            finish();
        }
    };


    /**
     * Reads GaneshPuja.png from the root of libGDX external storage, decodes it and sets it as the
     * wallpaper, then deletes the file. A missing file throws FileNotFoundException, an
     * IOException, so it lands in the catch and shows the failure toast.
     */
    protected Handler setWallpaperHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            WallpaperManager myWallpaperManager
                    = WallpaperManager.getInstance(AndroidLauncher.this);
            try {
                Toast.makeText(AndroidLauncher.this, "Setting Wallpaper...", Toast.LENGTH_LONG).show();
                FileHandle fh = Gdx.files.external("GaneshPuja.png");
                File file = fh.file();
                Log.d("info","Setting wallpaper...");
                // try-with-resources closes the stream before the file is deleted below.
                try (FileInputStream in = new FileInputStream(file)) {
                    myWallpaperManager.setBitmap(BitmapFactory.decodeStream(in));
                }
                // The file was just read, so it normally exists here; the log records whether
                // delete succeeded.
                if(file.exists()) {
                    Log.d("info","Application able to delete the file and result is: " +file.delete());
                }else{
                    Log.d("warn","Application could not delete the file");
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                Toast.makeText(AndroidLauncher.this, "Failed to set Wallpaper", Toast.LENGTH_LONG).show();
                Log.d("warn","Failed to set Wallpaper");
            }

        }
    };



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // START GET APPLICATION DATA SERVICE
        startService(new Intent(this, GetApplicationDataService.class));


        RelativeLayout layoutToplevel = new RelativeLayout(this);
        // requestWindowFeature must come before setContentView, which is why it runs before any
        // content is attached.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        //Construct the libgdx layer (which will dominate the display)
        View gameView = initializeForView(new GaneshPuja(this));
        layoutToplevel.addView(gameView);
        //Construct the AdMob layer

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setBackgroundColor(Color.TRANSPARENT);


        // Wrap-content size, pinned to the top edge and centered horizontally.
        RelativeLayout.LayoutParams adGravity = new RelativeLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

        adGravity.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adGravity.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // loadAd is asynchronous, so the request can start before the view is attached; the ad
        // appears once it loads.
        startAdvertising();

        layoutToplevel.addView(adView, adGravity);
        setContentView(layoutToplevel);

        //Construct the Interstitial Ads & Register AD Listener
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();
        // After each close another ad is fetched, keeping one ready for the next
        // showInterstitialAds(true).
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Created here, before onResume first runs, so acquire never sees a null lock.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GLGame");

        // Both permissions are checked only on API 23 and above; below that they are granted at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.SET_WALLPAPER}, SET_WALLPAPER_REQUEST_CODE);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_REQUEST_CODE);
            }
        }

    }

    /**
     * Banner request flagged as child-directed and with a test device registered; the same builder
     * settings are used for the interstitial.
     */
    private void startAdvertising() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .tagForChildDirectedTreatment(true)
                .build();
        adView.loadAd(adRequest);
    }

    // Request new ad when called
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .tagForChildDirectedTreatment(true)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    private static int WRITE_REQUEST_CODE = 1;
    private static int SET_WALLPAPER_REQUEST_CODE = 1;

    @Override
    public void showAds(boolean value) {
        // Called from the game's thread, so it only posts a message; the view change happens in
        // bannerHandler on the UI thread.
        bannerHandler.sendEmptyMessage(value ? SHOW_ADS : HIDE_ADS);
    }

    @Override
    public void showInterstitialAds(boolean value) {
        // false sends HIDE_ADS, which interstitialHandler has no case for.
        interstitialHandler.sendEmptyMessage(value ? SHOW_ADS : HIDE_ADS);
    }

    @Override
    public void showRateus() {
        // SHOW_ADS serves only as a message code here; the handler reacts to any message.
        rateusHandler.sendEmptyMessage(SHOW_ADS);
    }

    @Override
    public void showShareus() {
        shareusHandler.sendEmptyMessage(SHOW_ADS);
    }

    @Override
    public void showExit() {
        exitHandler.sendEmptyMessage(SHOW_ADS);
    }

    @Override
    public void showSetWallpaper() {
        // Posting moves the wallpaper work onto the UI thread, where the toasts in the handler
        // must be shown.
        setWallpaperHandler.sendEmptyMessage(SHOW_ADS);
    }

    /**
     * Replaces the default back action with a confirm dialog; Yes opens the application list and
     * finishes, No just closes the dialog and the game keeps running.
     */
    @Override
    public void onBackPressed() {
        // THIS CODE FOR ANDROID APP CLOSING ACCTION

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Do you want to exit?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                System.out.println("App paused... in ad");
                Intent intent = new Intent(AndroidLauncher.this, LaunchedApplicationList.class);
                startActivity(intent);
                finish();

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Create & show the AlertDialog
        AlertDialog exit = builder.create();
        exit.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the release in onPause, so each resume holds the lock once.
        wakeLock.acquire();
    }

    @Override
    public void onPause() {
        // Released before super.onPause so the screen may turn off as soon as the game leaves the
        // foreground.
        wakeLock.release();
        super.onPause();
    }
}
