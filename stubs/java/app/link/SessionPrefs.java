// Stand-in for the measurement service's session preferences (play-services-measurement
// internals, not public API): the last session's time and id, a pending new session and the
// session's extra; a session expires after 30 minutes without activity.
package app.link;

public final class SessionPrefs {
    public final LongPref lastSessionTime = new LongPref();
    public final LongPref sessionId = new LongPref();
    public final BooleanPref newSessionPending = new BooleanPref();
    public final StringPref sessionExtra = new StringPref();

    public boolean isSessionExpired(long timeMillis) {
        return timeMillis - lastSessionTime.get() > 30 * 60 * 1000L;
    }

    public static final class LongPref {
        private long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class BooleanPref {
        private boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static final class StringPref {
        private String value;

        public String get() {
            return value;
        }

        public void set(String value) {
            this.value = value;
        }
    }
}
