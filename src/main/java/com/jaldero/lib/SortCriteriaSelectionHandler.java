/*
 * Holds the current two-part sort selection in static fields, and records whether the last
 * setSelectedNames call changed it.
 */
package com.jaldero.lib;

import com.jaldero.model.searchCriteria.SortCriteriaRepository;

import java.util.ArrayList;

public class SortCriteriaSelectionHandler {
    /**
     * Null until setSelectedNames first runs, so didSelectedValuesChange returns null before then.
     */
    private static Boolean _selectedValuesDidChange;

    public static String firstSelected;
    public static String secondSelected;

    /**
     * A missing stored name always counts as a change. Example: stored (price, asc) and new
     * (price, desc) gives true, while identical names give false.
     */
    public static void setSelectedNames(String selectedFirstName, String selectedSecondName) {
        if (firstSelected == null || secondSelected == null) {
            _selectedValuesDidChange = true;
        } else {
            _selectedValuesDidChange = !firstSelected.equals(selectedFirstName) ||
                    !secondSelected.equals(selectedSecondName);
        }

        firstSelected = selectedFirstName;
        secondSelected = selectedSecondName;
    }

    public static ArrayList<String> getSelectedNames() {
        ArrayList<String> selectedNames = new ArrayList<String>();
        selectedNames.add(firstSelected);
        selectedNames.add(secondSelected);
        return selectedNames;
    }

    /**
     * The change flag is left as is, but because both names become null, the next setSelectedNames
     * always reports a change.
     */
    public static void reset() {
        firstSelected = null;
        secondSelected = null;
    }
    public static String getKeyForCurrentSelection() {
        return SortCriteriaRepository.getKeyForSelectedValues(firstSelected, secondSelected);
    }
    public static Boolean didSelectedValuesChange() {
        return _selectedValuesDidChange;
    }
}
