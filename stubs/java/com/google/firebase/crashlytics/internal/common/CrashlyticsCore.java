// Stand-in for Firebase Crashlytics' CrashlyticsCore (d is its shrunken name): the common worker at o.z.
package com.google.firebase.crashlytics.internal.common;

import unnamed.TaskExecutor;

public class CrashlyticsCore extends d {
    public Workers o = new Workers();

    public static class Workers {
        public Object z = new TaskExecutor();
    }
}
