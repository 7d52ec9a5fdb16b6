package app.filter;

import Hd.x_2;

import app.main.CountryUtil;
import app.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ud.z_2;

/**
 * Filter for searching near a postcode: the postcode is sent under one key and the radius, in
 * metres, under a second key.
 */
public final class PostcodeDistanceFilter extends SearchCriteria {
    public static final Od.d_2[] $$delegatedProperties;
    public final ObservableDelegate countryCode$delegate = ObservableDelegatesKt.observable(null, new O.b_2(9, this));
    public String name;
    public String city;
    public String street;
    public Integer distance;
    public String label;

    static {
        Hd.n_2 countryCodeProperty = new Hd.n_2(PostcodeDistanceFilter.class, "countryCode", "getCountryCode()Ljava/lang/String;", 0);
        x_2.a.getClass();
        $$delegatedProperties = new Od.d_2[]{countryCodeProperty};
    }

    public PostcodeDistanceFilter() {
        super(new JSONObject(z_2.t(new td.l("name", "zipcode"), new td.l("type", "zipcode"))));
    }

    @Override
    public final String getSearchKey() {
        return "s[close_to_postcode]";
    }

    @Override
    public final String getSelectedName() {
        String name = this.name;
        if (name == null) {
            return null;
        }
        String city = this.city;
        String cityText = city == null ? "" : city;
        String street = this.street;
        String streetText = street == null ? "" : street;
        Integer distance = this.distance;
        // Builds "name city, street, N km"; missing parts leave empty slots between the commas,
        // for example "1234 AB Town, , 10 km".
        return Transliterator.clean(Transliterator.transliterate(name + " " + cityText + ", " + streetText + ", " + (distance != null ? distance + " km" : "")));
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

    /**
     * Turns the km distance into metres, for example 25 becomes "25000"; with no distance or no
     * postcode it gives an empty string.
     */
    @Override
    public final String getSecondSelectedValue() {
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
            // Comma parts: first the postcode and place, then the street (only when there are
            // three parts), then the distance.
            List parts = Qd.h_2.P0(Transliterator.transliterate(address), new String[]{","}, 0, 6);
            List words = Qd.h_2.P0((CharSequence) parts.get(0), new String[]{" "}, 0, 6);
            String zipcode = (String) words.get(0);
            if (words.size() > 1) {
                // For co.uk the second word joins the postcode when it holds a digit; for nl it
                // joins when it is two characters long.
                if (!CountryUtil.getCountry().equals("co.uk") && !Hd.l.a(null, "gb")) {
                    if ((CountryUtil.getCountry().equals("nl") || Hd.l.a(null, "nl")) && ((String) words.get(1)).length() == 2) {
                        zipcode = zipcode + " " + words.get(1);
                    }
                } else {
                    String secondWord = (String) words.get(1);
                    Hd.l.f(secondWord, "<this>");
                    Pattern pattern = Pattern.compile("\\d+");
                    Hd.l.e(pattern, "compile(...)");
                    if (pattern.matcher(secondWord).find()) {
                        zipcode = zipcode + " " + words.get(1);
                    }
                }
            }
            String distanceText;
            String streetText;
            if (parts.size() > 2) {
                streetText = ud.l.e0((Iterable) Qd.h_2.P0((CharSequence) parts.get(1), new String[]{" "}, 0, 6), " ", null, null,
                        null, 62);
                distanceText = (String) Qd.h_2.P0(Transliterator.transliterate((String) parts.get(2)), new String[]{" "}, 0, 6).get(0);
            } else if (parts.size() > 1) {
                distanceText = (String) Qd.h_2.P0(Transliterator.transliterate((String) parts.get(1)), new String[]{" "}, 0, 6).get(0);
                streetText = "";
            } else {
                distanceText = "";
                streetText = "";
            }
            if (postcode != null) {
                zipcode = postcode;
            }
            // Every word that does not occur in the postcode counts as part of the city; matching
            // uses the postcode text, so a word that is a piece of it is dropped too.
            ArrayList cityWords = new ArrayList<>();
            for (Object word : words) {
                if (!Qd.h_2.t0(zipcode, (String) word)) {
                    cityWords.add(word);
                }
            }
            String cityText = ud.l.e0(cityWords, " ", null, null, null, 62);
            Integer parsedDistance = Qd.o_2.h0(distanceText);
            // A distance that does not parse as an integer falls back to 150 km.
            int kilometres = parsedDistance != null ? parsedDistance.intValue() : 150;
            // The label and country code are left untouched, since only the four address fields
            // are copied over.
            PostcodeDistanceFilter parsed = new PostcodeDistanceFilter(zipcode, cityText, streetText, Integer.valueOf(kilometres), null, null);
            name = parsed.name;
            city = parsed.city;
            this.street = parsed.street;
            distance = parsed.distance;
        }
    }

    public PostcodeDistanceFilter(String name, String city, String street, Integer distance, String label, String countryCode) {
        this();
        this.name = name;
        this.city = city;
        this.street = street;
        this.distance = distance;
        this.label = label;
        // Country code is set through the observable delegate so that its listener is told of the
        // change.
        Od.d_2 countryCodeProperty = $$delegatedProperties[0];
        countryCode$delegate.setValue(countryCodeProperty, countryCode);
    }
}
