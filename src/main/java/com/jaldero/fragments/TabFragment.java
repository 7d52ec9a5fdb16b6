package com.jaldero.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base for fragments hosted in tabs, so the tab host can notify whichever one is selected.
 */
public class TabFragment extends Fragment {

    //A fragment belonging to a tab was selected
    public void onFragmentSelectedFromTabItem() {
        //to be overridden
    }
}
