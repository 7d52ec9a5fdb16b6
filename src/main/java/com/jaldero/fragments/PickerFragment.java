/*
 * A dialog with two wheel spinners that lets the user pick a pair of string values. Before showing
 * it, the caller sets firstNames, secondNames, title and delegate, and optionally selectedNames.
 * onCreateView inflates the layout, fills both wheels, preselects the given values and wires the
 * buttons. OK sends the strings at the wheels' current indices to the delegate, and Cancel also
 * calls the delegate. Neither button dismisses the dialog here; the delegate receives the fragment
 * to do that. RangePickerFragment overrides setupSpinners to attach change listeners.
 */
package com.jaldero.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.jaldero.jaldero.R;

import java.util.ArrayList;

public class PickerFragment extends DialogFragment {
    public ArrayList<String> firstNames;
    public ArrayList<String> secondNames;
    public Button buttonCancel;
    public Button buttonOK;
    public RangePickerDelegate delegate;
    public String title;
    /**
     * Optional. When set, it must hold at least two entries: index 0 for the first wheel and index
     * 1 for the second. Either entry may be null.
     */
    public ArrayList<String> selectedNames;
    View containerView;
    public AbstractWheel firstSpinner;
    public AbstractWheel secondSpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = inflater.inflate(R.layout.range_picker_fragment, container, false);
        getDialog().setTitle(title);
        setupSpinners();
        addOnClickListenerToButtons();

        // Looks up the platform dialog's title divider and title text by identifier to recolour
        // them. Both are null-checked, because a dialog theme may not contain these views.
        final int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
        View divider = getDialog().findViewById(dividerId);
        if (divider != null)
            divider.setBackgroundColor(getResources().getColor(R.color.separator_color2));
        int textViewId = getResources().getIdentifier("title", "id", "android");
        TextView tv = (TextView) getDialog().findViewById(textViewId);
        if (tv != null)
            tv.setTextColor(getResources().getColor(R.color.primary_text_color));

        return containerView;
    }

    /**
     * The wheels must have their adapters before setSelectedValues moves them. Subclasses call
     * this through super and then attach listeners.
     */
    public void setupSpinners() {
        firstSpinner = (AbstractWheel) containerView.findViewById(R.id.firstSpinner);
        setupFirstSpinnerAdapter();
        secondSpinner = (AbstractWheel) containerView.findViewById(R.id.secondSpinner);
        setupSecondSpinnerAdapter();
        setSelectedValues();
    }

    public void setupFirstSpinnerAdapter() {
        // Copies the list into an array, so later changes to firstNames do not reach the wheel.
        ArrayWheelAdapter<String> firstAdapter = new ArrayWheelAdapter<String>(getActivity(), firstNames.toArray(new String[firstNames.size()]));
        firstAdapter.setTextColor(getResources().getColor(R.color.primary_text_color));
        firstSpinner.setViewAdapter(firstAdapter);
    }

    public void setupSecondSpinnerAdapter() {
        ArrayWheelAdapter<String> secondAdapter = new ArrayWheelAdapter<String>(getActivity(), secondNames.toArray(new String[secondNames.size()]));
        secondAdapter.setTextColor(getResources().getColor(R.color.primary_text_color));
        secondSpinner.setViewAdapter(secondAdapter);
    }

    private void addOnClickListenerToButtons() {
        buttonCancel = (Button) containerView.findViewById(R.id.button_cancel);
        // Captured so the anonymous listeners can pass this fragment to the delegate.
        final DialogFragment dialog = this;
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.cancelPressed(dialog);
            }
        });

        buttonOK = (Button) containerView.findViewById(R.id.button_ok);
        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel's current index is mapped back through the same list that filled the
                // adapter, so both must still match.
                String first = firstNames.get(firstSpinner.getCurrentItem());
                String second = secondNames.get(secondSpinner.getCurrentItem());
                delegate.okPressed(dialog, first, second);
            }
        });
    }

    public void setSelectedValues() {
        if (selectedNames != null) {
            String firstName = selectedNames.get(0);
            String secondName = selectedNames.get(1);
            if (firstName != null) {
                int firstSelectedItemIndex = firstNames.indexOf(firstName);
                // Only a match above index 0 moves the wheel. Example: with firstNames
                // ["Any","1000","2000"], "2000" selects index 2, while "Any" (index 0) and an
                // unknown value (-1) leave the wheel where it is.
                if (firstSelectedItemIndex > 0) firstSpinner.setCurrentItem(firstSelectedItemIndex);
            }

            if (secondName != null) {
                int secondSelectedItemIndex = secondNames.indexOf(secondName);
                if (secondSelectedItemIndex > 0) secondSpinner.setCurrentItem(secondSelectedItemIndex);
            }
        }
    }

    /**
     * Implemented by the caller to receive the chosen pair, or the cancel, together with the
     * dialog instance.
     */
    public interface RangePickerDelegate {
        void okPressed(DialogFragment dialogFragment, String first, String second);

        void cancelPressed(DialogFragment dialogFragment);
    }
}
