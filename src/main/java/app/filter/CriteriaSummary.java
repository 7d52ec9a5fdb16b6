/*
 * Turns a group of search criteria into one short summary line. When no title is given, the
 * constructor takes the first criterion's name as the title, and it then calls buildSummary.
 * buildSummary walks the criteria, builds a text for each one that has a selection, and counts
 * selections along the way. The result is that text when there is just one, a count such as "3
 * selections" when there are several, or, with none, the current value of a single-choice
 * criterion when the group holds a postcode criterion.
 */
package app.filter;

import java.util.ArrayList;
import java.util.Iterator;

import app.fendato.TextFormatter;

import app.main.AppConfig;

import text.Transliterator;

import kotlin.collections.CollectionsKt;

import units.CurrencyHelper;

public final class CriteriaSummary {
    public String title;
    public final ArrayList criteria;
    public boolean isEnabled;
    public final boolean isSecondary;

    public CriteriaSummary(String title, ArrayList criteria, boolean isEnabled, boolean isSecondary) {
        this.title = title;
        this.criteria = criteria;
        this.isEnabled = isEnabled;
        this.isSecondary = isSecondary;
        // CollectionsKt.first throws NoSuchElementException on an empty list, so a null title
        // needs at least one criterion.
        if (title == null) {
            this.title = ((SearchCriteria) CollectionsKt.first(criteria)).getName();
        }
        buildSummary();
    }

    public final String buildSummary() {
        // Holds one text per criterion that contributes a selection; its size decides which kind
        // of summary is returned.
        ArrayList selectionsDetails = new ArrayList<>();
        ArrayList items = this.criteria;
        // Stays 0; it is the count used when the brand filter's selectedBrandsAndModels list is
        // null.
        int noBrandsAndModels = 0;
        // Counts each criterion's selections list, plus one for a range with a first selected name
        // and one for a range that has only a second name.
        int total = 0;
        for (SearchCriteria criterion : (ArrayList<SearchCriteria>) items) {
            String key = criterion.getSearchKey();
            String unit = "";
            String details;
            // A null key, or one that emptyToNull turns into null, becomes "", which reaches the
            // default case and leaves the unit empty.
            if (key == null || (details = TextFormatter.emptyToNull(key)) == null) {
                details = "";
            }
            String name = criterion.getName();
            // The text shown after a selected value depends on the criterion's search key
            switch (details) {
                case "s[min_electric_drive_range]":
                    unit = AppConfig.getMileageUnit();
                    break;
                case "s[min_hp]":
                    unit = name;
                    break;
                case "s[min_km]":
                    unit = name;
                    break;
                case "s[localized_fuel_economy_limit]":
                    unit = name;
                    break;
                case "s[min_price]":
                    {
                        String currency = CurrencyHelper.getCurrencySymbol();
                        String formattedCurrency = TextFormatter.emptyToNull(currency);
                        if (formattedCurrency == null) {
                            break;
                        }
                        unit = formattedCurrency;
                        break;
                    }
                default:
                    break;
            }
            ArrayList selections = criterion.selections;
            total += selections != null ? selections.size() : 0;
            String selectedName = criterion.getSelectedName();
            // Criteria with a non-empty selected name get a text by type; for a range with names
            // 10 and 20 and unit U the text is built from "10 - 20 U", and with only the first end
            // from "10 U ->". Each is passed through Transliterator.format.
            if (selectedName != null) {
                String formattedName = TextFormatter.emptyToNull(selectedName);
                if (formattedName != null) {
                    if (criterion instanceof RangeCriteria) {
                        total++;
                        String secondName = ((RangeCriteria) criterion).secondSelectedName;
                        if (secondName != null) {
                            String formattedSecond = TextFormatter.emptyToNull(secondName);
                            if (formattedSecond != null) {
                                selectionsDetails.add(Transliterator.format(formattedName + " - " + formattedSecond + " " + unit));
                                continue;
                            }
                        }
                        selectionsDetails.add(Transliterator.format(formattedName + " " + unit + " ->"));
                        continue;
                    }
                    if (criterion instanceof BrandModelFilter) {
                        String secondName = ((BrandModelFilter) criterion).secondSelectedName;
                        if (secondName != null) {
                            String formattedSecond = TextFormatter.emptyToNull(secondName);
                            if (formattedSecond != null) {
                                selectionsDetails.add(Transliterator.format(formattedName + " - " + formattedSecond));
                                continue;
                            }
                        }
                        selectionsDetails.add(Transliterator.format(formattedName));
                        continue;
                    }
                    if (criterion instanceof SelectCriteria) {
                        selectionsDetails.add(Transliterator.format(formattedName + " " + unit));
                        continue;
                    }
                    if (criterion instanceof MultiSelectCriteria) {
                        selectionsDetails.add(Transliterator.format(formattedName + " " + unit));
                        continue;
                    }
                    if (criterion instanceof ChoiceFilter) {
                        selectionsDetails.add(Transliterator.format(formattedName + " " + unit));
                        continue;
                    }
                    // Types not matched above add the name unchanged, without a unit or
                    // Transliterator.format.
                    selectionsDetails.add(formattedName);
                    continue;
                }
            }
            // Without a selected name, a brand filter contributes its displayableOptions text when
            // that is non-empty, and a range contributes "<- second unit" when only its second end
            // is set.
            if (criterion instanceof BrandModelFilter) {
                String formattedSelections = TextFormatter.emptyToNull(((BrandModelFilter) criterion).displayableOptions());
                if (formattedSelections != null) {
                    selectionsDetails.add(Transliterator.format(Transliterator.parse(formattedSelections)));
                }
                continue;
            }
            if (criterion instanceof RangeCriteria) {
                String secondName = ((RangeCriteria) criterion).secondSelectedName;
                if (secondName != null) {
                    String formattedSecond = TextFormatter.emptyToNull(secondName);
                    if (formattedSecond != null) {
                        total++;
                        selectionsDetails.add(Transliterator.format("<- " + formattedSecond + " " + unit));
                    }
                }
                continue;
            }
            System.out.print((Object) "nothing");
        }
        // With one text, several counted selections still give a count. A multi-select with three
        // selections has the selected name "A, B, C", so total is 3 and the result is "3
        // selections" rather than the names.
        if (selectionsDetails.size() == 1) {
            if (total > 1) {
                return total + " selections";
            }
            return (String) selectionsDetails.get(0);
        }
        int size = selectionsDetails.size();
        BrandModelFilter brandModelFilter = null;
        String currentValue = null;
        // With several texts, the first brand filter in the group adds its selectedBrandsAndModels
        // count to total; two brands and a total of 3 give "5 selections".
        if (size > 1) {
            Iterator iterator = items.iterator();
            Object found;
            // The loop stops at the first BrandModelFilter, or sets found to null once the list is
            // exhausted, so the instanceof check below is false only when there is none.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((SearchCriteria) found instanceof BrandModelFilter));
            if (found instanceof BrandModelFilter) {
                brandModelFilter = (BrandModelFilter) found;
            }
            if (brandModelFilter != null) {
                ArrayList brandsAndModels = brandModelFilter.selectedBrandsAndModels;
                return (brandsAndModels != null ? brandsAndModels.size() : noBrandsAndModels) + total + " selections";
            }
            return total + " selections";
        }
        // Without any selection, a postcode criterion shows the current value of the first single-choice criterion
        Iterator iterator = items.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!((SearchCriteria) found instanceof PostcodeDistanceFilter));
        // The result stays null when there is no postcode criterion, no AppConfig.searchCriteria
        // list, or no SingleChoiceFilter in that list; the lookup uses that app-wide list, not
        // this group.
        if (found != null) {
            ArrayList allCriteria = AppConfig.searchCriteria;
            SingleChoiceFilter singleChoiceFilter = null;
            if (allCriteria != null) {
                Iterator criteriaIterator = allCriteria.iterator();
                while (criteriaIterator.hasNext()) {
                    SearchCriteria candidate = (SearchCriteria) criteriaIterator.next();
                    if (candidate instanceof SingleChoiceFilter) {
                        singleChoiceFilter = (SingleChoiceFilter) candidate;
                        break;
                    }
                }
            }
            if (singleChoiceFilter != null) {
                currentValue = singleChoiceFilter.getCurrentValue();
            }
        }
        return currentValue;
    }
}
