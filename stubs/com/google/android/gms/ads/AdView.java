// Stand-in for Google Mobile Ads' banner AdView (the ads SDK is not served here): an empty View of
// the banner's size that the launcher lays over the game; it never reaches an ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(adSize == null ? 0 : adSize.width, adSize == null ? 0 : adSize.height);
    }
}
