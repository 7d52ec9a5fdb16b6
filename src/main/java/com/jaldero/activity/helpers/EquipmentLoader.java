/*
 * Lays out a car's equipment attributes as tag views that wrap into horizontal rows. `load`
 * measures each tag and adds it to the current row until the row is full. It then starts a new row
 * and grows the equipment layout's height by one tag height and one gap. The context must be an
 * `Activity`, because the screen width is read from its window manager.
 */
package com.jaldero.activity.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldero.jaldero.R;
import com.jaldero.model.Car;

import java.util.ArrayList;

public class EquipmentLoader {
    Context context;
    RelativeLayout layout;
    Car car;

    public EquipmentLoader(RelativeLayout layout, Context context, Car car) {
        this.layout = layout;
        this.context = context;
        this.car = car;
    }

    public void load() {
        LinearLayout equipmentLayout = (LinearLayout) layout.findViewById(R.id.layout_equipment);
        LinearLayout equipmentContainerLayout = (LinearLayout) layout.findViewById(R.id.layout_equipment_container);

        // The 34 pixels taken from the screen width set the usable row width; for example, a
        // 720-pixel screen gives 686.
        int screenWidth = getScreenWidth() - 34;

        int currentWidth = 0;
        ArrayList<String> features = car.featuredAttributes;
        LinearLayout linearLayout = equipmentLinearLayout();
        for (int i = 0; i < features.size(); i++) {
            String item = features.get(i);
            TextView textField = equipmentTextView(item);
            textField.setTextColor(Color.parseColor("#686868"));
            float currentTextViewWidth = 0;
            // `measure(0, 0)` passes UNSPECIFIED specs, so each tag reports its natural
            // single-line width before it is attached to a parent.
            textField.measure(0, 0); //must measure view!
            // Each tag counts as its measured width plus 3. For example, tags measuring 300, 300
            // and 100 count as 303, 303 and 103.
            currentTextViewWidth = textField.getMeasuredWidth() + 3;
            currentWidth += currentTextViewWidth;
            // The check runs after the new tag's width is added. With a limit of 686, the first
            // two tags reach 606, and the third brings the total to 709. That closes the row and
            // starts a new one holding only the third tag, with a width of 103.
            if (currentWidth >= screenWidth) {
                equipmentContainerLayout.addView(linearLayout);
                linearLayout = equipmentLinearLayout();
                linearLayout.addView(textField);
                currentWidth = (int)currentTextViewWidth;
                equipmentLayout.getLayoutParams().height += equipmentTagHeight() + equipmentGap();
            } else{
                linearLayout.addView(textField);
            }
        }
        // This adds two gaps once, after all rows are placed.
        equipmentLayout.getLayoutParams().height += equipmentGap() * 2;
        // Adds the last row only if it holds at least one tag. An empty feature list leaves the
        // width at 0, so no row is added.
        if(currentWidth > 3) {
            equipmentContainerLayout.addView(linearLayout);
        }
    }

    private TextView equipmentTextView(String item) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 6-pixel right margin separates adjacent tags in a row.
        params.setMargins(0, 0, 6, 0);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.borderframe_with_rounded_corners);
        textView.setText(item);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setTextColor(context.getResources().getColor(R.color.primary_text_color));
        return textView;
    }

    private LinearLayout equipmentLinearLayout() {
        LinearLayout equipmentLinearLayout = new LinearLayout(context);
        equipmentLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 6, 0, 6);
        equipmentLinearLayout.setLayoutParams(params);
        return equipmentLinearLayout;
    }

    private int equipmentGap() {
        return (int) context.getResources().getDimension(R.dimen.equipment_gap);
    }

    private int equipmentTagHeight() {
        return (int) context.getResources().getDimension(R.dimen.equipment_tag_height);
    }

    private int getScreenWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = 0;
        // If `Display.getSize` is missing on an older platform, the `NoSuchMethodError` falls back
        // to the older `getWidth`.
        try {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        } catch (NoSuchMethodError err) {
            width = display.getWidth();  // deprecated
        }
        return width;
    }

}
