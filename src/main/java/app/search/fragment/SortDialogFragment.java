/*
 * A dialog with two vertical wheels for choosing a sort field and a sort order. onCreateView
 * inflates the layout and calls setupWheels, which builds the first wheel from firstOptions and
 * the second from secondOptions, then moves both to selectedOptions. Subclasses can override
 * setupWheels and selectCurrentOptions to fill the lists before the base setup runs. The two
 * buttons hand their clicks to SortDialogClickListener.
 */
package app.search.fragment;

import data.SortRepository;
import androidx.fragment.app.DialogFragment;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class SortDialogFragment extends DialogFragment {
    /**
     * Labels on the first wheel. A wheel position is used directly as an index into this list when
     * the selection is applied.
     */
    public ArrayList firstOptions;
    public WheelVerticalView firstWheel;
    public View rootView;
    public ArrayList secondOptions;
    public WheelVerticalView secondWheel;
    /**
     * The previous choice, with the field at index 0 and the order at index 1. When it is null,
     * the wheels stay where they are.
     */
    public ArrayList selectedOptions;
    public SortRepository sortRepository;
    public String title;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(2131493109, viewGroup, false);
        requireDialog().setTitle(this.title);
        // setupWheels runs after rootView is assigned, because it finds both wheels inside that
        // view.
        setupWheels();
        ((Button) this.rootView.findViewById(2131296420)).setOnClickListener(new SortDialogClickListener(this, this, 0));
        ((Button) this.rootView.findViewById(2131296421)).setOnClickListener(new SortDialogClickListener(this, this, 1));
        // The platform's "titleDivider" and "title" views are looked up by name at runtime. Either
        // may be absent, in which case its recolouring is skipped.
        int identifier = getResources().getIdentifier("titleDivider", "id", "android");
        View findViewById = requireDialog().findViewById(identifier);
        if (findViewById != null) {
            findViewById.setBackgroundColor(getResources().getColor(2131100505));
        }
        int identifier2 = getResources().getIdentifier("title", "id", "android");
        TextView textView = (TextView) requireDialog().findViewById(identifier2);
        if (textView != null) {
            textView.setTextColor(getResources().getColor(2131100482));
        }
        return this.rootView;
    }

    /**
     * Applies the same rule as the remote subclass: only indexes above zero move a wheel. This
     * version does not rebuild secondOptions after the field moves, so the order is searched in
     * the list the second wheel already shows.
     */
    public void selectCurrentOptions() {
        if (this.selectedOptions != null) {
            String str = (String) this.selectedOptions.get(0);
            String str2 = (String) this.selectedOptions.get(1);
            if (str != null) {
                int indexOf = this.firstOptions.indexOf(str);
                if (indexOf > 0) {
                    this.firstWheel.setCurrentItem(indexOf);
                }
            }
            if (str2 != null) {
                int indexOf2 = this.secondOptions.indexOf(str2);
                if (indexOf2 > 0) {
                    this.secondWheel.setCurrentItem(indexOf2);
                }
            }
        }
    }

    public final void setupSecondWheel() {
        // toArray fills a String[] in list order. A null secondOptions throws NullPointerException
        // here, which is why the remote subclass sets an empty list when there are no fields.
        ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(getActivity(), (String[]) this.secondOptions.toArray(new String[this.secondOptions.size()]));
        wheelAdapter.textColor = getResources().getColor(2131100482);
        this.secondWheel.setViewAdapter(wheelAdapter);
    }

    /**
     * The order matters: secondWheel must be found before setupSecondWheel uses it, and
     * selectCurrentOptions runs last, once both adapters are set.
     */
    public void setupWheels() {
        this.firstWheel = (WheelVerticalView) this.rootView.findViewById(2131296661);
        ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(getActivity(), (String[]) this.firstOptions.toArray(new String[this.firstOptions.size()]));
        wheelAdapter.textColor = getResources().getColor(2131100482);
        this.firstWheel.setViewAdapter(wheelAdapter);
        this.secondWheel = (WheelVerticalView) this.rootView.findViewById(2131297197);
        setupSecondWheel();
        selectCurrentOptions();
    }
}
