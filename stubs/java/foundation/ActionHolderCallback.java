package foundation;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import kotlinx.coroutines.channels.SendChannel;

/**
 * Stand-in for a non-public internal of Compose foundation (a draggable node): the channel its drag
 * events go to.
 */
public abstract class ActionHolderCallback implements CompositionLocalConsumerModifierNode {
    public SendChannel events;
}
