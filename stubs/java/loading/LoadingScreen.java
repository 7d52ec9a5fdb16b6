// Stand-in for an unpublished library internal: a screen id and the loading flags kept per screen.
package loading;

import android.util.SparseBooleanArray;

public final class LoadingScreen {
    public final LoadingState loadingState;
    public final int screenId;

    public LoadingScreen(LoadingState loadingState, int screenId) {
        this.loadingState = loadingState;
        this.screenId = screenId;
    }

    public static final class LoadingState {
        private final SparseBooleanArray loading = new SparseBooleanArray();

        public void update(int screenId, boolean isLoading) {
            loading.put(screenId, isLoading);
        }
    }
}
