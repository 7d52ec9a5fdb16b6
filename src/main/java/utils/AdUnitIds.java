/*
 * Builds an Ad Manager unit path from the current country and a slot in the results list.
 */
package utils;

import android.content.Context;
import android.text.TextUtils;

import app.main.CountryUtil;

/**
 * Ad Manager unit ids by slot, named the way the older banner loader named them on the results
 * list: the country's search-page unit, then placement 1 for slots 0 to 9 and 2 for the others.
 * For example "DE" at slot 11 gives "/AD_MANAGER_NETWORK_CODE/DE_App_SP_1/DE_App_SP_2".
 */
public final class AdUnitIds {
    public static String forSlot(Context context, int slot) {
        String country = CountryUtil.getCountry().toUpperCase();
        String page = TextUtils.join("_", new String[]{country, "App", "SP", "1"});
        // Slots 0 to 9 take placement "1"; every other slot, negatives included, takes "2", so
        // "DE" at slot 3 gives "/AD_MANAGER_NETWORK_CODE/DE_App_SP_1/DE_App_SP_1".
        String placement = TextUtils.join("_", new String[]{country, "App", "SP", slot >= 0 && slot < 10 ? "1" : "2"});
        return TextUtils.join("/", new String[]{"/AD_MANAGER_NETWORK_CODE", page, placement});
    }
}
