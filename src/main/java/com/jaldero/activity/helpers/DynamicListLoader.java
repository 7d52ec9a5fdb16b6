/*
 * Builds styled outgoing-link views in code. `outgoingButtonWithText` creates a bold button with a
 * right-arrow icon and a bordered background. `outgoingButtonLayout` creates a full-width vertical
 * container whose height comes from a dimension resource. The constructor's layout and item list
 * are stored in public fields.
 */
package com.jaldero.activity.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldero.jaldero.R;

import java.util.ArrayList;

public class DynamicListLoader<E> {

    public Context context;
    public ArrayList<E> items;
    public RelativeLayout layout;

    public DynamicListLoader(RelativeLayout layout, ArrayList<E> items, Context context){
        this.layout = layout;
        this.items = items;
        this.context = context;
    }

    public Button outgoingButtonWithText(String text, Boolean colored){
        Button button = new Button(context);
        button.setText(text);
        button.setTextSize(16);

        String colorHex = "#686868";

        // `colored` is a `Boolean` that is unboxed here, so it must not be null. True gives the
        // green text color; otherwise the text is gray.
        if(colored)
            colorHex = "#46924e";

        int color = Color.parseColor(colorHex);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setTextColor(color);
        button.setTypeface(null, Typeface.BOLD);

        // Passing null for the other slots places the arrow only at the right end of the button.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.arrow_right_gray), null);

        button.setBackgroundResource(R.drawable.borderframe_with_top_gray_border);

        return button;
    }

    public LinearLayout outgoingButtonLayout(){
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight());
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        return layout;
    }

    public int buttonHeight(){
        // `getDimension` returns pixels as a float; the cast drops any fraction.
        return (int)context.getResources().getDimension(R.dimen.outgoing_button_height);
    }
}
