package graphics;

import androidx.compose.ui.graphics.painter.Painter;

/**
 * Stand-in for a non-public internal of Compose (a node that draws a painter): its painter.
 */
public abstract class ImagePainter {
    public Painter painter;
}
