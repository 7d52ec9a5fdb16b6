/*
 * Fills the sort dialog from the app config's sort criteria. The first key of each JSON object
 * becomes a field on the first wheel, and SortCriteriaRepository supplies the orders for a field
 * on the second wheel. setupWheels fills both lists before calling the base setup, which builds
 * the wheels and then calls the overridden selectCurrentOptions to restore a previous choice.
 */
package app.search.fragment;

import java.util.ArrayList;

import org.json.JSONException;

import com.jaldero.lib.AppConfigRepository;
import com.jaldero.model.searchCriteria.SortCriteriaRepository;

public class RemoteSortDialogFragment extends SortDialogFragment {
    @Override
    public final void selectCurrentOptions() {
        if (this.selectedOptions != null && this.selectedOptions.size() > 0) {
            String str = (String) this.selectedOptions.get(0);
            String str2 = (String) this.selectedOptions.get(1);
            if (str != null) {
                int indexOf = this.firstOptions.indexOf(str);
                // Only indexes above zero move a wheel; a match at index 0 or no match (-1) leaves
                // it unchanged. After the field wheel moves, the order list is rebuilt for that
                // field, so the order below is searched in the list for the chosen field.
                if (indexOf > 0) {
                    this.firstWheel.setCurrentItem(indexOf);
                    this.secondOptions = SortCriteriaRepository.getSortTypes(str);
                    setupSecondWheel();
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

    @Override
    public final void setupWheels() {
        ArrayList arrayList = new ArrayList();
        if (AppConfigRepository.getSortCriteria() != null) {
            for (int i = 0; i < AppConfigRepository.getSortCriteria().length(); i++) {
                try {
                    // Only the first key of each object is used. An entry that throws
                    // JSONException is skipped, so the first wheel can hold fewer entries than the
                    // array has.
                    arrayList.add((String) AppConfigRepository.getSortCriteria().getJSONObject(i).keys().next());
                } catch (JSONException e) {
                }
            }
        }
        this.firstOptions = arrayList;
        if (arrayList.size() > 0) {
            this.secondOptions = SortCriteriaRepository.getSortTypes((String) this.firstOptions.get(0));
        } else {
            this.secondOptions = new ArrayList();
        }
        super.setupWheels();
        // The listener is added only after super.setupWheels, because firstWheel is assigned
        // there.
        this.firstWheel.scrollListeners.add(new ListenerHolder(this));
    }
}
