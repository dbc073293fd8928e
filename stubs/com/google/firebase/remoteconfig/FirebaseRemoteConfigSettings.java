/* Stand-in for Firebase Remote Config (not served; gives the defaults it is given): see README, Stand-ins. */
package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings: the shortest time between fetches.
 */
public class FirebaseRemoteConfigSettings {
    private long minimumFetchIntervalInSeconds;

    public static class Builder {
        private final FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            settings.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return settings;
        }
    }
}
