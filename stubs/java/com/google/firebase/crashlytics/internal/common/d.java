// Stand-in for Firebase Crashlytics' core (its shrunken name d): the user metadata store it holds.
package com.google.firebase.crashlytics.internal.common;

import unnamed.MetadataStore;

public class d {
    public Metadata g = new Metadata();

    public static class Metadata {
        public MetadataStore d = new MetadataStore();
    }
}
