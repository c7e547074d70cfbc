/*
 * Mirrors seven ad-enable flags from the root of the Firebase Realtime Database into the app's
 * shared preferences, and exposes a static flag telling whether a first answer has arrived.
 * Creating an instance registers a listener on the root reference. Each time a root snapshot
 * arrives, the listener reads every flag and writes it through the SharedPref singleton under a
 * key equal to its child name, then raises workDone. A cancellation also raises workDone, so
 * fireBaseWorkDone() reports that loading finished, not that it succeeded.
 */
package com.dranetra.resumebuilder.cv.cvmaker.helper;

import android.content.Context;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FirebaseSettingsCVMaker {

    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseReference;
    private Context context;

    /**
     * Static, so it is shared by every instance. The shown code only ever sets it to true, so
     * after the first callback of any instance it stays true for the life of the process.
     */
    private static boolean workDone = false;


    public FirebaseSettingsCVMaker(Context context) {

        this.context = context;

        setFireDataBase(context);
    }


    /**
     * The constructor calls this. Calling it again adds a second listener, and each update would
     * then be written twice.
     */
    public void setFireDataBase(Context context) {

        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();

        // addValueEventListener stays registered and fires again on every later change under the
        // root, so all seven flags are rewritten on each change.
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                DataSnapshot dataSnapshotAppOpenAd = dataSnapshot.child("appOpenAd");
                // Boolean.TRUE.equals maps a missing child or a null value to false, so an absent
                // key disables that ad instead of keeping the previously stored value.
                Boolean appOpenAd = Boolean.TRUE.equals(dataSnapshotAppOpenAd.getValue(Boolean.class));
                // Uses this method's context parameter; SharedPref replaces it with the
                // application context when the singleton is first created.
                SharedPref.getInstance(context).savePref(SharedPref.APP_OPEN_AD, appOpenAd);


                DataSnapshot dataSnapshotBackPressNativeAd = dataSnapshot.child("backPressNative");
                Boolean backPressNativeAd = Boolean.TRUE.equals(dataSnapshotBackPressNativeAd.getValue(Boolean.class));
                SharedPref.getInstance(context).savePref(SharedPref.BACK_PRESS_NATIVE_AD, backPressNativeAd);



                DataSnapshot dataSnapshotDashboardIntersAd = dataSnapshot.child("dashboardIntersAd");
                Boolean dashboardIntersAd = Boolean.TRUE.equals(dataSnapshotDashboardIntersAd.getValue(Boolean.class));
                SharedPref.getInstance(context).savePref(SharedPref.DASHBOARD_INTERS_AD, dashboardIntersAd);



                DataSnapshot dataSnapshotDashboardNativeAd = dataSnapshot.child("dashboardNativeAd");
                Boolean dashboardNativeAd = Boolean.TRUE.equals(dataSnapshotDashboardNativeAd.getValue(Boolean.class));
                SharedPref.getInstance(context).savePref(SharedPref.DASHBOARD_NATIVE_AD, dashboardNativeAd);


                DataSnapshot dataSnapshotPreviewIntersAd = dataSnapshot.child("previewIntersAd");
                Boolean previewIntersAd = Boolean.TRUE.equals(dataSnapshotPreviewIntersAd.getValue(Boolean.class));
                SharedPref.getInstance(context).savePref(SharedPref.PREVIEW_INTERS_AD, previewIntersAd);


                DataSnapshot dataSnapshotSplashIntersAd = dataSnapshot.child("splashIntersAd");
                Boolean splashIntersAd = Boolean.TRUE.equals(dataSnapshotSplashIntersAd.getValue(Boolean.class));
                SharedPref.getInstance(context).savePref(SharedPref.SPLASH_INTERS_AD, splashIntersAd);


                DataSnapshot dataSnapshotSplashNativeAd = dataSnapshot.child("splashNativeAd");
                Boolean splashNativeAd = Boolean.TRUE.equals(dataSnapshotSplashNativeAd.getValue(Boolean.class));
                SharedPref.getInstance(context).savePref(SharedPref.SPLASH_NATIVE_AD, splashNativeAd);


                Log.d("firo", "appopen : " + appOpenAd);
                Log.d("firo", "splashInters : " + splashIntersAd);
                Log.d("firo", " splashNative: " + splashNativeAd);
                Log.d("firo", " DashboardIntersAd: " + dashboardIntersAd);
                Log.d("firo", "dashboardNativeAd : " + dashboardNativeAd);
                Log.d("firo", "backPressNative : " + backPressNativeAd);

                // Set only after all seven flags have been committed, so a caller that sees true
                // reads the fresh values.
                workDone = true;

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Also raised on failure so that waiting callers stop; the stored flags then keep
                // their earlier values.
                workDone = true;
            }
        });

    }

    /**
     * Polling accessor; a true result does not mean the data actually loaded.
     */
    public static boolean fireBaseWorkDone() {
        return workDone;
    }


}
