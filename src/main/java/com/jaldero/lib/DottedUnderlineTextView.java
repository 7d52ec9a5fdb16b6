/*
 * Draws a dashed line under the text of an AppCompatTextView in the text colour; setShowUnderline
 * turns it on or off and redraws.
 */
package com.jaldero.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public final class DottedUnderlineTextView extends AppCompatTextView {

    public final Paint underlinePaint;
    public boolean showUnderline;

    public DottedUnderlineTextView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);

        underlinePaint = new Paint();
        // The colour is read once here, so later text colour changes don't reach the line.
        underlinePaint.setColor(getCurrentTextColor());
        underlinePaint.setStyle(Paint.Style.STROKE);
        // Dashes of 10 units drawn and 5 skipped, starting at phase 0.
        underlinePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        underlinePaint.setStrokeWidth(2);

        showUnderline = true;
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);

        if (showUnderline) {
            final Drawable leftDrawable = getCompoundDrawables()[0]; // Drawable on the left

            int drawableWidth = 0;
            if (leftDrawable != null) {
                drawableWidth = leftDrawable.getIntrinsicWidth();
            }
            final int paddingBetween = getCompoundDrawablePadding();

            // The line starts after the left padding, the left compound drawable's intrinsic width
            // and the drawable padding, e.g. 16 + 24 + 8 = 48; the drawable padding is added even
            // when there is no left drawable. It ends at the right padding and sits 5 units above
            // the bottom padding.
            final float startX = getPaddingLeft() + drawableWidth + paddingBetween;
            final float endX = getWidth() - getPaddingRight();
            final float yPos = getHeight() - getPaddingBottom() - 5f;

            canvas.drawLine(startX, yPos, endX, yPos, underlinePaint);
        }
    }

    public void setShowUnderline(final boolean showUnderline) {
        // invalidate makes onDraw run again so the change shows.
        this.showUnderline = showUnderline;
        invalidate();
    }
}
