// Stand-in for Compose's internal emoji load callback (not public API): once EmojiCompat has
// loaded, the font load state turns true.
package fontloading;

import androidx.compose.runtime.MutableState;
import androidx.emoji2.text.EmojiCompat;

public final class LoadStateCallback extends EmojiCompat.InitCallback {
    private final MutableState<Boolean> loaded;
    public final Object owner;

    public LoadStateCallback(MutableState<Boolean> loaded, Object owner) {
        this.loaded = loaded;
        this.owner = owner;
    }

    @Override
    public void onInitialized() {
        loaded.setValue(true);
    }
}
