/*
 * Postcode-and-radius search criterion that stores a postcode (name), city, street and distance in
 * km. applyAddress fills these fields by parsing a comma-separated address, and setSelectedName
 * routes through it. The fields become two request parameters: the postcode under
 * "s[close_to_postcode]" and the distance in metres under "s[distance_in_meters]". countryCode
 * lives in an observable delegate keyed by a property reference built in the static initialiser.
 */
package app.filter;

import app.main.CountryUtil;
import text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class PostcodeDistanceFilter extends SearchCriteria {
    public static final KProperty[] $$delegatedProperties;
    public final ObservableDelegate countryCode$delegate = ObservableDelegatesKt.observable(null, EmptyAction.DEFAULT);
    public String name;
    public String city;
    public String street;
    public Integer distance;
    public String label;

    static {
        // The property reference is the key passed to the delegate's getValue and setValue, so it
        // exists before any instance reads or writes countryCode.
        MutablePropertyReference1Impl countryCodeProperty = new MutablePropertyReference1Impl(PostcodeDistanceFilter.class, "countryCode", "getCountryCode()Ljava/lang/String;", 0);
        Reflection.mutableProperty1(countryCodeProperty);
        $$delegatedProperties = new KProperty[]{countryCodeProperty};
    }

    public PostcodeDistanceFilter() {
        // Every instance starts from the same fixed criteria JSON naming the type "zipcode".
        super(new JSONObject(MapsKt.hashMapOf(new Pair("name", "zipcode"), new Pair("type", "zipcode"))));
    }

    @Override
    public final String getSearchKey() {
        return "s[close_to_postcode]";
    }

    @Override
    public final String getSelectedName() {
        // Without a postcode there is nothing to show.
        String name = this.name;
        if (name == null) {
            return null;
        }
        String city = this.city;
        String cityText = city == null ? "" : city;
        String street = this.street;
        String streetText = street == null ? "" : street;
        Integer distance = this.distance;
        // Builds "postcode city, street, N km", with empty slots for missing parts. For example,
        // postcode "1012 AB", city "Amsterdam", no street and 10 km give "1012 AB Amsterdam, , 10
        // km" before both passes of Transliterator.format.
        return Transliterator.format(Transliterator.format(name + " " + cityText + ", " + streetText + ", " + (distance != null ? distance + " km" : "")));
    }

    @Override
    public final String getSelectedValue() {
        String name = this.name;
        return name == null ? "" : name;
    }

    @Override
    public final String getSecondSearchKey() {
        return "s[distance_in_meters]";
    }

    @Override
    public final String getSecondSelectedValue() {
        // Kilometres are sent as metres, e.g. 10 gives "10000", and nothing is sent without both a
        // distance and a postcode. The int product overflows above 2147483 km.
        Integer distance = this.distance;
        if (distance != null) {
            int kilometres = distance;
            if (name == null) {
                return "";
            }
            return String.valueOf(kilometres * 1000);
        }
        return "";
    }

    @Override
    public final void setSelectedName(String selectedName) {
        applyAddress(selectedName, null);
    }

    /**
     * Splits the comma separated text into postcode and place, a second part and a distance in km
     * (150 when it can't be read). A given postcode replaces the one read from the text.
     */
    public final void applyAddress(String address, String postcode) {
        if (address != null) {
            // The formatted text is split on commas. Part 0 holds postcode and place, part 1 is
            // the street when there are three or more parts, and otherwise part 1 holds the
            // distance.
            List parts = StringsKt.split(Transliterator.format(address), new String[]{","}, false, 0);
            List words = StringsKt.split((CharSequence) parts.get(0), new String[]{" "}, false, 0);
            // The first space-separated word is taken as the postcode; for some countries a second
            // word is appended below.
            String zipcode = (String) words.get(0);
            if (words.size() > 1) {
                // For co.uk the second word joins the postcode when it contains a digit ("SW1A
                // 1AA"). Otherwise, for nl, it joins when it is exactly two characters long ("1012
                // AB"). Other countries keep a one-word postcode.
                if (!CountryUtil.getCountry().equals("co.uk") && !Intrinsics.areEqual(null, "gb")) {
                    if ((CountryUtil.getCountry().equals("nl") || Intrinsics.areEqual(null, "nl")) && ((String) words.get(1)).length() == 2) {
                        zipcode = zipcode + " " + words.get(1);
                    }
                } else {
                    String secondWord = (String) words.get(1);
                    Intrinsics.checkNotNullParameter(secondWord, "<this>");
                    Pattern pattern = Pattern.compile("\\d+");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    if (pattern.matcher(secondWord).find()) {
                        zipcode = zipcode + " " + words.get(1);
                    }
                }
            }
            String distanceText;
            String streetText;
            if (parts.size() > 2) {
                // Splitting part 1 on spaces and joining with spaces leaves its text unchanged,
                // spaces included.
                streetText = CollectionsKt.joinToString((Iterable) StringsKt.split((CharSequence) parts.get(1), new String[]{" "}, false, 0), " ", "", "",
                        -1, "...", null);
                // Only the first space-separated word of the formatted part counts as the
                // distance, e.g. "25" from "25 km".
                distanceText = (String) StringsKt.split(Transliterator.format((String) parts.get(2)), new String[]{" "}, false, 0).get(0);
            } else if (parts.size() > 1) {
                distanceText = (String) StringsKt.split(Transliterator.format((String) parts.get(1)), new String[]{" "}, false, 0).get(0);
                streetText = "";
            } else {
                distanceText = "";
                streetText = "";
            }
            // A postcode given by the caller replaces the parsed one and also decides which words
            // are dropped from the city.
            if (postcode != null) {
                zipcode = postcode;
            }
            ArrayList cityWords = new ArrayList<>();
            for (Object word : words) {
                // A word is left out of the city when it occurs anywhere in the postcode text,
                // compared case-sensitively; words [1012, AB, Amsterdam] with postcode "1012 AB"
                // leave "Amsterdam".
                if (!StringsKt.contains(zipcode, (String) word, false)) {
                    cityWords.add(word);
                }
            }
            String cityText = CollectionsKt.joinToString(cityWords, " ", "", "", -1, "...", null);
            Integer parsedDistance = StringsKt.toIntOrNull(distanceText);
            // Missing or non-numeric distance text falls back to 150 km.
            int kilometres = parsedDistance != null ? parsedDistance.intValue() : 150;
            // A temporary filter carries the parsed values, and only postcode, city, street and
            // distance are copied, so label and countryCode keep their values.
            PostcodeDistanceFilter parsed = new PostcodeDistanceFilter(zipcode, cityText, streetText, Integer.valueOf(kilometres), null, null);
            name = parsed.name;
            city = parsed.city;
            this.street = parsed.street;
            distance = parsed.distance;
        }
    }

    public PostcodeDistanceFilter(String name, String city, String street, Integer distance, String label, String countryCode) {
        // this() installs the fixed criteria JSON before the fields are set.
        this();
        this.name = name;
        this.city = city;
        this.street = street;
        this.distance = distance;
        this.label = label;
        KProperty countryCodeProperty = $$delegatedProperties[0];
        // countryCode is stored through the delegate, not a plain field.
        countryCode$delegate.setValue(countryCodeProperty, countryCode);
    }

    public final String getCountryCode() {
        return (String) countryCode$delegate.getValue($$delegatedProperties[0], this);
    }
}
