// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): keeps the user id, reports nothing.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.concurrent.atomic.AtomicMarkableReference;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public final CrashlyticsCore a = new CrashlyticsCore();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** The user id as the core's metadata store holds it (set on the core's worker thread). */
    public String getUserId() {
        return (String) ((AtomicMarkableReference<?>) a.g.d.reference).getReference();
    }
}
