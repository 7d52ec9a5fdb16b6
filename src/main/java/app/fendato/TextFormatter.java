package app.fendato;

import app.ui.actions.ActionCallback;
import app.ui.actions.ActionContinuation;
import app.ui.actions.BulkActionContinuation;
import app.ui.actions.ActionLambda;

import B0.E_2;
import B0.V_2;

import D.D_2;
import D.g_2;
import D.k_2;
import D.o_2;
import D.q_2;

import D0.h_2;
import D0.j_2;
import D0.n_2;

import E0.Y_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import L0.C_2;

import dealer.DealerInfo;

import P.G_2;
import P.f0_2;

import S.g0_2;
import S.k0_2;
import S.p_2;

import app.filter.BrandModelFilter;
import app.filter.SingleChoiceFilter;
import app.filter.MultiSelectCriteria;

import W4.M_2;
import W4.v_2;

import X0.e_2;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.c_2;

import e0.i;

import app.navigation.StringUtils;

import g5.f_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.shared.r_2;
import app.shared.t_2;

import app.consent.AdjustConsentHandler;
import location.LocationInfo;
import app.util3.AppHelpers;
import app.util4.AppUtils2;
import app.encoding.AbstractEncoder;
import app.animation.TaskDispatcher;
import app.home.ui2.ButtonStyleHolder;
import app.home.ui2.CanvasRectLambda;
import app.home.ui2.FilterSelectionCallback;
import app.home.ui2.WrapLayoutLambda;
import app.home.ui2.LazyRowContent;
import app.home.ui2.SelectionSectionContent;
import app.units.SizeUnits;
import ui.theme.ThemeColors;
import ui.theme.TextStyles;
import app.text.Transliterator;
import search.FendaTo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.widget.ResourceManagerInternal;

import com.jaldero.lib.factories.AppsFactory;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import ud.A_2;

public abstract class TextFormatter {
    public static boolean debugEnabled;

    // Selects the behaviour of hashCode and toString for the concrete subclass.
    public final int classId;

    public static final void renderCarFilters(BrandModelFilter brandModelFilter, MultiSelectCriteria bodyCriteria, MultiSelectCriteria fuelCriteria, SingleChoiceFilter singleChoiceFilter, ActionCallback actionCallback, ActionLambda actionLambda, p_2 locationButtonHolder, int changed) {
        locationButtonHolder.S(-1834102025);
        i companion = i.a;
        e0.l rootModifier = androidx.compose.foundation.layout.b_2.i(SizeUnits.insetsPadding(companion, SizeUnits.systemInsets(locationButtonHolder)), 0.0f, 0.0f, 0.0f, 48, 7);
        q_2 columnPolicy = o_2.a(g_2.b, e0.a.L, locationButtonHolder, 0);
        int hashCode = locationButtonHolder.P;
        g0_2 localMap = locationButtonHolder.m();
        e0.l materializedModifier = e0.m_2.d(locationButtonHolder, rootModifier);
        j_2.i_2.getClass();
        n_2 nodeFactory = D0.i.b;
        locationButtonHolder.U();
        if (locationButtonHolder.O) {
            locationButtonHolder.l(nodeFactory);
        } else {
            locationButtonHolder.d0();
        }
        h_2 setMeasurePolicy = D0.i.e;
        S.d_2.O(setMeasurePolicy, locationButtonHolder, columnPolicy);
        h_2 setLocalMap = D0.i.d;
        S.d_2.O(setLocalMap, locationButtonHolder, localMap);
        h_2 setCompositeKeyHash = D0.i.f;
        if (locationButtonHolder.O || !Intrinsics.areEqual(locationButtonHolder.G(), hashCode)) {
            j2.a.q(hashCode, locationButtonHolder, hashCode, setCompositeKeyHash);
        }
        h_2 setModifier = D0.i.c;
        S.d_2.O(setModifier, locationButtonHolder, materializedModifier);
        locationButtonHolder.R(-1561210259);
        FillElement fillElement = c_2.a_2;
        e0.l boxModifier = c_2.g(fillElement);
        E_2 boxPolicy = k_2.e(e0.a.a, false);
        int boxHashCode = locationButtonHolder.P;
        g0_2 boxLocalMap = locationButtonHolder.m();
        e0.l boxMaterializedModifier = e0.m_2.d(locationButtonHolder, boxModifier);
        locationButtonHolder.U();
        if (locationButtonHolder.O) {
            locationButtonHolder.l(nodeFactory);
        } else {
            locationButtonHolder.d0();
        }
        S.d_2.O(setMeasurePolicy, locationButtonHolder, boxPolicy);
        S.d_2.O(setLocalMap, locationButtonHolder, boxLocalMap);
        if (locationButtonHolder.O || !Intrinsics.areEqual(locationButtonHolder.G(), boxHashCode)) {
            j2.a.q(boxHashCode, locationButtonHolder, boxHashCode, setCompositeKeyHash);
        }
        S.d_2.O(setModifier, locationButtonHolder, boxMaterializedModifier);
        locationButtonHolder.R(281476723);
        q0.b_2 painter = d5.l.D(R.drawable.car, locationButtonHolder, 0);
        // For example, a 360 dp wide screen gives about 122.7, while 250 dp gives about 85.2,
        // which is raised to the minimum of 100.
        float f = ((Configuration) locationButtonHolder.k(Y_2.a)).screenWidthDp * 0.3409669f;
        e_2 scaledHeight = new e_2(f);
        e_2 minHeight = new e_2(100);
        // The image is as tall as a share of the screen width, but never below the minimum height.
        H7.b_2.a(painter, c_2.b(fillElement, (scaledHeight.compareTo(minHeight) < 0 ? minHeight : scaledHeight).a), null, B0.i.a, 0.0f, null, locationButtonHolder, 24632, 104);
        locationButtonHolder.p(false);
        locationButtonHolder.p(true);
        e0.l headerModifier = androidx.compose.foundation.layout.b_2.d(c_2.b(fillElement, 42).a(new HorizontalAlignElement(e0.a.M)), 0, -28);
        AbstractEncoder.drawComposable(headerModifier, CanvasRectLambda.instance, locationButtonHolder, 48);
        String title = f_2.E(R.string.car_filter_title_filter_search, locationButtonHolder);
        C_2 textStyle = C_2.a(TextStyles.headline, ThemeColors.title, 0L, new P0.k_2(1000), null, 0L, 0, 0L, null, null, 16777210);
        e0.l titleModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.h(companion, 0.0f, 0, 1), 0, -16).a(fillElement);
        f0_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, new V0.f_2(3), 0L, 0, false, 0, 0, null, textStyle, locationButtonHolder, 48, 0, 65020);
        // A missing filter or a null selected value is shown as "-".
        String selectedValue = singleChoiceFilter != null ? singleChoiceFilter.getSelectedValue() : null;
        f0_2.b(f_2.F(2131886579, new Object[]{selectedValue == null ? "-" : selectedValue}, locationButtonHolder), androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.i(companion, 0.0f, 0.0f, 0.0f, 16, 7), 0, -12).a(new HorizontalAlignElement(e0.a.M)), 0L, 0L, null, null, null, 0L, null, new V0.f_2(3), 0L, 0, false, 0, 0, null, C_2.a(TextStyles.body, ThemeColors.subtitle, 0L, null, null, 0L, 0, 0L, null, null, 16777214), locationButtonHolder, 0, 0, 65020);
        D_2 contentPadding = P.b_2.a;
        P.a buttonColors = P.b_2.a(ThemeColors.accent, locationButtonHolder);
        I.d_2 defaultShape = I.e_2.a;
        I.c_2 cornerSize = new I.c_2(24);
        I.d_2 shape = new I.d_2(cornerSize, cornerSize, cornerSize, cornerSize);
        e0.l modifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.g(new HorizontalAlignElement(e0.a.M), 16, 0), 0, -10);
        // The click handler is rebuilt only when callbackChanged is true or the stored value is
        // S.l.a; otherwise the stored value is reused.
        boolean callbackChanged = locationButtonHolder.f(actionCallback);
        Object value = locationButtonHolder.G();
        if (callbackChanged || value == S.l.a) {
            value = new TaskDispatcher(15, actionCallback);
            locationButtonHolder.a0(value);
        }
        G_2.a((Gd.a) value, modifier, false, shape, buttonColors, null, null, null, null, ButtonStyleHolder.composableLambda, locationButtonHolder, 805306368, 484);
        A_2.b(locationButtonHolder, c_2.b(companion, 16));
        renderTitledSection(f_2.E(R.string.car_filter_subtitle_brands, locationButtonHolder), ud.m_2.J(new String[]{"VW", "Mercedes", "BMW", "Skoda", "Audi", "Seat", "Opel", "Ford", "Hyundai", "Toyota", "Dacia", "Kia"}), "ic_brand_", false, 1, new ActionContinuation(brandModelFilter, 26, actionLambda), locationButtonHolder, 25008, 8);
        A_2.b(locationButtonHolder, c_2.b(companion, 16));
        String bodyTitle = bodyCriteria != null ? bodyCriteria.getTitle() : null;
        // Without bodyCriteria, the fixed title "Body Types" and a built-in list of body types are
        // used.
        renderTitledSection(bodyTitle == null ? "Body Types" : bodyTitle, bodyCriteria != null ? ud.l.V(bodyCriteria.getList("values"), 1) : ud.m_2.J(new String[]{"Hatchback", "Saloon", "Estate", "MPV", "SUV", "Convertible", "Coupe", "Pickup", "Van"}), "ic_body_", true, 2, new FilterSelectionCallback(bodyCriteria, actionLambda, 0), locationButtonHolder, 28096, 0);
        A_2.b(locationButtonHolder, c_2.b(companion, 16));
        String fuelTitle = fuelCriteria != null ? fuelCriteria.getTitle() : null;
        // Without fuelCriteria, the fixed title "Fuel Types" and a built-in list of fuel types are
        // used.
        renderChipSection(fuelTitle == null ? "Fuel Types" : fuelTitle, fuelCriteria != null ? ud.l.V(fuelCriteria.getList("values"), 1) : ud.m_2.J(new String[]{"Petrol", "Diesel", "Electric", "Hybrid", "Natural gas", "LPG", "Ethanol", "Hydrogen"}), new FilterSelectionCallback(fuelCriteria, actionLambda, 1), locationButtonHolder, 64);
        A_2.b(locationButtonHolder, c_2.b(companion, 100));
        locationButtonHolder.p(false);
        locationButtonHolder.p(true);
        k0_2 scope = locationButtonHolder.r();
        if (scope != null) {
            scope.d = new WrapLayoutLambda(brandModelFilter, bodyCriteria, fuelCriteria, singleChoiceFilter, actionCallback, actionLambda, changed);
        }
    }

    public static final void renderChipSection(String title, List list, FilterSelectionCallback filterSelectionCallback, p_2 locationButtonHolder, int changed) {
        locationButtonHolder.S(1671890197);
        i companion = i.a;
        e0.l paddedModifier = androidx.compose.foundation.layout.b_2.g(companion, 16, 8);
        q_2 columnPolicy = o_2.a(g_2.b, e0.a.L, locationButtonHolder, 0);
        int hashCode = locationButtonHolder.P;
        g0_2 localMap = locationButtonHolder.m();
        e0.l materializedModifier = e0.m_2.d(locationButtonHolder, paddedModifier);
        j_2.i_2.getClass();
        n_2 nodeFactory = D0.i.b;
        locationButtonHolder.U();
        if (locationButtonHolder.O) {
            locationButtonHolder.l(nodeFactory);
        } else {
            locationButtonHolder.d0();
        }
        S.d_2.O(D0.i.e, locationButtonHolder, columnPolicy);
        S.d_2.O(D0.i.d, locationButtonHolder, localMap);
        h_2 setCompositeKeyHash = D0.i.f;
        if (locationButtonHolder.O || !Intrinsics.areEqual(locationButtonHolder.G(), hashCode)) {
            j2.a.q(hashCode, locationButtonHolder, hashCode, setCompositeKeyHash);
        }
        S.d_2.O(D0.i.c, locationButtonHolder, materializedModifier);
        locationButtonHolder.R(-1605945633);
        f0_2.b(title, androidx.compose.foundation.layout.b_2.i(companion, 0.0f, 0.0f, 0.0f, 8, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, C_2.a(TextStyles.sectionTitle, ThemeColors.sectionTitle, 0L, null, null, 0L, 0, 0L, null, null, 16777214), locationButtonHolder, (changed & 14) | 48, 0, 65532);
        D.d_2 spacing = new D.d_2(4);
        e0.l requiredSize = androidx.compose.foundation.layout.b_2.b(0, 16);
        f_2.d(null, null, requiredSize, false, spacing, null, null, false, new BulkActionContinuation(list, filterSelectionCallback, changed, 2), locationButtonHolder, 24960);
        locationButtonHolder.p(false);
        locationButtonHolder.p(true);
        k0_2 scope = locationButtonHolder.r();
        if (scope != null) {
            scope.d = new V_2(title, list, filterSelectionCallback, changed, 7);
        }
    }

    public static final void renderTitledSection(String title, List list, String iconPrefix, boolean showLabel, int rows, Gd.c_2 onSelect, p_2 locationButtonHolder, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(title, "title");
        locationButtonHolder.S(524513103);
        // When bit 8 of defaults is set, the passed showLabel is ignored and treated as false.
        if ((defaults & 8) != 0) {
            showLabel = false;
        }
        Context context = (Context) locationButtonHolder.k(Y_2.b);
        i companion = i.a;
        e0.l paddedModifier = androidx.compose.foundation.layout.b_2.h(companion, 16, 0, 2);
        q_2 columnPolicy = o_2.a(g_2.b, e0.a.L, locationButtonHolder, 0);
        int hashCode = locationButtonHolder.P;
        g0_2 localMap = locationButtonHolder.m();
        e0.l materializedModifier = e0.m_2.d(locationButtonHolder, paddedModifier);
        j_2.i_2.getClass();
        n_2 nodeFactory = D0.i.b;
        locationButtonHolder.U();
        if (locationButtonHolder.O) {
            locationButtonHolder.l(nodeFactory);
        } else {
            locationButtonHolder.d0();
        }
        S.d_2.O(D0.i.e, locationButtonHolder, columnPolicy);
        S.d_2.O(D0.i.d, locationButtonHolder, localMap);
        h_2 setCompositeKeyHash = D0.i.f;
        if (locationButtonHolder.O || !Intrinsics.areEqual(locationButtonHolder.G(), hashCode)) {
            j2.a.q(hashCode, locationButtonHolder, hashCode, setCompositeKeyHash);
        }
        S.d_2.O(D0.i.c, locationButtonHolder, materializedModifier);
        locationButtonHolder.R(146629401);
        f0_2.b(title, androidx.compose.foundation.layout.b_2.i(companion, 0.0f, 0.0f, 0.0f, 8, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, C_2.a(TextStyles.sectionTitle, ThemeColors.sectionTitle, 0L, null, null, 0L, 0, 0L, null, null, 16777214), locationButtonHolder, (changed & 14) | 48, 0, 65532);
        D.d_2 spacing = new D.d_2(4);
        e0.l requiredSize = androidx.compose.foundation.layout.b_2.b(0, 16);
        f_2.d(null, null, requiredSize, false, spacing, null, null, false, new LazyRowContent(list, showLabel, iconPrefix, context, onSelect, changed, rows), locationButtonHolder, 24960);
        locationButtonHolder.p(false);
        locationButtonHolder.p(true);
        k0_2 scope = locationButtonHolder.r();
        if (scope != null) {
            scope.d = new SelectionSectionContent(title, list, iconPrefix, showLabel, rows, onSelect, changed, defaults);
        }
    }

    /**
     * This cast only succeeds on AdjustConsentHandler instances; any other subclass throws
     * ClassCastException.
     */
    public void reportConsentFailure(Exception exception) {
        ((AdjustConsentHandler) this).logger.error("Failed to apply consent to Adjust", exception);
    }

    /**
     * The result is two slots longer than the input, with first at index and second at index + 1.
     */
    public static final Object[] insertTwoElements(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * The result is two slots shorter, so an input shorter than two elements fails with
     * NegativeArraySizeException.
     */
    public static final Object[] removeTwoElements(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    public TextFormatter(int classId) {
        this.classId = classId;
    }

    public static void instantiateGlideModule(String str) {
        Class cls;
        try {
            cls = Class.forName(str);
        } catch (ClassNotFoundException exception) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", exception);
        }
        Object newInstance;
        try {
            newInstance = cls.getDeclaredConstructor(null).newInstance(null);
        } catch (InstantiationException exception) {
            throwGlideModuleError(cls, exception);
            // throwGlideModuleError always throws; this statement only lets the catch branch end
            // without a value for newInstance.
            throw null;
        } catch (IllegalAccessException exception) {
            throwGlideModuleError(cls, exception);
            throw null;
        } catch (NoSuchMethodException exception) {
            throwGlideModuleError(cls, exception);
            throw null;
        } catch (InvocationTargetException exception) {
            throwGlideModuleError(cls, exception);
            throw null;
        }
        // Any instance that could be created is reported as a type mismatch.
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + newInstance);
    }

    /**
     * An empty input fails with NegativeArraySizeException, because the result is one slot
     * shorter.
     */
    public static final Object[] removeElement(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 1, array.length);
        return result;
    }

    public static void throwGlideModuleError(Class cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    public static FendaTo parseCar(JSONObject json) {
        FendaTo fendaTo = new FendaTo();
        Boolean bool = Boolean.FALSE;
        fendaTo.selected = bool;
        fendaTo.numberFormat = NumberFormat.getInstance();
        fendaTo.hasFeaturedSource = bool;
        fendaTo.locationInfo = new LocationInfo();
        // The defaults above are set before parsing starts, so a listing returned after a parse
        // failure still has selected and hasFeaturedSource set to false, a number format and an
        // empty LocationInfo.
        try {
            fendaTo.brand = json.getString("brand");
            // The result is discarded, but the call still requires the key; if "color" is missing,
            // every field after it is left unset.
            json.getString("color");
            // A JSON null engine size is stored as an empty string, but an absent key still throws
            // and ends parsing.
            if (json.isNull("engine_size")) {
                fendaTo.engineSize = "";
            } else {
                fendaTo.engineSize = json.getString("engine_size");
            }
            fendaTo.fuel = json.getString("fuel");
            fendaTo.gearType = json.getString("gear_type");
            fendaTo.headline = json.getString("headline");
            fendaTo.modelName = json.getString("model_name");
            fendaTo.sellerKind = json.getString("seller_kind");
            fendaTo.fuelEconomy = json.getString("localized_fuel_economy");
            fendaTo.energyConsumption = json.getString("energy_consumption");
            fendaTo.electricDriveRange = json.getString("localized_electric_drive_range");
            json.getString("localized_electric_drive_range_real");
            json.getString("electric_drive_range_rating");
            fendaTo.distance = json.getString("distance");
            fendaTo.location = json.getString("location");
            json.getString("airbags");
            fendaTo.rating = json.getString("au_rating");
            fendaTo.hp = json.getString("hp");
            fendaTo.kw = json.getString("kw");
            fendaTo.id = json.getString("id");
            fendaTo.km = json.getString("localized_km");
            fendaTo.laytime = json.getString("laytime");
            fendaTo.price = json.getString("price");
            fendaTo.predictedPrice = json.getString("predicted_price");
            fendaTo.year = json.getString("year");
            fendaTo.priceChange = json.getString("price_change");
            fendaTo.daysSinceLastPriceChange = json.getInt("days_since_last_price_change");
            json.getString("price_history_mobile_url");
            fendaTo.listingUrl = json.getString("jaldero_url");
            fendaTo.emissionsDescription = json.getString("emissions_description");
            json.getBoolean("is_rare");
            fendaTo.isElectric = json.getBoolean("is_electric");
            fendaTo.belongsToUser = json.getBoolean("belongs_to_user");
            json.getBoolean("is_auction_car");
            fendaTo.country = json.getString("country");
            // get throws when the key is absent, which ends parsing, while a JSON null or any
            // non-object value leaves the explanation's title and text null.
            Object explanationValue = json.get("missing_valuation_explanation");
            JSONObject explanationJson = explanationValue instanceof JSONObject ? (JSONObject) explanationValue : null;
            String explanationTitle = explanationJson != null ? explanationJson.getString("rating_result_title") : null;
            String explanationText = explanationJson != null ? explanationJson.getString("rating_result_explanation") : null;
            fendaTo.valuationExplanation = new DealerInfo(explanationTitle, explanationText, false);
            fendaTo.latitude = json.getString("latitude");
            fendaTo.longitude = json.getString("longitude");
            fendaTo.variant = json.getString("variant");
            fendaTo.regMonth = json.getString("reg_month");
            if (!json.isNull("body")) {
                json.getString("body");
            }
            fendaTo.hasFeaturedSource = json.getBoolean("has_featured_source");
            // Missing CO2 emission and efficiency class become "-", while a missing co2_class
            // becomes an empty string; dashToNull relies on the "-" form.
            if (json.isNull("co2_emission")) {
                fendaTo.co2Emission = "-";
            } else {
                fendaTo.co2Emission = json.getString("co2_emission");
            }
            if (json.isNull("co2_efficiency_class")) {
                fendaTo.co2EfficiencyClass = "-";
            } else {
                fendaTo.co2EfficiencyClass = json.getString("co2_efficiency_class");
            }
            if (json.isNull("co2_class")) {
                fendaTo.co2Class = "";
            } else {
                fendaTo.co2Class = json.getString("co2_class");
            }
            if (json.isNull("available_for_online_sales")) {
                fendaTo.availableForOnlineSales = bool;
            } else {
                fendaTo.availableForOnlineSales = Boolean.valueOf(json.getBoolean("available_for_online_sales"));
            }
            if (json.isNull("available_for_online_sales_text")) {
                fendaTo.availableForOnlineSalesText = "";
            } else {
                fendaTo.availableForOnlineSalesText = json.getString("available_for_online_sales_text");
            }
            if (json.isNull("paid_click")) {
                fendaTo.paidClick = bool;
            } else {
                fendaTo.paidClick = Boolean.valueOf(json.getBoolean("paid_click"));
            }
            ArrayList adverts = new ArrayList();
            // This inner catch is separate, so a bad advert keeps the adverts read before it, and
            // parsing of the remaining fields still continues.
            try {
                JSONArray advertsJson = json.getJSONArray("adverts");
                for (int index = 0; index < advertsJson.length(); index++) {
                    adverts.add(AppHelpers.parseSourceInfo(advertsJson.getJSONObject(index)));
                }
            } catch (JSONException ignored) {
            }
            fendaTo.adverts = adverts;
            fendaTo.highlightedAdvert = AppHelpers.parseSourceInfo(json.getJSONObject("highlighted_advert"));
            List images = AppUtils2.parseImages(json);
            LocationInfo locationInfo = fendaTo.locationInfo;
            locationInfo.images = images;
            ArrayList activeApps = new ArrayList();
            // As with adverts, a bad entry keeps the apps parsed so far and does not stop the rest
            // of the listing.
            try {
                JSONArray appsJson = json.getJSONArray("active_apps");
                for (int index = 0; index < appsJson.length(); index++) {
                    JSONObject appJson = appsJson.getJSONObject(index);
                    Intrinsics.checkNotNullExpressionValue(appJson, "jsonApps.getJSONObject(i)");
                    activeApps.add(AppsFactory.appFromJSONObject(appJson));
                }
            } catch (JSONException ignored) {
            }
            fendaTo.activeApps = activeApps;
            fendaTo.historicPrices = AppHelpers.parseHistoricPrices(json);
            ArrayList featuredAttributes = new ArrayList();
            // Unlike the two lists above, this has no inner catch; a missing "featured_attributes"
            // lands in the outer catch and leaves featuredAttributes unset.
            JSONArray attributesJson = json.getJSONArray("featured_attributes");
            for (int index = 0; index < attributesJson.length(); index++) {
                featuredAttributes.add(attributesJson.getString(index));
            }
            fendaTo.featuredAttributes = featuredAttributes;
        } catch (JSONException exception) {
            Log.d("", exception.getLocalizedMessage());
        }
        return fendaTo;
    }

    public static ArrayList parseCars(JSONObject json) {
        ArrayList cars = new ArrayList();
        try {
            JSONArray carsJson = json.getJSONArray("cars");
            for (int index = 0; index < carsJson.length(); index++) {
                cars.add(parseCar(carsJson.getJSONObject(index)));
            }
        } catch (Exception ignored) {
        }
        return cars;
    }

    /**
     * Only the first count entries are checked; a count larger than the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void checkNotNullElements(int count, Object[] array) {
        for (int index = 0; index < count; index++) {
            if (array[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * The message is formatted only when the check fails.
     */
    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(template, args));
        }
    }

    /**
     * Any failure, including a malformed key, a bad signature string or an unsupported algorithm,
     * is reported as false rather than thrown.
     */
    public static final boolean verifySignature(PublicKey publicKey, String data, String signature) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(signature, "signature");
        try {
            Signature instance = Signature.getInstance("SHA256withRSA");
            instance.initVerify(publicKey);
            byte[] bytes = data.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            instance.update(bytes);
            // The signature must be Base64 in the URL-safe alphabet (flag 8), not the default
            // alphabet used for the key.
            byte[] decode = Base64.decode(signature, 8);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(signature, Base64.URL_SAFE)");
            return instance.verify(decode);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * A failure while handing the task to the executor is passed to taskSource instead of being
     * thrown to the caller.
     */
    public static K9.d_2 executeAsync(Executor executor, Callable callable) {
        J9.e_2 taskSource = new J9.e_2();
        try {
            executor.execute(new E7.o_2(taskSource, 18, callable));
        } catch (Exception exception) {
            taskSource.a(exception);
        }
        return taskSource.a;
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    // Returns the five bits of value that start at the given shift.
    public static final int extractBits(int value, int shift) {
        // For example, value 992 with shift 5 gives 31; the mask keeps the result within 0..31
        // even for negative values.
        return (value >> shift) & 31;
    }

    public static final boolean handleFlushResponse(ia.i response, ea.b_2 batch) {
        int statusCode = response.a;
        // Status codes below 400 are logged as a retry and return false; only 413 with a batch
        // size above 1 shrinks the batch, and every other code, including 413 at size 1, returns
        // true.
        if (statusCode < 400) {
            batch.l_2.a("Flushing failed with " + statusCode + ", let's try again soon.");
            return false;
        }
        if (statusCode == 413 && batch.h > 1) {
            // Both limits are halved, rounding down, and kept at least 1.
            int flushSize = batch.h;
            // For example, a batch size of 7 becomes 3 and a size of 2 becomes 1; an upload size
            // of -3 floors to -2 and is then raised to 1.
            int halfFlushSize = flushSize / 2;
            batch.h = Math.max((flushSize ^ 2) < 0 && halfFlushSize * 2 != flushSize ? halfFlushSize - 1 : halfFlushSize, 1);
            int uploadSize = batch.f;
            int halfUploadSize = uploadSize / 2;
            batch.f = Math.max((uploadSize ^ 2) < 0 && halfUploadSize * 2 != uploadSize ? halfUploadSize - 1 : halfUploadSize, 1);
            batch.l_2.a("Flushing failed with " + statusCode + ", let's try again with a smaller batch.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * "-" is the placeholder that parseCar stores for missing CO2 values; a null argument throws
     * NullPointerException.
     */
    public static final String dashToNull(String str) {
        if (str.equals("-")) {
            return null;
        }
        return str;
    }

    public static final boolean isSameInt(int first, int second) {
        return first == second;
    }

    public static ArrayList parseListings(JSONObject json) {
        ArrayList listings = new ArrayList();
        try {
            JSONArray listingsJson = json.getJSONArray("listings");
            for (int index = 0; index < listingsJson.length(); index++) {
                // Nested arrays become one inner list per group and plain objects are added
                // directly, so the result mixes FendaTo objects and lists of them.
                if (listingsJson.get(index) instanceof JSONArray) {
                    ArrayList group = new ArrayList();
                    JSONArray groupJson = listingsJson.getJSONArray(index);
                    for (int groupIndex = 0; groupIndex < groupJson.length(); groupIndex++) {
                        group.add(parseCar(groupJson.getJSONObject(groupIndex)));
                    }
                    // Groups with no entries are dropped, so the result never holds an empty inner
                    // list.
                    if (group.size() > 0) {
                        listings.add(group);
                    }
                } else {
                    listings.add(parseCar(listingsJson.getJSONObject(index)));
                }
            }
        } catch (Exception ignored) {
        }
        return listings;
    }

    /**
     * Both the empty string and the literal text "null" map to null.
     */
    public static final String emptyToNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() == 0 || str.equals("null")) {
            return null;
        }
        return str;
    }

    /**
     * Newlines and the PEM header and footer are removed so that only the Base64 body of the X.509
     * key remains.
     */
    public static final PublicKey parsePublicKey(String str) throws NoSuchAlgorithmException, InvalidKeySpecException {
        String keyBody = StringsKt.replace(StringsKt.replace(StringsKt.replace(str, "\n", "", false), "-----BEGIN PUBLIC KEY-----", "", false), "-----END PUBLIC KEY-----", "", false);
        // Flag 0 is the default Base64 alphabet, unlike the URL-safe one used for signatures.
        byte[] decode = Base64.decode(keyBody, 0);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(pubKeyString, Base64.DEFAULT)");
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decode);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey generatePublic = keyFactory.generatePublic(x509EncodedKeySpec);
        Intrinsics.checkNotNullExpressionValue(generatePublic, "kf.generatePublic(x509publicKey)");
        return generatePublic;
    }

    public static final String fetchOpenIdKey(String kid) throws InterruptedException, MalformedURLException {
        Intrinsics.checkNotNullParameter(kid, "kid");
        v_2 facebookSdk = v_2.a_2;
        URL url = new URL("https", "www." + v_2.q, "/.well-known/oauth/openid/keys/");
        ReentrantLock reentrantLock = new ReentrantLock();
        Condition condition = reentrantLock.newCondition();
        Ref.ObjectRef keyHolder = new Ref.ObjectRef();
        v_2.c().execute(new OpenIdKeyFetcher(url, keyHolder, kid, reentrantLock, condition));
        // The lock is taken after the fetcher has been submitted, and the calling thread then
        // waits here.
        reentrantLock.lock();
        try {
            // The wait ends after at most 5000 ms whether or not the fetcher signalled, and
            // whatever keyHolder holds at that point is returned.
            condition.await(5000L, TimeUnit.MILLISECONDS);
            reentrantLock.unlock();
            return (String) keyHolder.element;
        } catch (Throwable throwable) {
            reentrantLock.unlock();
            throw throwable;
        }
    }

    /**
     * True is written as "1" and false as "0".
     */
    public static String booleanToString(boolean value) {
        return value ? "1" : "0";
    }

    public static final void logFeatureAnalysis(Throwable throwable) {
        // The method does nothing unless debugEnabled is set and a throwable is given.
        if (debugEnabled && throwable != null) {
            HashSet hashSet = new HashSet();
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "e.stackTrace");
            for (StackTraceElement stackTraceElement : stackTrace) {
                String className = stackTraceElement.getClassName();
                HashMap featureMapping;
                // The shared map is filled only once, under the t_2.a lock, the first time it is
                // found empty.
                synchronized (t_2.a) {
                    featureMapping = t_2.b;
                    if (featureMapping.isEmpty()) {
                        featureMapping.put(r_2.AAM, new String[]{"com.facebook.appevents.aam."});
                        featureMapping.put(r_2.CodelessEvents, new String[]{"com.facebook.appevents.codeless."});
                        featureMapping.put(r_2.CloudBridge, new String[]{"com.facebook.appevents.cloudbridge."});
                        featureMapping.put(r_2.ErrorReport, new String[]{"com.facebook.internal.instrument.errorreport."});
                        featureMapping.put(r_2.AnrReport, new String[]{"com.facebook.internal.instrument.anrreport."});
                        featureMapping.put(r_2.PrivacyProtection, new String[]{"com.facebook.appevents.ml."});
                        featureMapping.put(r_2.SuggestedEvents, new String[]{"com.facebook.appevents.suggestedevents."});
                        featureMapping.put(r_2.RestrictiveDataFiltering, new String[]{"com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"});
                        featureMapping.put(r_2.IntelligentIntegrity, new String[]{"com.facebook.appevents.integrity.IntegrityManager"});
                        featureMapping.put(r_2.ProtectedMode, new String[]{"com.facebook.appevents.integrity.ProtectedModeManager"});
                        featureMapping.put(r_2.MACARuleMatching, new String[]{"com.facebook.appevents.integrity.MACARuleMatchingManager"});
                        featureMapping.put(r_2.EventDeactivation, new String[]{"com.facebook.appevents.eventdeactivation."});
                        featureMapping.put(r_2.OnDeviceEventProcessing, new String[]{"com.facebook.appevents.ondeviceprocessing."});
                        featureMapping.put(r_2.IapLogging, new String[]{"com.facebook.appevents.iap."});
                        featureMapping.put(r_2.Monitoring, new String[]{"com.facebook.internal.logging.monitor"});
                    }
                }
                // The feature is the first one with a package prefix that matches the class name.
                r_2 feature = r_2.Unknown;
                // Iteration follows the HashMap's order, so if a class name matched prefixes of
                // two features, which one wins is not fixed.
                Iterator iterator = featureMapping.entrySet().iterator();
                search:
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String[] prefixes = (String[]) entry.getValue();
                    for (String prefix : prefixes) {
                        if (StringsKt.startsWith(className, prefix, false)) {
                            feature = (r_2) entry.getKey();
                            break search;
                        }
                    }
                }
                if (feature != r_2.Unknown) {
                    v_2.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString("FBSDKFeature" + feature, "16.3.0").apply();
                    // The set removes duplicates, so a feature seen in many frames is reported
                    // only once.
                    hashSet.add(feature.toString());
                }
            }
            v_2 facebookSdk = v_2.a_2;
            // A report is written only when M_2.c() is true and at least one known feature was
            // found.
            if (M_2.c() && !hashSet.isEmpty()) {
                JSONArray jsonArray = new JSONArray(hashSet);
                o5.c_2 analysisData = new o5.c_2();
                analysisData.b = o5.a.Analysis;
                // The timestamp is in whole seconds, so the file name has the form
                // "analysis_log_<seconds>.json".
                Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
                analysisData.g = timestamp;
                analysisData.c = jsonArray;
                String fileName = new StringBuffer().append("analysis_log_").append(String.valueOf(timestamp)).append(".json").toString();
                Intrinsics.checkNotNullExpressionValue(fileName, "StringBuffer()\n            .append(InstrumentUtility.ANALYSIS_REPORT_PREFIX)\n            .append(timestamp.toString())\n            .append(\".json\")\n            .toString()");
                analysisData.a = fileName;
                analysisData.b();
            }
        }
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File file;
        String externalStorageState;
        // If reading the storage state fails, the empty string is used, which counts as not
        // mounted.
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException ignored) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError ignored) {
            externalStorageState = "";
        }
        // External storage is used only when it is preferred, reported as "mounted", and the write
        // permission check returns 0 (granted).
        if (preferExternal && "mounted".equals(externalStorageState) && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            File androidDir = new File(Environment.getExternalStorageDirectory(), "Android");
            File appDir = new File(new File(androidDir, "data"), context.getPackageName());
            file = new File(appDir, "cache");
            // ".nomedia" is created only together with a new directory; an existing directory is
            // used as it is.
            if (!file.exists()) {
                if (file.mkdirs()) {
                    try {
                        new File(file, ".nomedia").createNewFile();
                    } catch (IOException ignored) {
                        Transliterator.log(4, null, "Can't create \".nomedia\" file in application external cache directory");
                    }
                } else {
                    Transliterator.log(5, null, "Unable to create external cache directory");
                    // A directory that cannot be created falls through to the internal cache
                    // directory.
                    file = null;
                }
            }
        } else {
            file = null;
        }
        if (file == null) {
            file = context.getCacheDir();
        }
        // This hard-coded path is a last resort for when getCacheDir returns null.
        if (file == null) {
            String cachePath = "/data/data/" + context.getPackageName() + "/cache/";
            Transliterator.log(5, null, "Can't define system cache directory! '%s' will be used.", cachePath);
            file = new File(cachePath);
        }
        return file;
    }

    /**
     * If the plain name is not found, the backtick-quoted name is tried, and an
     * IllegalArgumentException is thrown if neither exists.
     */
    public static int getColumnIndexSafe(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        return cursor.getColumnIndexOrThrow("`" + str + "`");
    }

    @Override
    public int hashCode() {
        // For classId 11 the hash comes from toString, so it matches the class-name string used
        // there.
        return classId != 11 ? super.hashCode() : toString().hashCode();
    }

    @Override
    public String toString() {
        // Only classId 11 uses the class name; all other ids keep Object's default.
        if (classId != 11) {
            return super.toString();
        }
        String name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        Intrinsics.checkNotNull(name);
        return name;
    }
}
