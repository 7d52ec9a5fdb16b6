/*
 * Wraps one saved set of search criteria, keyed by criteria name, and derives display text, an
 * identifier and subscription state from it. Each entry is a string map whose "type" decides how
 * it is read. The entry under "search_agent_config" stores the push and email subscription tokens,
 * and those tokens link the selection to the SearchAgent records held by SearchAgentsManager. Both
 * descriptions are computed once and cached in fields, so later edits to data do not change them.
 */
package com.jaldero.model;

import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import com.jaldero.jaldero.R;
import com.jaldero.lib.AppDelegate;
import com.jaldero.lib.searchAgents.SearchAgentsManager;

import java.util.HashMap;
import java.util.Iterator;

public class SearchCriteriaSelection {
    /**
     * Maps each criteria key to its attributes; entries are read for "type",
     * "first_selected_name", "second_selected_name" and "first_search_key".
     */
    public HashMap<String, HashMap<String, String>> data;

    private CharSequence _secondaryDescription;
    private String _mainDescription;

    public SearchCriteriaSelection(HashMap<String, HashMap<String, String>> data) {
        this.data = data;
    }

    public String mainDescription() {
        if (_mainDescription != null) {
            return _mainDescription;
        } else {
            Iterator<String> iterator = data.keySet().iterator();

            while (iterator.hasNext()) {
                String criteriaKey = iterator.next();
                HashMap<String, String> criteriaValues = data.get(criteriaKey);

                String type = criteriaValues.get("type");

                // If several brand_model entries exist, the last one in HashMap iteration order
                // wins, and that order is not defined.
                if (type.equals("brand_model")) {
                    String brand = criteriaValues.get("first_selected_name");
                    String model = criteriaValues.get("second_selected_name");

                    // Brand and model join with a space, e.g. brand B and model M give "B M"; a
                    // brand alone leaves a trailing space and a model alone has none.
                    String brandModel = "";

                    if (brand != null) {
                        brandModel = brand + " ";
                    }

                    if (model != null) {
                        brandModel = brandModel + model;
                    }

                    _mainDescription = brandModel;
                }
            }

            // With no brand_model entry the localized "all" string is used, so the result is never
            // null.
            if (_mainDescription == null) {
                _mainDescription = AppDelegate.context.getString(R.string.all);
            }

            return _mainDescription;
        }
    }

    public CharSequence secondaryDescription() {
        int accentColor = AppDelegate.context.getResources().getColor(R.color.accent_color);
        if (_secondaryDescription != null) {
            return _secondaryDescription;
        } else {
            CharSequence secondaryRepresentation = "";

            Iterator<String> iterator = data.keySet().iterator();

            while (iterator.hasNext()) {
                String criteriaKey = iterator.next();
                HashMap<String, String> criteriaValues = data.get(criteriaKey);

                String type = criteriaValues.get("type");

                // brand_model entries are already shown by mainDescription and the config entry
                // holds tokens, so of these three types only on_off entries add text here.
                if (type.equals("brand_model") || type.equals("on_off") || type.equals("search_agent_config")) {
                    if (type.equals("on_off")) {
                        // An on_off entry shows just its key, highlighted, followed by a comma
                        // separator.
                        String selectedName = criteriaKey + ", ";
                        SpannableString middleSection = new SpannableString(selectedName);
                        middleSection.setSpan(new ForegroundColorSpan(accentColor),
                                selectedName.indexOf(criteriaKey),
                                selectedName.indexOf(criteriaKey) + criteriaKey.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        middleSection.setSpan(new TypefaceSpan("sans-serif"),
                                selectedName.indexOf(criteriaKey),
                                selectedName.indexOf(criteriaKey) + criteriaKey.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        secondaryRepresentation = TextUtils.concat(secondaryRepresentation, middleSection);
                    }

                    continue;
                }

                String selectedName = criteriaValues.get("first_selected_name");
                String otherSelectedName = criteriaValues.get("second_selected_name");

                // Values combine as first-second for a range, or whichever single value exists, or
                // empty when neither does.
                if (selectedName == null) {
                    if (otherSelectedName != null) {
                        selectedName = otherSelectedName;
                    } else {
                        selectedName = "";
                    }
                } else {
                    if (otherSelectedName != null) {
                        selectedName = selectedName + "-" + otherSelectedName;
                    }
                }

                // E.g. key "Price" with 1000 and 5000 gives "price 1000-5000, " with only
                // "1000-5000" in the accent colour and sans-serif.
                String middleSectionString = criteriaKey.toLowerCase() + " " + selectedName + ", ";
                String middleValue = selectedName;
                SpannableString middleSection = new SpannableString(middleSectionString);
                middleSection.setSpan(new ForegroundColorSpan(accentColor),
                        middleSectionString.indexOf(middleValue),
                        middleSectionString.indexOf(middleValue) + middleValue.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                middleSection.setSpan(new TypefaceSpan("sans-serif"),
                        middleSectionString.indexOf(middleValue),
                        middleSectionString.indexOf(middleValue) + middleValue.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                secondaryRepresentation = TextUtils.concat(secondaryRepresentation, middleSection);
            }

            // Dropping the last two characters removes the final ", "; when no entry added text
            // the result stays null and is not cached, so it is rebuilt on the next call.
            if (secondaryRepresentation.length() > 2) {
                _secondaryDescription = secondaryRepresentation.subSequence(0, secondaryRepresentation.length()-2);
            }

            return _secondaryDescription;
        }
    }

    /**
     * Combines the main description with the selected country names, e.g. "B M-" followed by the
     * country name.
     */
    public String idenfitier() {
        return mainDescription() + "-" + extractExtraKeys();
    }

    public String extractExtraKeys() {
        Iterator<String> iterator = data.keySet().iterator();

        String extraKeys = "";
        while (iterator.hasNext()) {
            String criteriaKey = iterator.next();
            HashMap<String, String> criteriaValues = data.get(criteriaKey);
            String key = criteriaValues.get("first_search_key");

            String type = criteriaValues.get("type");
            String selectedName = criteriaValues.get("first_selected_name");
            // Only country entries that carry a first_search_key contribute, and their names are
            // joined with no separator.
            if (key != null && type.equals("country")) {
                extraKeys = extraKeys + selectedName;
            }
        }

        return extraKeys;
    }

    /**
     * Returns 0 when no matching agent is loaded.
     */
    public Integer notificationsCount() {
        if (searchAgent() != null) {
            return searchAgent().notificationsCount;
        }

        return 0;
    }

    public SearchAgent searchAgent() {
        // The email token is tried first, so a selection with both tokens resolves through its
        // email agent; both lookups return null until SearchAgentsManager has loaded a matching
        // agent.
        if (hasEmailSubscription()) {
            return SearchAgentsManager.searchAgentWithToken(emailSubscriptionToken());
        }
        if (hasPushSubscription()) {
            return SearchAgentsManager.searchAgentWithToken(pushSubscriptionToken());
        }

        return null;
    }

    public void setEmailSubscriptionToken(String subscriptionToken) {
        setFlag(subscriptionToken, emailFlag());
    }

    public void setPushSubscriptionToken(String pushToken) {
        setFlag(pushToken, pushFlag());
    }

    public Boolean isSearchAgent() {
        return hasEmailSubscription() || hasPushSubscription();
    }

    public boolean hasPushSubscription() {
        return pushSubscriptionToken() != null;
    }

    public boolean hasEmailSubscription() {
        return emailSubscriptionToken() != null;
    }

    public String pushSubscriptionToken() {
        return fetchFlag(pushFlag());
    }

    public String emailSubscriptionToken() {
        return fetchFlag(emailFlag());
    }

    private void setFlag(String token, String flagName) {
        // A non-null token creates or updates the config entry; a null token removes only that
        // flag and leaves the other token in place.
        if (token != null && flagName != null) {
            // Keep flags already stored so push and email tokens can coexist
            HashMap<String, String> flags = data.get(searchAgentConfigKey());
            if (flags == null) {
                flags = new HashMap<String, String>();
            }
            // The type marker makes the description and identifier loops treat this entry as
            // config rather than as a criterion.
            flags.put("type", searchAgentConfigKey());
            flags.put(flagName, token.toString());

            data.put(searchAgentConfigKey(), flags);
        } else if (flagName != null) {
            data.get(searchAgentConfigKey()).remove(flagName);
        }
    }

    @Nullable
    private String fetchFlag(String flagName) {
        // Null when there is no config entry or the flag is absent.
        HashMap<String, String> flags = data.get(searchAgentConfigKey());

        if (flags != null) {
            return flags.get(flagName);
        }

        return null;
    }

    private String emailFlag() {
        return "email_token";
    }

    private String pushFlag() {
        return "push_token";
    }

    private String searchAgentConfigKey () {
        return "search_agent_config";
    }
}
