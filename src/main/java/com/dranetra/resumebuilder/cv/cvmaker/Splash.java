/*
 * Splash screen that waits three seconds on a single-thread executor, then swaps the progress
 * indicator for the go button. Each onResume may load a native ad. The first onResume creates the
 * interstitial helper and requests an interstitial when none is cached and the preference allows
 * it. Tapping go shows the cached interstitial and moves to MainActivity from onAdClosedC; with no
 * cached ad it moves on at once. Utils.IS_SPLASH stays true until onDestroy clears it.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.dranetra.resumebuilder.cv.cvmaker.ads.InterstitialAdsCustom;
import com.dranetra.resumebuilder.cv.cvmaker.ads.NativeAdUniType;
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;
import com.dranetra.resumebuilder.cv.cvmaker.helper.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Splash extends AppCompatActivity implements InterstitialAdsCustom.InterstitialAdListenerCustom {
    private static final String TAG = "IntersAd3";
    private Button goBtn;
    private AVLoadingIndicatorView progress;
    private ExecutorService executor;
    private InterstitialAdsCustom interstitialAdsCustom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Cleared again in onDestroy, so it is true only while this activity exists.
        Utils.IS_SPLASH = true;
        goBtn = findViewById(R.id.go_btn);
        progress = findViewById(R.id.progressIndicator);


        //__________________ for background tasks  initialization ________________________;

        executor = Executors.newSingleThreadExecutor();

        bgTasks();
        goBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.NUM_OF_CLICKS_FOR_AD++;
                // mInterstitialAd is static and shared across the app, so it may already be null
                // here. In that case navigation happens directly instead of waiting for
                // onAdClosedC.
                if ( InterstitialAdsCustom.mInterstitialAd != null ) {
                    // Passing true asks the helper to load a fresh interstitial once this one is
                    // dismissed.
                    interstitialAdsCustom.showInterstitialAds(Splash.this, true);
                } else {
                    startNextActivity();
                }
            }
        });
    }
    /**
     * Calling finish drops the splash from the back stack, so pressing back in MainActivity does
     * not return here.
     */
    private void startNextActivity(){
        Intent intent = new Intent(Splash.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    private void bgTasks() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fixed 3000 ms delay. An interrupt, such as the one shutdownNow sends, ends
                    // the wait early and still reaches the UI update below.
                    Thread.sleep(3000);
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
                // View changes must run on the main thread, so the executor thread posts them
                // back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //_________ When background Task finished______________ ;
                        progress.setVisibility(View.GONE);
                        goBtn.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts the pending sleep if the activity closes during the delay.
        if (!executor.isShutdown()) {
            executor.shutdownNow();
        }
        // Releases the native ad held in the shared static field.
        if(NativeAdUniType.mNativeAd != null) {
            NativeAdUniType.mNativeAd.destroy();
        }
        Utils.IS_SPLASH = false;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new native ad is loaded on every resume while the splash native-ad switch (default
        // true) is on.
        if (SharedPref.getInstance(this).getBooleanPref(SharedPref.SPLASH_NATIVE_AD,true)) {
            NativeAdUniType nativeAdUniType = new NativeAdUniType(this,this,findViewById(R.id.native_ad_splash));
            nativeAdUniType.loadNativeAd();
        }
        // The helper is built only on the first resume of this instance; later resumes skip the
        // whole block. Even then, a load is requested only if no ad is cached and the splash
        // interstitial switch (default true) is on.
        if (interstitialAdsCustom == null){
            Log.i(TAG, "onResume: Ads Context was null now Found"+this.getClass().getName());
            interstitialAdsCustom = new InterstitialAdsCustom(this);
            interstitialAdsCustom.setInterstitialAdListener(this);
            if (InterstitialAdsCustom.mInterstitialAd == null && SharedPref.getInstance(this).getBooleanPref(SharedPref.SPLASH_INTERS_AD,true)){
                Log.i(TAG, "onResume: Inters Ad was null so called"+this.getClass().getName());
                interstitialAdsCustom.callInterstitialAds();
            }
        }
    }

    @Override
    public void onAdLoadedC() {

    }

    @Override
    public void onAdFailedC() {

    }

    /**
     * Reached when the shown ad is dismissed or fails to show. It is also reached from
     * showInterstitialAds when no ad is loaded, so navigation always continues.
     */
    @Override
    public void onAdClosedC() {
        startNextActivity();
    }

    @Override
    public void onAdShowingC() {

    }
}
