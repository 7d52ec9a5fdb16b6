package com.jaldero.fragments;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Picker for a range that keeps the first value from exceeding the second.
 */
public class RangePickerFragment extends PickerFragment {

    @Override
    public void setupSpinners() {
        super.setupSpinners();
        firstSpinner.addChangingListener(onWheelChangedListener());
        secondSpinner.addChangingListener(onWheelChangedListener());
    }

    private OnWheelChangedListener onWheelChangedListener() {
        return new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                Number first, second;
                try {
                    // Labels are parsed with the default locale, so grouping separators follow the
                    // device settings. A non-numeric label throws, and the exception is swallowed.
                    NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                    first = numberFormat.parse(firstNames.get(firstSpinner.getCurrentItem()));
                    second = numberFormat.parse(secondNames.get(secondSpinner.getCurrentItem()));
                    handleSelectedValues(first, second);
                } catch (Exception e) {
                    // Do not change spinners, since the logic is based on numbers. If this numbers are -, ?,
                    // rise up, non numeric exception and break the operation of setting spinner values.
                }
            }
        };
    }

    private void handleSelectedValues(Number first, Number second) {
        /**
         * If the first value is taken as greater than the second, then the current item of the
         * first spinner must be decreased, making an OK pressed later a valid operation.
         */
        if (first.floatValue() > second.floatValue()) {
            // Steps the first wheel back one position, but never below 0.
            int firstSelectedItemIndex = firstSpinner.getCurrentItem() - 1;
            if (firstSelectedItemIndex < 0) firstSelectedItemIndex = 0;

            firstSpinner.setCurrentItem(firstSelectedItemIndex);
        }
    }
}
