/*
 * Loads an anchored adaptive banner into a caller-supplied FrameLayout. loadBanner(true) runs a
 * runnable that posts loadBannerA onto the container's message queue, so building happens after
 * pending work and layout have had a chance to give the container a width. loadBannerA creates a
 * fresh AdView kept in static adView, replaces the container's contents, sizes the banner from the
 * container width in dp and requests an ad. The listener only logs events.
 */
package com.dranetra.resumebuilder.cv.cvmaker.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.dranetra.resumebuilder.cv.cvmaker.R;

public class BannerAdsAdaptive {
    private static final String TAG = "IntersAd3";
    private FrameLayout adContainerView;
    private Activity activity;
    /**
     * Static, so each load overwrites it with the most recently created banner.
     */
    public static AdView adView;
    private Runnable sendUpdateToUI = new Runnable() {
        @Override
        public void run() {
            // Posting defers the build until the container's queue runs it, which makes a non-zero
            // getWidth more likely.
            adContainerView.post(new Runnable() {
                @Override
                public void run() {
                    loadBannerA();
                }
            });
        }
    };
    public BannerAdsAdaptive(Activity activity,FrameLayout adContainerView) {
        this.adContainerView = adContainerView;
        this.activity = activity;

    }
    public void loadBanner (boolean load) {
       // Passing false does nothing.
       if (load) sendUpdateToUI.run();
    }

    private void loadBannerA (){
         adView = new AdView(activity);
         adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_id));

         // Clearing first keeps repeated loads from stacking banners in the container.
         adContainerView.removeAllViews();
         adContainerView.addView(adView);

         AdSize adSize = getAdSize();
         adView.setAdSize(adSize);

         AdRequest adRequest = new AdRequest.Builder().build();
         adView.loadAd(adRequest);
         adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i(TAG, "onAdClickedBanner: ");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i(TAG, "onAdClosedBanner: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, "onAdFailedToLoadBanner: ");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i(TAG, "onAdImpressionBanner: ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(TAG, "onAdLoadedBanner: ");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.i(TAG, "onAdOpenedBanner: ");
            }
        });
    }
    private AdSize getAdSize () {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Width is in pixels and is 0 before layout, in which case the full screen width is used.
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0){
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels/density);

        // The SDK picks a banner height suited to that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

}
