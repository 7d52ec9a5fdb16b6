/*
 * Works out where a dropdown popup goes relative to its anchor inside the window. Horizontal
 * candidates are tried in a direction-dependent order, and vertical candidates must keep a margin
 * to both window edges. The result is reported through the positioner's onPositioned callback and
 * stored in offsetState. Window and popup sizes arrive packed, with width in the high 32 bits and
 * height in the low 32 bits.
 */
package app.ui.popup;

import client.ApiClient;

import core.Unit;

import function.ProducerFunction;

import geometry.Direction;
import geometry.IntBounds;
import geometry.PixelDensity;

import internal.LambdaBase;
import internal.LongHolder;

import java.util.Iterator;

import sequences.Sequences;

import typography.DropdownPosition;
import typography.MenuSpacing;

public final class PopupPositionLambda extends LambdaBase implements ProducerFunction {
    public final LongHolder offsetState;
    public final PopupLayout anchorLayout;
    public final IntBounds anchorBounds;
    public final long windowBounds;
    public final long popupBounds;

    public PopupPositionLambda(LongHolder offsetState, PopupLayout anchorLayout, IntBounds anchorBounds, long windowBounds, long popupBounds) {
        super(0);
        this.offsetState = offsetState;
        this.anchorLayout = anchorLayout;
        this.anchorBounds = anchorBounds;
        this.windowBounds = windowBounds;
        this.popupBounds = popupBounds;
    }

    @Override
    public final Object produce() {
        Object obj;
        PopupLayout layout = this.anchorLayout;
        PopupPositioner positioner = layout.getPositionProvider();
        Direction layoutDirection = layout.getParentLayoutDirection();
        // The layout's position provider must be a DropdownPosition; any other provider fails this
        // cast.
        DropdownPosition position = (DropdownPosition) positioner;
        position.getClass();
        float margin = MenuSpacing.margin;
        PixelDensity density = position.density;
        int marginPx = density.roundToPx(margin);
        long offset = position.contentOffset;
        // The content offset packs the x offset as float bits in the high 32 bits. It is converted
        // to pixels and negated for right-to-left layouts, so the offset always points away from
        // the start edge.
        int offsetX = density.roundToPx(Float.intBitsToFloat((int) (offset >> 32))) * (layoutDirection == Direction.Ltr ? 1 : -1);
        // The y offset is stored as float bits in the low 32 bits.
        int offsetY = density.roundToPx(Float.intBitsToFloat((int) (offset & 4294967295L)));
        IntBounds anchor = this.anchorBounds;
        int leftAligned = anchor.left + offsetX;
        long popup = this.popupBounds;
        int popupWidth = (int) (popup >> 32);
        int anchorRight = anchor.right;
        int rightAligned = (anchorRight - popupWidth) + offsetX;
        long window = windowBounds;
        int windowWidth = (int) (window >> 32);
        int windowRightAligned = windowWidth - popupWidth;
        int isLtr = layoutDirection == Direction.Ltr ? 1 : 0;
        // Left-to-right order: align to the anchor's left edge, then to its right edge, then 0 if
        // the anchor's left is negative or else flush with the window's right edge. Right-to-left
        // order: anchor right, anchor left, then 0 if the anchor fits the window width or else
        // window-right. Example, left-to-right with anchor 100 to 300, popup 150 and window 400:
        // 100 + 150 <= 400, so x = 100.
        Iterator it = (isLtr != 0 ? Sequences.of(new Integer[]{Integer.valueOf(leftAligned), Integer.valueOf(rightAligned), Integer.valueOf(anchor.left < 0 ? 0 : windowRightAligned)}) : Sequences.of(new Integer[]{Integer.valueOf(rightAligned), Integer.valueOf(leftAligned), Integer.valueOf(anchorRight <= windowWidth ? 0 : windowRightAligned)})).iterator();
        // First horizontal candidate that fits inside the window.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            int candidateX = ((Number) next).intValue();
            if (candidateX >= 0 && candidateX + popupWidth <= windowWidth) {
                obj = next;
                break;
            }
        }
        Integer num = (Integer) obj;
        // If no candidate fits, the popup falls back to right alignment with the anchor.
        int x = num != null ? num.intValue() : rightAligned;
        int anchorTop = anchor.top;
        // Below the anchor, but never closer to the top than the margin.
        int belowAnchor = Math.max(anchor.bottom + offsetY, marginPx);
        int popupHeight = (int) (popup & 4294967295L);
        // Above the anchor. This value is also the fallback when no vertical candidate fits.
        int y = (anchorTop - popupHeight) + offsetY;
        int centered = anchorTop - popupHeight / 2 + offsetY;
        int windowHeight = (int) (window & 4294967295L);
        // Tried in order: below the anchor, above it, centred on the anchor's top, and pinned to
        // the bottom margin. Example, with anchor top 450, bottom 700, popup 200, window 800 and
        // margin 16: 700 + 200 > 784, so below fails; 250 >= 16 and 450 <= 784, so y = 250.
        Iterator it2 = Sequences.of(new Integer[]{Integer.valueOf(belowAnchor), Integer.valueOf(y), Integer.valueOf(centered), Integer.valueOf((windowHeight - popupHeight) - marginPx)}).iterator();
        // First vertical candidate that keeps the margin to both window edges.
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            Object next2 = it2.next();
            int candidateY = ((Number) next2).intValue();
            if (candidateY >= marginPx && candidateY + popupHeight <= windowHeight - marginPx) {
                obj = next2;
                break;
            }
        }
        Integer num2 = (Integer) obj;
        if (num2 != null) {
            y = num2.intValue();
        }
        IntBounds bounds = new IntBounds(x, y, popupWidth + x, popupHeight + y);
        // The anchor and the final bounds go to the positioner callback before the offset is
        // published.
        position.onPositioned.invoke(anchor, bounds);
        // x and y are combined into one long for offsetState.
        long packed = ApiClient.pack(x, y);
        this.offsetState.value = packed;
        return Unit.INSTANCE;
    }
}
