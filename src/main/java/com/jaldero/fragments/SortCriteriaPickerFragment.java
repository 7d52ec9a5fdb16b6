/*
 * Fills a two-wheel picker from SortCriteriaRepository: the first wheel holds the sort criteria,
 * and the second holds the sort types of the criterion the first wheel is on. A change listener
 * swaps the second wheel's list whenever the first wheel moves. setSelectedValues puts a saved
 * pair of names back onto the wheels.
 */
package com.jaldero.fragments;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import com.jaldero.model.searchCriteria.SortCriteriaRepository;

import java.util.ArrayList;

public class SortCriteriaPickerFragment extends PickerFragment 
{
	@Override
	public void setupSpinners() {
		// Both lists are filled before the superclass setup runs.
		loadValues();
		super.setupSpinners();
		
		firstSpinner.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				// newValue is the first wheel's new index, so the second wheel gets that
				// criterion's sort types.
				secondNames = SortCriteriaRepository.getSortTypes(firstNames.get(newValue));
				setupSecondSpinnerAdapter();
			}
		});
	}
	
	private void loadValues()
	{
		firstNames = SortCriteriaRepository.getSortCriterias();
		// An empty criteria list leaves the second list empty too, rather than reading element 0.
		if (firstNames.size() > 0) 
		{
			secondNames = SortCriteriaRepository.getSortTypes(firstNames.get(0));
		}
		else 
		{
			secondNames = new ArrayList<String>();
		}
    }
	
	@Override
	public void setSelectedValues() {
		
		if (selectedNames != null) 
		{
			// selectedNames holds the criterion at index 0 and the sort type at index 1.
			String firstSelectedName = selectedNames.get(0);
			String secondSelectedName = selectedNames.get(1);
			
			if (firstSelectedName != null) 
			{
				int selectedIndex = firstNames.indexOf(firstSelectedName);
				
				if (selectedIndex > 0)
				{
					firstSpinner.setCurrentItem(selectedIndex);
					// The second list is rebuilt for the restored criterion before the second name
					// is looked up in it below.
					secondNames = SortCriteriaRepository.getSortTypes(firstSelectedName);
					setupSecondSpinnerAdapter();
				}
			}
			
			if (secondSelectedName != null) 
			{
				// indexOf gives -1 for a name that is not in the list, and the wheel is then left
				// where it is.
				int selectedIndex = secondNames.indexOf(secondSelectedName);
				
				if (selectedIndex > 0)
				{
					secondSpinner.setCurrentItem(selectedIndex);
				}
			}
		}
	}
	
}
