/*
 * Forwards lifecycle events to MyApplication. Only ON_START does anything, calling
 * onMoveToForeground. Calls flagged onAny and all other events return without effect.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated adapter for MyApplication to call its lifecycle methods.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    final MyApplication receiver;

    MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // The logger gates the call only when one is supplied. With a null logger,
            // onMoveToForeground runs on every ON_START.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                receiver.onMoveToForeground();
            }
            return;
        }
    }
}
