/*
 * Requests one native ad for a given container and, when it arrives, inflates ad_native_view,
 * binds only the headline and replaces the container's children with it. The constructor keeps the
 * context used to build the loader and the activity whose inflater builds the view. Each loaded ad
 * replaces the static mNativeAd, which every instance shares.
 */
package com.dranetra.resumebuilder.cv.cvmaker.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranetra.resumebuilder.cv.cvmaker.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads a native ad and shows it in the given container through layout ad_native_view. The
 * static mNativeAd holds the latest one; the one before it is destroyed.
 */
public class NativeAdUniType {
    /**
     * Static, so shared by all instances: a load finishing in one screen destroys the ad last
     * loaded by another.
     */
    public static NativeAd mNativeAd;
    private Context context;
    private Activity activity;
    private FrameLayout adContainerView;

    public NativeAdUniType(Context context, Activity activity, FrameLayout adContainerView) {
        this.context = context;
        this.activity = activity;
        this.adContainerView = adContainerView;
    }

    public void loadNativeAd() {
        AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.native_advance_video_ad_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Null only before the first load; destroying the previous ad here keeps
                        // one loaded native ad held at a time.
                        if (mNativeAd != null) {
                            mNativeAd.destroy();
                        }
                        mNativeAd = nativeAd;
                        // attachToRoot is false, so the container only supplies layout params; the
                        // view is added by hand below, after the old children are removed.
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_view, adContainerView, false);
                        TextView headline = adView.findViewById(R.id.ad_headline);
                        headline.setText(nativeAd.getHeadline());
                        adView.setHeadlineView(headline);
                        // The headline is registered before setNativeAd, so the ad view already
                        // knows its headline asset when the ad is bound.
                        adView.setNativeAd(nativeAd);
                        adContainerView.removeAllViews();
                        adContainerView.addView(adView);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
