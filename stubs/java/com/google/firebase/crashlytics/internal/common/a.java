// Stand-in for Firebase Crashlytics' CrashlyticsController (its shrunken name a): report sending on crash.
package com.google.firebase.crashlytics.internal.common;

import unnamed.TaskExecutor;
import unnamed.TaskHandle;

public class a {
    public Sender m = new Sender();
    public Workers e = new Workers();

    public void c(String userId, Boolean flag) {
    }

    public static TaskHandle a(a controller) {
        return new TaskHandle();
    }

    public static class Sender {
        public TaskHandle g(Object value, TaskExecutor executor) {
            return new TaskHandle();
        }
    }

    public static class Workers {
        public Object z;
    }
}
