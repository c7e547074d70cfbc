/*
 * Loads and shows one interstitial held in static mInterstitialAd, which every instance shares.
 * callInterstitialAds requests an ad only when none is held; on load it stores the ad, bumps
 * Utils.NUM_OF_ADS_LOAD_SUCCESS and attaches the full-screen callback. showInterstitialAds
 * displays the ad and records whether to reload afterwards. Dismissal or show failure clears the
 * ad, resets Utils.INTERS_SHOWING, calls the listener's onAdClosedC and, if requested, loads the
 * next ad.
 */
package com.dranetra.resumebuilder.cv.cvmaker.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dranetra.resumebuilder.cv.cvmaker.R;
import com.dranetra.resumebuilder.cv.cvmaker.helper.Utils;

public class InterstitialAdsCustom {
    private static final String TAG = "IntersAd3";
    public static InterstitialAd mInterstitialAd;
    private InterstitialAdListenerCustom myInterstitialListener;
    private Context context;
    private int numOfAdsCallSuccess = 0;
    /**
     * Set by showInterstitialAds and consumed once on dismissal, where it is reset before
     * reloading.
     */
    private boolean loadNewAd = false;
    public InterstitialAdsCustom(Context context) {
        this.context = context;
    }
    public void setInterstitialAdListener (InterstitialAdListenerCustom myInterstitialListener) {
        this.myInterstitialListener = myInterstitialListener;
        // Replaces the stored context with the application context, so later loads use it rather
        // than the activity. Before this call, context is whatever the constructor received.
        context = context.getApplicationContext();
    }
    private void setInterstitialListener () {
        // The callback is replaced on the shared ad, so only the instance that set it last hears
        // full-screen events.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                super.onAdClicked();
                Log.i(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Utils.INTERS_SHOWING = false;
                // Called when ad is dismissed.
                super.onAdDismissedFullScreenContent();
                Log.i(TAG, "onAdDismissedFullScreenContent: ");
                if (myInterstitialListener != null) myInterstitialListener.onAdClosedC();
                // Cleared so the next callInterstitialAds passes its null check and actually
                // loads.
                mInterstitialAd = null;
                if (loadNewAd) {
                    loadNewAd = false;
                    callInterstitialAds();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Utils.INTERS_SHOWING = false;
                Log.i(TAG, "onAdFailedToShowFullScreenContent: ");
                mInterstitialAd = null;
                // Handled as a dismissal, so a caller waiting for the close moves on and a
                // requested reload runs.
                onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i(TAG, "onAdImpression: ");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // Stays true from display until dismissal or show failure resets it.
                Utils.INTERS_SHOWING = true;
                Log.i(TAG, "onAdShowedFullScreenContent: ");
                if (myInterstitialListener != null) myInterstitialListener.onAdShowingC();
            }
        });
    }

    public void callInterstitialAds() {
        // Only the held ad is checked; while one is held, repeat calls are logged and ignored.
        if (mInterstitialAd == null) {
        Log.i(TAG, "callInterstitialAds: Ad is Loading");
            InterstitialAd.load(context,context.getResources().getString(R.string.interstitial_ad_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i(TAG, "onAdFailedToLoad: ");
                    if (myInterstitialListener != null) myInterstitialListener.onAdFailedC();
                    mInterstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    // App-wide count of successful loads, increased once per loaded ad.
                    Utils.NUM_OF_ADS_LOAD_SUCCESS += 1;
                    Log.i(TAG, "onAdLoaded:Main  :" + context.getClass().getName() +"\n Num of Success Calls loaded > "+Utils.NUM_OF_ADS_LOAD_SUCCESS);
                    setInterstitialListener();
                    if (myInterstitialListener != null) myInterstitialListener.onAdLoadedC();
                }
            });
        } else {
            Log.i(TAG, "Inters Already loaded and again called, So request Blocked ");
        }
    }

    public void showInterstitialAds (Activity activity, boolean alsoLoadAnotherAd) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            // Read on dismissal; true makes the callback request the next ad then.
            loadNewAd = alsoLoadAnotherAd;
            // Re-attaching the callback routes events to this instance's listener, even when
            // another instance loaded the ad.
            if (myInterstitialListener != null) setInterstitialListener();
        } else {
            // No ad is loaded, so there is nothing to attach a callback to
            if (myInterstitialListener != null) myInterstitialListener.onAdClosedC();
        }
    }
    /**
     * Optional callbacks from the helper. onAdClosedC fires on dismissal, on show failure (handled
     * as dismissal) and when show is called with no ad loaded.
     */
    public interface InterstitialAdListenerCustom {
        void onAdLoadedC ();
        void onAdFailedC ();
        void onAdClosedC ();
        void onAdShowingC ();
    }

}
