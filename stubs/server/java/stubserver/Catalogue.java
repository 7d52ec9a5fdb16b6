/*
 * Part of the stand-in server (see StubServer): the cars of data/cars.json and the settings of
 * data/config.json, and what is computed from them for a request: search criteria with their
 * options, filtered, sorted and paged results, counts, similar cars and the cars' JSON in the
 * fields the app's parsers read.
 */
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class Catalogue {
    final List<Map<String, Object>> cars;
    final Map<String, Object> config;

    @SuppressWarnings("unchecked")
    Catalogue() {
        cars = (List<Map<String, Object>>) Json.parse(read("cars.json"));
        config = (Map<String, Object>) Json.parse(read("config.json"));
    }

    private static String read(String name) {
        try (InputStream in = Catalogue.class.getResourceAsStream("/" + name)) {
            if (in == null) {
                throw new IllegalStateException(name + " is not on the class path (stubs/server/data)");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- values of a car ----

    static String str(Map<String, Object> car, String key) {
        Object value = car.get(key);
        return value == null ? null : value.toString();
    }

    static long num(Map<String, Object> car, String key) {
        Object value = car.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    Map<String, Object> car(String id) {
        for (Map<String, Object> car : cars) {
            if (String.valueOf(car.get("id")).equals(id)) {
                return car;
            }
        }
        return null;
    }

    List<Map<String, Object>> inCountry(String country) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> car : cars) {
            if (country.equals(car.get("country"))) {
                list.add(car);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> localized(String country) {
        Map<String, Object> all = (Map<String, Object>) config.get("localized");
        Object own = all.get(country);
        return (Map<String, Object>) (own != null ? own : all.get("de"));
    }

    @SuppressWarnings("unchecked")
    List<List<Object>> postcodes(String country) {
        Object list = ((Map<String, Object>) config.get("postcodes")).get(country);
        return list == null ? new ArrayList<>() : (List<List<Object>>) list;
    }

    // ---- search: filter, sort, page ----

    /** Parameter names lose their "[]" parts, so s[fuel_types][] and s[fuel_types] are one key. */
    static Map<String, List<String>> searchParams(Map<String, List<String>> params) {
        Map<String, List<String>> search = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            String key = entry.getKey().replace("[]", "");
            for (String value : entry.getValue()) {
                if (value != null && !value.isEmpty()) {
                    search.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
        }
        return search;
    }

    List<Map<String, Object>> search(String country, Map<String, List<String>> params) {
        Map<String, List<String>> s = searchParams(params);
        double[] origin = origin(country, first(s, "s[close_to_postcode]"));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> car : inCountry(country)) {
            if (matches(car, s, origin)) {
                result.add(car);
            }
        }
        result.sort(order(first(s, "s[order_by]")));
        return result;
    }

    static String first(Map<String, List<String>> s, String key) {
        List<String> values = s.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static boolean in(Map<String, List<String>> s, String key, String value) {
        List<String> values = s.get(key);
        if (values == null) {
            return true;
        }
        for (String v : values) {
            for (String part : v.split(",")) {
                if (part.trim().equalsIgnoreCase(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean between(Map<String, List<String>> s, String min, String max, long value) {
        try {
            String low = first(s, min);
            String high = first(s, max);
            return (low == null || value >= Double.parseDouble(low)) && (high == null || value <= Double.parseDouble(high));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private boolean matches(Map<String, Object> car, Map<String, List<String>> s, double[] origin) {
        String brand = str(car, "brand");
        String model = str(car, "model");
        if (!in(s, "s[brand]", brand) || !in(s, "s[model_name]", model)) {
            return false;
        }
        // s[brands_models][][brand] and [model_name]: a brand's models narrow only that brand
        List<String> brands = s.get("s[brands_models][brand]");
        if (brands != null) {
            if (!in(s, "s[brands_models][brand]", brand)) {
                return false;
            }
            List<String> models = s.getOrDefault("s[brands_models][model_name]", Collections.emptyList());
            boolean brandHasModel = false;
            for (String m : models) {
                for (Map<String, Object> other : cars) {
                    brandHasModel |= brand.equals(other.get("brand")) && m.equalsIgnoreCase(str(other, "model"));
                }
            }
            if (brandHasModel && !in(s, "s[brands_models][model_name]", model)) {
                return false;
            }
        }
        long price = num(car, "price");
        if (!between(s, "s[min_price]", "s[max_price]", price)
                || !between(s, "s[min_year]", "s[max_year]", num(car, "year"))
                || !between(s, "s[min_km]", "s[max_km]", num(car, "km"))
                || !between(s, "s[min_hp]", "s[max_hp]", num(car, "hp"))
                || !between(s, "s[min_electric_drive_range]", "s[max_electric_drive_range]", num(car, "electric_range"))
                || !between(s, null, "s[max_days_on_sale]", num(car, "days_on_sale"))) {
            return false;
        }
        // the filter screen's fuel options give electric as "El"
        boolean fuel = in(s, "s[fuel_types]", str(car, "fuel")) || "Electric".equals(car.get("fuel")) && in(s, "s[fuel_types]", "El");
        if (!fuel || !in(s, "s[body_types]", str(car, "body"))
                || !in(s, "s[colors]", str(car, "color")) || !in(s, "s[seller_kind]", str(car, "seller_kind"))
                || !in(s, "s[with_ratings]", str(car, "rating")) || !in(s, "s[doors_in]", str(car, "doors"))
                || !in(s, "s[region]", str(car, "region")) || !in(s, "s[in_regions]", str(car, "region"))) {
            return false;
        }
        if ("1".equals(first(s, "s[has_auto_gear]")) && !"Automatic".equals(car.get("gear"))) {
            return false;
        }
        if ("1".equals(first(s, "s[available_for_online_sales]")) && !Boolean.TRUE.equals(car.get("online_sale"))) {
            return false;
        }
        // equipment: s[has_<item>]=1 for each ticked item of the filter screen's equipment options
        for (String item : equipment()) {
            if ("1".equals(first(s, equipmentKey(item))) && !((List<?>) car.get("equipment")).contains(item)) {
                return false;
            }
        }
        String economy = first(s, "s[localized_fuel_economy_limit]");
        if (economy != null && (car.get("consumption") == null || ((Number) car.get("consumption")).doubleValue() > Double.parseDouble(economy))) {
            return false;
        }
        String reduction = first(s, "s[min_price_reduction_percent]");
        if (reduction != null && reductionPercent(car) < Double.parseDouble(reduction)) {
            return false;
        }
        String key = first(s, "s[key]");
        if (key != null && !(headline(car) + " " + car.get("variant")).toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) {
            return false;
        }
        if (origin != null) {
            String meters = first(s, "s[distance_in_meters]");
            return meters == null || distanceKm(car, origin) * 1000 <= Double.parseDouble(meters);
        }
        return true;
    }

    /** Every item of equipment the cars have, by name. */
    Set<String> equipment() {
        Set<String> names = new TreeSet<>();
        for (Map<String, Object> car : cars) {
            for (Object item : (List<?>) car.get("equipment")) {
                names.add(item.toString());
            }
        }
        return names;
    }

    /** "Heated seats" is s[has_heated_seats]. */
    static String equipmentKey(String item) {
        return "s[has_" + item.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_") + "]";
    }

    @SuppressWarnings("unchecked")
    static double reductionPercent(Map<String, Object> car) {
        List<Object> history = (List<Object>) car.get("price_history");
        double firstPrice = ((Number) history.get(0)).doubleValue();
        return (firstPrice - num(car, "price")) * 100 / firstPrice;
    }

    double[] origin(String country, String postcode) {
        if (postcode == null) {
            return null;
        }
        for (List<Object> entry : postcodes(country)) {
            if (postcode.trim().startsWith(entry.get(0).toString())) {
                return new double[]{((Number) entry.get(3)).doubleValue(), ((Number) entry.get(4)).doubleValue()};
            }
        }
        return null;
    }

    static double distanceKm(Map<String, Object> car, double[] origin) {
        double lat1 = Math.toRadians(origin[0]);
        double lat2 = Math.toRadians(((Number) car.get("latitude")).doubleValue());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(((Number) car.get("longitude")).doubleValue() - origin[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * s[order_by] holds the site's SQL-like order ("cars.price asc, cars.created_at DESC"); known
     * columns sort, others (featuring_score, greatest(...)) are passed over. Default: newest first.
     */
    static Comparator<Map<String, Object>> order(String orderBy) {
        Comparator<Map<String, Object>> comparator = null;
        for (String part : (orderBy == null ? "cars.created_at desc" : orderBy).split(",")) {
            String[] words = part.trim().toLowerCase(Locale.ROOT).replace("cars.", "").split("\\s+");
            String column;
            switch (words[0]) {
                case "price": column = "price"; break;
                case "predicted_price": column = "predicted_price"; break;
                case "au_rating": column = "rating"; break;
                case "year": column = "year"; break;
                case "km": case "mileage": column = "km"; break;
                case "hp": column = "hp"; break;
                case "created_at": column = "created_at"; break;
                default: continue;
            }
            boolean descending = words.length > 1 && words[1].equals("desc");
            // created_at is counted back from days_on_sale: fewer days on sale is newer
            Comparator<Map<String, Object>> next = column.equals("created_at")
                    ? Comparator.comparingLong(car -> -num(car, "days_on_sale"))
                    : Comparator.comparingLong(car -> num(car, column));
            if (descending) {
                next = next.reversed();
            }
            comparator = comparator == null ? next : comparator.thenComparing(next);
        }
        Comparator<Map<String, Object>> byId = Comparator.comparingLong(car -> num(car, "id"));
        return comparator == null ? byId : comparator.thenComparing(byId);
    }

    static <T> List<T> page(List<T> list, Map<String, List<String>> params) {
        int perPage = intParam(params, "cars_per_page", 10);
        int page = Math.max(1, intParam(params, "page", 1));
        int from = Math.min(list.size(), (page - 1) * perPage);
        return list.subList(from, Math.min(list.size(), from + perPage));
    }

    /** A key sent more than once counts with its last value (a dealer page's query grows a page per load). */
    static int intParam(Map<String, List<String>> params, String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key).get(params.get(key).size() - 1));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Cars of the same country and body type, nearest in price first. */
    List<Map<String, Object>> similar(Map<String, Object> car, int count) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> other : inCountry(str(car, "country"))) {
            if (other != car && other.get("body").equals(car.get("body"))) {
                list.add(other);
            }
        }
        long price = num(car, "price");
        list.sort(Comparator.comparingLong((Map<String, Object> other) -> Math.abs(num(other, "price") - price))
                .thenComparingLong(other -> num(other, "id")));
        return list.subList(0, Math.min(count, list.size()));
    }

    Set<String> websites(String country) {
        Set<String> names = new TreeSet<>();
        for (Map<String, Object> car : inCountry(country)) {
            for (Object name : (List<?>) car.get("adverts")) {
                names.add(name.toString());
            }
        }
        return names;
    }

    // ---- the app config with its search criteria, computed from the cars of the country ----

    @SuppressWarnings("unchecked")
    Map<String, Object> appConfig(String country) {
        Map<String, Object> localized = localized(country);
        String any = (String) localized.get("any");
        String currency = (String) localized.get("currency");
        List<Map<String, Object>> own = inCountry(country);
        List<Object> criteria = new ArrayList<>();
        criteria.add(criterion("Country", "country", "country", null, config.get("countries")));

        Map<String, Set<String>> models = new TreeMap<>();
        for (Map<String, Object> car : own) {
            models.computeIfAbsent(str(car, "brand"), b -> new TreeSet<>()).add(str(car, "model"));
        }
        List<Object> brandValues = new ArrayList<>();
        brandValues.add(map((String) localized.get("all"), new ArrayList<>()));
        for (Map.Entry<String, Set<String>> brand : models.entrySet()) {
            List<Object> modelValues = new ArrayList<>();
            modelValues.add(map((String) localized.get("all"), ""));
            for (String model : brand.getValue()) {
                modelValues.add(map(model, model));
            }
            brandValues.add(map(brand.getKey(), modelValues));
        }
        Map<String, Object> brandModel = criterion("Brand and model", "brand_model", "s[brand]", "s[model_name]", brandValues);
        brandModel.put("brand_search_key", "s[brand]");
        brandModel.put("model_name_search_key", "s[model_name]");
        criteria.add(brandModel);

        Map<String, Object> steps = (Map<String, Object>) config.get("price_steps");
        criteria.add(range("Price", "price", any, currency + " ", "", (List<Object>) steps.get(country)));
        TreeSet<Long> years = new TreeSet<>();
        for (Map<String, Object> car : own) {
            years.add(num(car, "year"));
        }
        criteria.add(range("Year", "year", any, "", "", new ArrayList<Object>(years)));
        criteria.add(range("Mileage", "km", any, "", " km", (List<Object>) config.get("km_steps")));
        criteria.add(range("Horsepower", "hp", any, "", " HP", (List<Object>) config.get("hp_steps")));
        criteria.add(choices("Fuel", "s[fuel_types]", any, own, "fuel"));
        criteria.add(choices("Body type", "s[body_types]", any, own, "body"));
        criteria.add(choices("Rating", "s[with_ratings]", any, own, "rating"));
        criteria.add(choices("Seller", "s[seller_kind]", any, own, "seller_kind"));
        criteria.add(criterion("Automatic gear", "on_off", "s[has_auto_gear]", null,
                Arrays.asList(option("Off", ""), option("On", "1"))));

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("search_criteria", criteria);
        result.put("sort_criteria", config.get("sort_criteria"));
        result.put("localized", localized);
        result.put("tracking_ids", new LinkedHashMap<>());
        result.put("list_your_car_url", config.get("list_your_car_url"));
        result.put("manage_your_cars_url", config.get("manage_your_cars_url"));
        result.put("privacy_policy_url", config.get("privacy_policy_url"));
        return result;
    }

    /**
     * The app config of the newer app (/app_config_v3): its filter screen lays the criteria out in
     * sections by position, so after the country they come in this order: brand and model, postcode,
     * year, price, fuel (with fuel economy and electric range, shown by the fuel picked), body
     * type, mileage, horsepower, rating, fuel economy, automatic gear, online sale, colour,
     * equipment, doors, seller, electric range, region. The options the screen lists as a row of picks start
     * with "any", which clears the picks.
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> appConfigV3(String country) {
        Map<String, Object> result = appConfig(country);
        List<Object> v2 = (List<Object>) result.get("search_criteria");
        Map<String, Object> localized = localized(country);
        String any = (String) localized.get("any");
        String currency = (String) localized.get("currency");
        List<Map<String, Object>> own = inCountry(country);
        Map<String, Object> steps = (Map<String, Object>) config.get("price_steps");
        TreeSet<Long> years = new TreeSet<>();
        for (Map<String, Object> car : own) {
            years.add(num(car, "year"));
        }
        List<Object> criteria = new ArrayList<>();
        criteria.add(v2.get(0));
        // the newer app sends brands and models as s[brands_models] (BrandModelFilter.buildSelectionMap)
        // and finds the brand criterion of a query by that key
        Map<String, Object> brandModel = new LinkedHashMap<>((Map<String, Object>) v2.get(1));
        brandModel.put("brand_search_key", "s[brands_models]");
        criteria.add(brandModel);
        criteria.add(map("type", "zipcode"));
        criteria.add(range("Year", "year", any, "", "", new ArrayList<Object>(years)));
        criteria.add(range("Price", "price", any, currency + " ", "", (List<Object>) steps.get(country)));
        Map<String, Object> fuel = several("Fuel", "s[fuel_types]", any, own, "fuel");
        for (Map<String, Object> option : (List<Map<String, Object>>) fuel.get("values")) {
            if ("Electric".equals(option.get("value"))) {
                option.put("value", "El");
            }
        }
        criteria.add(fuel);
        criteria.add(several("Body type", "s[body_types]", any, own, "body"));
        criteria.add(range("Mileage", "km", any, "", " km", (List<Object>) config.get("km_steps")));
        criteria.add(range("Horsepower", "hp", any, "", " HP", (List<Object>) config.get("hp_steps")));
        List<Object> ratings = new ArrayList<>();
        ratings.add(option(any, ""));
        for (int rating = 5; rating >= 1; rating--) {
            ratings.add(option(String.valueOf(rating), String.valueOf(rating)));
        }
        criteria.add(criterion("Rating", "multiple_values", "s[with_ratings]", null, ratings));
        List<Object> economy = new ArrayList<>();
        economy.add(option(any, ""));
        for (int litres = 4; litres <= 8; litres++) {
            economy.add(option(String.valueOf(litres), litres));
        }
        criteria.add(criterion("Fuel economy", "single_value", "s[localized_fuel_economy_limit]", null, economy));
        criteria.add(criterion("Automatic gear", "on_off", "s[has_auto_gear]", null, Arrays.asList(option("Off", ""), option("On", "1"))));
        criteria.add(criterion("Online sale", "on_off", "s[available_for_online_sales]", null, Arrays.asList(option("Off", ""), option("On", "1"))));
        criteria.add(several("Colour", "s[colors]", null, own, "color"));
        List<Object> equipment = new ArrayList<>();
        for (String item : equipment()) {
            Map<String, Object> option = option(item, item);
            option.put("search_key", equipmentKey(item));
            option.put("search_value", "1");
            equipment.add(option);
        }
        criteria.add(criterion("Equipment", "feature", "s[equipment]", null, equipment));
        criteria.add(several("Doors", "s[doors_in]", any, own, "doors"));
        criteria.add(criterion("Seller", "single_value", "s[seller_kind]", null, Arrays.asList(option(any, ""), option("Dealer", "dealer"), option("Private", "private"))));
        criteria.add(range("Electric range", "electric_drive_range", any, "", " km", Arrays.asList((Object) 100, 200, 300, 400, 500)));
        criteria.add(several("Region", "s[in_regions]", any, own, "region"));
        result.put("search_criteria", criteria);
        return result;
    }

    /** A criterion for several picks of a column's values; with any, that option comes first. */
    private static Map<String, Object> several(String name, String key, String any, List<Map<String, Object>> own, String column) {
        Set<String> seen = new TreeSet<>();
        for (Map<String, Object> car : own) {
            seen.add(str(car, column));
        }
        List<Object> values = new ArrayList<>();
        if (any != null) {
            values.add(option(any, ""));
        }
        for (String value : seen) {
            values.add(option(value, value));
        }
        return criterion(name, "multiple_values", key, null, values);
    }

    private static Map<String, Object> criterion(String name, String type, String key, String secondKey, Object values) {
        Map<String, Object> criterion = new LinkedHashMap<>();
        criterion.put("name", name);
        criterion.put("type", type);
        criterion.put("search_key", key);
        if (secondKey != null) {
            criterion.put("second_search_key", secondKey);
        }
        criterion.put("values", values);
        return criterion;
    }

    private static Map<String, Object> range(String name, String column, String any, String prefix, String suffix, List<Object> steps) {
        NumberFormat format = NumberFormat.getIntegerInstance(Locale.GERMANY);
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        first.add(option(any, 0));
        second.add(option(any, ""));
        for (Object step : steps) {
            long value = ((Number) step).longValue();
            String label = prefix + (column.equals("year") ? String.valueOf(value) : format.format(value)) + suffix;
            first.add(option(label, value));
            second.add(option(label, String.valueOf(value)));
        }
        Map<String, Object> criterion = criterion(name, "range", "s[min_" + column + "]", "s[max_" + column + "]", null);
        criterion.remove("values");
        criterion.put("first_values", first);
        criterion.put("second_values", second);
        return criterion;
    }

    private static Map<String, Object> choices(String name, String key, String any, List<Map<String, Object>> own, String column) {
        Set<String> seen = new TreeSet<>();
        for (Map<String, Object> car : own) {
            seen.add(str(car, column));
        }
        List<Object> values = new ArrayList<>();
        values.add(option(any, ""));
        for (String value : seen) {
            values.add(option(value, value));
        }
        return criterion(name, "single_value", key, null, values);
    }

    private static Map<String, Object> option(String name, Object value) {
        Map<String, Object> option = map("name", name);
        option.put("value", value);
        return option;
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    // ---- a car as the app reads it (TextFormatter.parseCar, CarFactory.carFromJSONObject) ----

    /** Brand and model; the app adds the variant sent beside it. */
    static String headline(Map<String, Object> car) {
        return car.get("brand") + " " + car.get("model");
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> carJson(Map<String, Object> car, String base, double[] origin, boolean favourite) {
        String id = str(car, "id");
        String country = str(car, "country");
        List<Object> history = (List<Object>) car.get("price_history");
        long price = num(car, "price");
        long previous = history.size() > 1 ? ((Number) history.get(history.size() - 2)).longValue() : price;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("brand", car.get("brand"));
        json.put("color", car.get("color"));
        json.put("engine_size", car.get("engine_size") == null ? null : car.get("engine_size").toString());
        json.put("fuel", car.get("fuel"));
        json.put("gear_type", car.get("gear"));
        json.put("headline", headline(car));
        json.put("model_name", car.get("model"));
        json.put("seller_kind", car.get("seller_kind"));
        json.put("localized_fuel_economy", car.get("consumption") == null ? "-" : car.get("consumption").toString());
        json.put("energy_consumption", car.get("electric_range") == null ? "" : "16.5");
        json.put("localized_electric_drive_range", car.get("electric_range") == null ? null : car.get("electric_range").toString());
        json.put("localized_electric_drive_range_real", car.get("electric_range") == null ? null : String.valueOf(num(car, "electric_range") * 4 / 5));
        json.put("electric_drive_range_rating", car.get("electric_range") == null ? "" : String.valueOf(Math.min(5, num(car, "electric_range") / 100)));
        json.put("distance", origin == null ? "" : Math.round(distanceKm(car, origin)) + " km");
        json.put("location", car.get("postcode") + " " + car.get("city"));
        json.put("airbags", "6");
        json.put("au_rating", str(car, "rating"));
        json.put("hp", str(car, "hp"));
        json.put("kw", String.valueOf(Math.round(num(car, "hp") * 0.7355)));
        json.put("id", id);
        json.put("localized_km", String.valueOf(num(car, "km")));
        json.put("laytime", str(car, "days_on_sale"));
        json.put("price", String.valueOf(price));
        json.put("predicted_price", str(car, "predicted_price"));
        json.put("year", str(car, "year"));
        // a percentage, which the app shows with "%"
        json.put("price_change", String.valueOf(Math.round((price - previous) * 100.0 / previous)));
        json.put("days_since_last_price_change", (int) Math.min(num(car, "days_on_sale"), 3 + num(car, "id") % 20));
        json.put("price_history_mobile_url", base + "/" + country + "/cars/" + id + "/price_history");
        json.put("jaldero_url", base + "/" + country + "/cars/" + id);
        json.put("emissions_description", num(car, "co2") + " g CO2/km");
        json.put("is_rare", Boolean.FALSE);
        json.put("is_electric", "Electric".equals(car.get("fuel")));
        json.put("belongs_to_user", Boolean.FALSE);
        json.put("is_auction_car", Boolean.FALSE);
        json.put("country", country);
        json.put("missing_valuation_explanation", null);
        json.put("latitude", str(car, "latitude"));
        json.put("longitude", str(car, "longitude"));
        json.put("variant", car.get("variant"));
        json.put("reg_month", str(car, "reg_month"));
        json.put("body", car.get("body"));
        json.put("has_featured_source", ((List<?>) car.get("adverts")).size() > 1);
        json.put("co2_emission", str(car, "co2"));
        json.put("co2_efficiency_class", null);
        json.put("co2_class", null);
        json.put("available_for_online_sales", car.get("online_sale"));
        json.put("available_for_online_sales_text", Boolean.TRUE.equals(car.get("online_sale")) ? "Buy online" : "");
        json.put("paid_click", Boolean.FALSE);
        List<Object> adverts = new ArrayList<>();
        int index = 0;
        for (Object source : (List<Object>) car.get("adverts")) {
            Map<String, Object> advert = map("id", num(car, "id") * 10 + index++);
            advert.put("source_name", source);
            // the app appends "&ref=..." to it
            advert.put("url_without_contact_bar", base + "/" + country + "/adverts/" + advert.get("id") + "?car=" + id);
            advert.put("direct_link_enabled", Boolean.TRUE);
            // a dealer's advert comes with the contact bar the app shows under it
            advert.put("contact_bar_url", "dealer".equals(car.get("seller_kind")) ? base + "/" + country + "/adverts/" + advert.get("id") + "/contact_bar" : null);
            adverts.add(advert);
        }
        json.put("adverts", adverts);
        json.put("highlighted_advert", adverts.get(0));
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= num(car, "images"); i++) {
            String url = base + "/images/" + id + "_" + i + ".png";
            Map<String, Object> image = map("app_listing_url", url);
            image.put("main_url", url);
            image.put("medium_url", url);
            image.put("id", id + "_" + i);
            images.add(image);
        }
        json.put("images", images);
        json.put("active_apps", new ArrayList<>());
        json.put("featured_attributes", new ArrayList<Object>(((List<Object>) car.get("equipment")).subList(0, 3)));
        List<Object> prices = new ArrayList<>();
        LocalDate date = LocalDate.of(2025, 6, 1).minusDays(num(car, "days_on_sale"));
        for (int i = 0; i < history.size(); i++) {
            Map<String, Object> entry = map("price", ((Number) history.get(i)).intValue());
            entry.put("date", date.plusDays(i * num(car, "days_on_sale") / history.size()).toString());
            prices.add(entry);
        }
        json.put("historic_prices", prices);
        json.put("is_favourite", favourite);
        return json;
    }

    /** What the details screen loads after the car: its equipment and a list of facts. */
    Map<String, Object> additionalInfo(Map<String, Object> car) {
        Map<String, Object> info = map("equipment", car.get("equipment"));
        List<Object> facts = new ArrayList<>();
        for (String key : Arrays.asList("body", "gear", "doors", "color", "seller_kind", "region")) {
            Map<String, Object> fact = map("name", key);
            fact.put("value", str(car, key));
            facts.add(fact);
        }
        info.put("specifications", facts);
        info.put("description", headline(car) + ", " + car.get("year") + ", " + car.get("color") + ", " + String.join(", ", strings(car.get("equipment"))) + ".");
        return info;
    }

    private static List<String> strings(Object list) {
        List<String> result = new ArrayList<>();
        for (Object o : (List<?>) list) {
            result.add(o.toString());
        }
        return result;
    }
}
