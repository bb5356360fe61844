// Stand-in for the BelveRa crash reporter ("crash guard"): keeps its project, configuration and supplemental information, reports nothing.
package belvera.android.library;

import android.content.Context;

public class BelveRa {
    private static BelveRa instance;
    public final Project project;
    public Configuration configuration;
    public String supplementalInformation;
    public boolean started;

    private BelveRa(Project project) {
        this.project = project;
    }

    public static void initialize(Context context, Project project) {
        instance = new BelveRa(project);
    }

    public static BelveRa getInstance(Context context) {
        return instance;
    }

    public void start() {
        started = true;
    }

    public BelveRa setSupplementalInformation(String information) {
        supplementalInformation = information;
        return this;
    }

    public BelveRa setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        return this;
    }

    public static class Project {
        public final String id;
        public final String key;

        public Project(String id, String key) {
            this.id = id;
            this.key = key;
        }
    }

    public static class Configuration {
        public String title;
        public String message;
        public int imageResourceId;
        public int titleColorResourceId;
        public int backgroundColorResourceId;
        public int messageColorResourceId;
        public boolean showForActivities;
        public boolean showForServices;

        public static class Builder {
            private final Configuration configuration = new Configuration();

            public Builder setTitle(String title) { configuration.title = title; return this; }
            public Builder setMessage(String message) { configuration.message = message; return this; }
            public Builder setImageResourceId(int id) { configuration.imageResourceId = id; return this; }
            public Builder setTitleColorResourceId(int id) { configuration.titleColorResourceId = id; return this; }
            public Builder setBackgroundColorResourceId(int id) { configuration.backgroundColorResourceId = id; return this; }
            public Builder setMessageColorResourceId(int id) { configuration.messageColorResourceId = id; return this; }
            public Builder showCrashDialogForActivities(boolean show) { configuration.showForActivities = show; return this; }
            public Builder showCrashDialogForServices(boolean show) { configuration.showForServices = show; return this; }
            public Configuration build() { return configuration; }
        }
    }
}
