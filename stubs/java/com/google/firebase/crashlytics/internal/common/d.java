// Stand-in for Firebase Crashlytics' core (its shrunken name d): the user metadata store it holds.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.atomic.AtomicMarkableReference;

import unnamed.ExecutorHolder;
import unnamed.MetadataStore;
import unnamed.TaskExecutor;

public class d {
    public Metadata g = new Metadata();

    public static class Metadata {
        public MetadataStore d = new MetadataStore();

        Metadata() {
            // The user id (unmarked, none yet) and the background worker that writes it.
            d.reference = new AtomicMarkableReference<String>(null, false);
            ExecutorHolder holder = new ExecutorHolder();
            holder.executor = new TaskExecutor();
            d.holder = holder;
        }
    }
}
