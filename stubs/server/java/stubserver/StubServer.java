/*
 * Stand-in for the car-search product's REST API, which can't be had here. A small
 * working replacement on the JDK's HTTP server: it answers on 127.0.0.1 from the data set in
 * stubs/server/data (cars of two countries, settings), computes counts, filters, sorting and
 * paging from that data and the request, and keeps accounts, sessions, favourites and search
 * agents in memory while it runs. The app reaches it through the system property
 * "jaldero.server" (e.g. http://127.0.0.1:PORT), which every base URL the app builds honours:
 *   {server}/{country}/api/{version or locale}/{endpoint}   the REST API
 *   {server}/{country}/graphql                              GraphQL: carSearchStatistics, aboutSection, depreciationAnalysis
 *   {server}/images/{car}_{n}.png                           a car's pictures (solid placeholders)
 *   {server}/{country}/adverts/{advert}[/contact_bar|/contact] an advert's page, its contact bar, the contact page
 * Start: StubServer.start() (tests, the README's start command) or main() on its own.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * One handler answers every request. It splits the path into country, segment and endpoint, and
 * merges query, form and multipart fields into a single parameter map. route or graphql then
 * builds maps and lists that Json.write prints, and a thrown Status becomes the response code with
 * an error body. Accounts, sessions, favourites and search agents live only in these maps, so
 * every process starts with none. start has to run before the app builds its URLs, because it sets
 * the jaldero.server property they read.
 */
public final class StubServer {
    /** The one setting: the base URL of this server, read by the app's URL builders. */
    public static final String SETTING = "jaldero.server";

    private static HttpServer server;

    final Catalogue catalogue = new Catalogue();
    /** email -> account (email, password, first_name, token) */
    final Map<String, Map<String, String>> accounts = new ConcurrentHashMap<>();
    /** user token -> email */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** account email -> favourite car ids (every session of the account sees them) */
    final Map<String, Set<String>> favourites = new ConcurrentHashMap<>();
    /** subscription token -> agent (token, type, country, email, device_token, user_token, params, viewed) */
    final Map<String, Map<String, Object>> agents = new ConcurrentHashMap<>();

    /** Starts the server once per process on a free port of 127.0.0.1, sets the setting, and returns the port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            StubServer stub = new StubServer();
            server.createContext("/", stub::handle);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty(SETTING, "http://127.0.0.1:" + port);
        return port;
    }

    public static void main(String[] args) {
        int port = start();
        System.out.println(SETTING + "=http://127.0.0.1:" + port);
        // the executor's threads are daemons; keep the process alive
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            String[] parts = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, List<String>> params = new LinkedHashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(new String(raw, StandardCharsets.UTF_8), contentType, params);
            } else if (contentType == null || !contentType.contains("json")) {
                parseQuery(new String(raw, StandardCharsets.UTF_8), params);
            }
            String token = exchange.getRequestHeaders().getFirst("user_token");
            if (token != null && !params.containsKey("user_token")) {
                params.put("user_token", new ArrayList<>(Arrays.asList(token)));
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (parts.length == 2 && parts[0].equals("images")) {
                image(exchange, parts[1]);
                return;
            }
            if (parts.length >= 3 && parts[1].equals("adverts")) {
                page(exchange, advertPage(parts, base));
                return;
            }
            if (parts.length == 2 && parts[1].equals("graphql")) {
                body = graphql(parts[0], new String(raw, StandardCharsets.UTF_8));
            } else if (parts.length < 4 || !parts[1].equals("api")) {
                throw new Status(404, "no such path; the API is at /{country}/api/{version}/...");
            } else {
                String path = String.join("/", Arrays.copyOfRange(parts, 3, parts.length));
                body = route(exchange.getRequestMethod(), path, parts[0], params, base);
            }
        } catch (Status e) {
            status = e.status;
            body = Catalogue.map("error", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = Catalogue.map("error", String.valueOf(e));
        }
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static final class Status extends RuntimeException {
        final int status;

        Status(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static void parseQuery(String query, Map<String, List<String>> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static void parseMultipart(String body, String contentType, Map<String, List<String>> params) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(boundary)) {
            int nameAt = part.indexOf("name=\"");
            int valueAt = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || valueAt < 0) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(valueAt + 4).replaceAll("\r\n$", "");
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static String param(Map<String, List<String>> params, String key) {
        List<String> values = params.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** A solid placeholder picture in a colour taken from the car. */
    private void image(HttpExchange exchange, String name) throws IOException {
        Map<String, Object> car = catalogue.car(name.replaceAll("_.*", ""));
        Color colour;
        switch (car == null ? "" : Catalogue.str(car, "color")) {
            case "Black": colour = Color.DARK_GRAY; break;
            case "White": colour = Color.WHITE; break;
            case "Blue": colour = Color.BLUE; break;
            case "Red": colour = Color.RED; break;
            default: colour = Color.LIGHT_GRAY;
        }
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                picture.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(car == null ? 404 : 200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png.toByteArray());
        }
    }

    private static void page(HttpExchange exchange, String html) throws IOException {
        byte[] bytes = (html == null ? "<html><body>No such advert</body></html>" : html).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(html == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The pages the details screen opens for an advert (its id is the car's id and the source's
     * index, see Catalogue.carJson): the advert, the contact bar shown under a dealer's advert,
     * whose link the app opens on its contact screen, and that contact page with a phone link (a
     * tel: number made of the postcode and the advert's id, which the contact screen hands to the
     * dialer). Null: no such advert.
     */
    private String advertPage(String[] parts, String base) {
        long advert;
        try {
            advert = Long.parseLong(parts[2]);
        } catch (NumberFormatException e) {
            return null;
        }
        Map<String, Object> car = catalogue.car(String.valueOf(advert / 10));
        List<?> sources = car == null ? null : (List<?>) car.get("adverts");
        if (sources == null || advert % 10 >= sources.size() || !parts[0].equals(car.get("country"))) {
            return null;
        }
        String source = String.valueOf(sources.get((int) (advert % 10)));
        String title = Catalogue.headline(car) + " " + car.get("variant");
        String page = parts.length == 3 ? "" : parts[3];
        String url = base + "/" + parts[0] + "/adverts/" + advert;
        switch (page) {
            case "":
                return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + source + ": "
                        + car.get("price") + " " + Catalogue.str(catalogue.localized(parts[0]), "currency") + ", "
                        + car.get("year") + ", " + car.get("km") + " km, " + car.get("postcode") + " " + car.get("city") + "</p></body></html>";
            case "contact_bar":
                return "<html><body><a href=\"" + url + "/contact\">Contact " + source + "</a></body></html>";
            case "contact":
                return "<html><head><title>" + source + "</title></head><body><h1>" + source + "</h1><p>" + title + ", "
                        + car.get("city") + "</p><a href=\"tel:+" + (parts[0].equals("dk") ? "45" : "49") + car.get("postcode") + advert
                        + "\">Call " + source + "</a></body></html>";
            default:
                return null;
        }
    }

    // ---- the endpoints ----

    private Object route(String method, String path, String country, Map<String, List<String>> params, String base) {
        String[] parts = path.split("/");
        String user = sessions.get(String.valueOf(param(params, "user_token")));
        switch (path) {
            case "app_config_v3":
                return catalogue.appConfigV3(country);
            case "app_config_v2":
            case "search_criteria_v2":
                return catalogue.appConfig(country);
            case "number_of_cars_and_websites": {
                Map<String, Object> counts = Catalogue.map("number_of_cars", catalogue.inCountry(country).size());
                counts.put("number_of_websites", catalogue.websites(country).size());
                return counts;
            }
            case "cars/search_results": {
                List<Map<String, Object>> found = catalogue.search(country, params);
                Map<String, Object> result = Catalogue.map("listings", carsJson(Catalogue.page(found, params), country, params, base));
                result.put("cars_in_search_count", found.size());
                result.put("page", Math.max(1, Catalogue.intParam(params, "page", 1)));
                return result;
            }
            case "cars":
                return Catalogue.map("cars", carsJson(Catalogue.page(catalogue.search(country, params), params), country, params, base));
            case "cars/cars_in_search_count":
                return Catalogue.map("cars_in_search_count", catalogue.search(country, params).size());
            case "cars/featured": {
                Map<String, List<String>> best = new LinkedHashMap<>(params);
                best.put("s[order_by]", Arrays.asList("cars.au_rating desc, cars.price asc"));
                return Catalogue.map("cars", carsJson(Catalogue.page(catalogue.search(country, best), best), country, params, base));
            }
            case "cars/dealer_cars": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> car : catalogue.inCountry(country)) {
                    if (((List<?>) car.get("adverts")).contains(param(params, "source_name"))) {
                        list.add(car);
                    }
                }
                return Catalogue.map("cars", carsJson(list, country, params, base));
            }
            case "mobile_feeds":
                return feeds(country, base);
            case "postcodes":
                return postcodes(country, String.valueOf(param(params, "query")));
            case "parse_url":
                return parseUrl(String.valueOf(param(params, "url")));
            case "account":
                return account(method, params);
            case "sessions/authenticate":
                return authenticate(params);
            case "password_resets":
                return Catalogue.map("success", accounts.containsKey(String.valueOf(param(params, "email"))));
            case "car_favourizations":
            case "car_favourizations/multi_country": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String id : favourites.getOrDefault(String.valueOf(user), new LinkedHashSet<>())) {
                    Map<String, Object> car = catalogue.car(id);
                    if (car != null && (path.endsWith("multi_country") || country.equals(car.get("country")))) {
                        list.add(car);
                    }
                }
                return Catalogue.map("cars", carsJson(list, country, params, base));
            }
            default:
        }
        if (parts[0].equals("search_agents")) {
            return searchAgents(parts.length > 1 ? parts[1] : "", country, params, base);
        }
        if (parts[0].equals("cars") && parts.length >= 2) {
            Map<String, Object> car = catalogue.car(parts[1]);
            if (car == null) {
                throw new Status(404, "no car " + parts[1]);
            }
            String action = parts.length > 2 ? parts[2] : "";
            switch (action) {
                case "":
                    return Catalogue.map("car", carJson(car, country, params, base));
                case "additional_info":
                    return catalogue.additionalInfo(car);
                case "similar_featured_cars":
                    return Catalogue.map("cars", carsJson(catalogue.similar(car, 6), country, params, base));
                case "favourize":
                case "unfavourize": {
                    if (user == null) {
                        throw new Status(401, "not logged in");
                    }
                    Set<String> ids = favourites.computeIfAbsent(user, t -> new LinkedHashSet<>());
                    if (action.equals("favourize")) {
                        ids.add(parts[1]);
                    } else {
                        ids.remove(parts[1]);
                    }
                    return Catalogue.map("success", Boolean.TRUE);
                }
                default:
            }
        }
        throw new Status(404, "no endpoint /" + path);
    }

    private Map<String, Object> carJson(Map<String, Object> car, String country, Map<String, List<String>> params, String base) {
        Map<String, List<String>> search = Catalogue.searchParams(params);
        double[] origin = catalogue.origin(country, Catalogue.first(search, "s[close_to_postcode]"));
        String user = sessions.get(String.valueOf(param(params, "user_token")));
        Set<String> saved = favourites.getOrDefault(String.valueOf(user), new LinkedHashSet<>());
        return catalogue.carJson(car, base, origin, saved.contains(Catalogue.str(car, "id")));
    }

    private List<Object> carsJson(List<Map<String, Object>> cars, String country, Map<String, List<String>> params, String base) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> car : cars) {
            list.add(carJson(car, country, params, base));
        }
        return list;
    }

    /** The home feeds of data/config.json, each with the count and first picture of its search. */
    @SuppressWarnings("unchecked")
    private List<Object> feeds(String country, String base) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> feed : (List<Map<String, Object>>) catalogue.config.get("feeds")) {
            Map<String, List<String>> params = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) feed.get("search_params")).entrySet()) {
                Object value = entry.getValue();
                List<String> values = new ArrayList<>();
                for (Object v : value instanceof List ? (List<Object>) value : Arrays.asList(value)) {
                    values.add(v.toString());
                }
                params.put(entry.getKey(), values);
            }
            List<Map<String, Object>> found = catalogue.search(country, params);
            Map<String, Object> item = new LinkedHashMap<>(feed);
            item.put("action", feed.get("tracking_id"));
            item.put("number_of_cars", found.size());
            item.put("image_url", found.isEmpty() ? "" : base + "/images/" + Catalogue.str(found.get(0), "id") + "_1.png");
            result.add(item);
        }
        return result;
    }

    private List<Object> postcodes(String country, String query) {
        List<Object> result = new ArrayList<>();
        String q = query.trim().toLowerCase();
        for (List<Object> entry : catalogue.postcodes(country)) {
            if (!q.isEmpty() && (entry.get(0).toString().startsWith(q) || entry.get(1).toString().toLowerCase().startsWith(q))) {
                Map<String, Object> postcode = Catalogue.map("name", entry.get(0) + " " + entry.get(1));
                postcode.put("postcode", entry.get(0));
                postcode.put("city", entry.get(1));
                postcode.put("street", entry.get(2));
                postcode.put("latitude", entry.get(3));
                postcode.put("longitude", entry.get(4));
                result.add(postcode);
            }
        }
        return result;
    }

    /**
     * A site link: /cars/{id} is a detail page, a query of s[...] parameters a search page. A
     * search page's params are named without their s[...] (the app adds it back), and s[brand]
     * with s[model_name] become the brand criterion's list of {brand, model_name}.
     */
    private Map<String, Object> parseUrl(String url) {
        java.net.URI uri = java.net.URI.create(url.trim());
        String path = uri.getPath() == null ? "" : uri.getPath();
        java.util.regex.Matcher car = java.util.regex.Pattern.compile("/cars/(\\d+)").matcher(path);
        if (car.find() && catalogue.car(car.group(1)) != null) {
            Map<String, Object> result = Catalogue.map("page_type", "detail_page");
            result.put("params", car.group(1));
            return result;
        }
        Map<String, List<String>> query = new LinkedHashMap<>();
        parseQuery(uri.getRawQuery(), query);
        Map<String, Object> params = new LinkedHashMap<>();
        List<String> models = query.getOrDefault("s[model_name]", new ArrayList<>());
        for (Map.Entry<String, List<String>> entry : query.entrySet()) {
            String name = entry.getKey().replace("[]", "");
            if (!name.startsWith("s[") || name.equals("s[model_name]")) {
                continue;
            }
            name = name.substring(2, name.length() - 1);
            if (name.equals("brand")) {
                List<Object> brands = new ArrayList<>();
                for (int i = 0; i < entry.getValue().size(); i++) {
                    Map<String, Object> brand = Catalogue.map("brand", entry.getValue().get(i));
                    if (i < models.size()) {
                        brand.put("model_name", models.get(i));
                    }
                    brands.add(brand);
                }
                // under the config's key of the brand criterion, as SwitchLambda kind 7 reads it
                params.put("brands_models", brands);
            } else {
                params.put(name, entry.getValue().size() == 1 ? entry.getValue().get(0) : entry.getValue());
            }
        }
        Map<String, Object> result = Catalogue.map("page_type", params.isEmpty() ? "home_page" : "search_page");
        result.put("params", params);
        result.put("url", url);
        return result;
    }

    // ---- GraphQL ----

    /**
     * The operation is told by its field; $carSearch (CarSearchInput, camelCase names of the REST
     * search's s[...] parameters) is turned into those parameters and searched like the REST API.
     */
    @SuppressWarnings("unchecked")
    private Object graphql(String country, String request) {
        Map<String, Object> json = (Map<String, Object>) Json.parse(request);
        String query = String.valueOf(json.get("query"));
        Map<String, Object> variables = (Map<String, Object>) json.get("variables");
        Object input = variables == null ? null : variables.get("carSearch");
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (input instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) input).entrySet()) {
                String key = entry.getKey().equals("carModel") ? "model_name" : entry.getKey().replaceAll("([A-Z])", "_$1").toLowerCase();
                for (Object value : entry.getValue() instanceof List ? (List<Object>) entry.getValue() : Arrays.asList(entry.getValue())) {
                    if (value instanceof Map) {
                        for (Map.Entry<String, Object> pair : ((Map<String, Object>) value).entrySet()) {
                            String inner = pair.getKey().replaceAll("([A-Z])", "_$1").toLowerCase();
                            params.computeIfAbsent("s[" + key + "][" + inner + "]", k -> new ArrayList<>()).add(String.valueOf(pair.getValue()));
                        }
                    } else if (value != null) {
                        String text = value instanceof Boolean ? ((Boolean) value ? "1" : "") : value.toString();
                        params.computeIfAbsent("s[" + key + "]", k -> new ArrayList<>()).add(text.replaceAll("\\.0$", ""));
                    }
                }
            }
        }
        List<Map<String, Object>> found = catalogue.search(country, params);
        if (query.contains("carSearchStatistics")) {
            Map<String, Object> statistics = Catalogue.map("avgPrice", found.isEmpty() ? null : (int) found.stream().mapToLong(car -> Catalogue.num(car, "price")).average().getAsDouble());
            statistics.put("totalCount", found.size());
            statistics.put("avgSalesTime", found.isEmpty() ? null : (int) found.stream().mapToLong(car -> Catalogue.num(car, "days_on_sale")).average().getAsDouble());
            Map<Long, Long> cheapest = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (Map<String, Object> car : found) {
                cheapest.merge(Catalogue.num(car, "rating"), Catalogue.num(car, "price"), Math::min);
            }
            List<Object> ratings = new ArrayList<>();
            for (Map.Entry<Long, Long> entry : cheapest.entrySet()) {
                Map<String, Object> rating = Catalogue.map("auRating", entry.getKey());
                rating.put("minPrice", entry.getValue());
                ratings.add(rating);
            }
            statistics.put("auRatings", ratings);
            return Catalogue.map("data", Catalogue.map("carSearchStatistics", statistics));
        }
        if (query.contains("aboutSection")) {
            if (found.isEmpty()) {
                return Catalogue.map("data", Catalogue.map("aboutSection", null));
            }
            Map<String, Object> first = found.get(0);
            boolean oneModel = found.stream().allMatch(car -> car.get("model").equals(first.get("model")) && car.get("brand").equals(first.get("brand")));
            String name = oneModel ? first.get("brand") + " " + first.get("model") : "these cars";
            long low = found.stream().mapToLong(car -> Catalogue.num(car, "price")).min().getAsLong();
            long high = found.stream().mapToLong(car -> Catalogue.num(car, "price")).max().getAsLong();
            long from = found.stream().mapToLong(car -> Catalogue.num(car, "year")).min().getAsLong();
            long to = found.stream().mapToLong(car -> Catalogue.num(car, "year")).max().getAsLong();
            Map<String, Object> about = Catalogue.map("content", found.size() + " for sale, from " + from + " to " + to + ", priced " + low + " to " + high + " " + catalogue.localized(country).get("currency") + ".");
            about.put("title", "About " + name);
            return Catalogue.map("data", Catalogue.map("aboutSection", Arrays.asList(about)));
        }
        if (query.contains("depreciationAnalysis")) {
            return Catalogue.map("data", Catalogue.map("depreciationAnalysis", depreciation(country, found, variables == null ? new LinkedHashMap<>() : variables)));
        }
        Map<String, Object> error = Catalogue.map("message", "operation not served by the stand-in yet");
        return Catalogue.map("errors", Arrays.asList(error));
    }

    /**
     * The depreciation of the searched cars of one model year ($selectedYear, else the newest):
     * their average price with one standard deviation, month by month over their price histories
     * (months counted back from now, 0 the current one), then $forecastMonths (else 12) forecast
     * months. The yearly rate is fitted to the prices of all the searched years (log price against
     * model year); with one year only, prices are taken as steady. Null when no car matches.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> depreciation(String country, List<Map<String, Object>> found, Map<String, Object> variables) {
        java.util.TreeSet<Long> years = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        found.forEach(car -> years.add(Catalogue.num(car, "year")));
        if (years.isEmpty()) {
            return null;
        }
        Object asked = variables.get("selectedYear");
        long year = asked instanceof Number && years.contains(((Number) asked).longValue()) ? ((Number) asked).longValue() : years.first();
        int forecast = variables.get("forecastMonths") instanceof Number ? ((Number) variables.get("forecastMonths")).intValue() : 12;
        // least squares of ln(price) on the model year: the yearly loss of value is exp(-slope)
        double meanYear = found.stream().mapToLong(car -> Catalogue.num(car, "year")).average().getAsDouble();
        double meanLog = found.stream().mapToDouble(car -> Math.log(Catalogue.num(car, "price"))).average().getAsDouble();
        double covariance = 0, variance = 0;
        for (Map<String, Object> car : found) {
            covariance += (Catalogue.num(car, "year") - meanYear) * (Math.log(Catalogue.num(car, "price")) - meanLog);
            variance += Math.pow(Catalogue.num(car, "year") - meanYear, 2);
        }
        double slope = variance == 0 ? 0 : covariance / variance;
        List<List<Object>> histories = new ArrayList<>();
        for (Map<String, Object> car : found) {
            if (Catalogue.num(car, "year") == year) {
                Object history = car.get("price_history");
                histories.add(history instanceof List ? (List<Object>) history : Arrays.asList(car.get("price")));
            }
        }
        int months = histories.stream().mapToInt(List::size).max().getAsInt();
        List<Object> points = new ArrayList<>();
        double min = Double.MAX_VALUE, max = 0, now = 0, deviation = 0;
        for (int back = months - 1; back >= 0; back--) {
            List<Double> prices = new ArrayList<>();
            for (List<Object> history : histories) {
                if (back < history.size()) {
                    prices.add(((Number) history.get(history.size() - 1 - back)).doubleValue());
                }
            }
            now = prices.stream().mapToDouble(Double::doubleValue).average().getAsDouble();
            double mean = now;
            deviation = Math.sqrt(prices.stream().mapToDouble(price -> (price - mean) * (price - mean)).average().getAsDouble());
            points.add(pricePoint(-back, now, deviation, false));
            min = Math.min(min, now - deviation);
            max = Math.max(max, now + deviation);
        }
        for (int ahead = 1; ahead <= forecast; ahead++) {
            double factor = Math.exp(-slope * ahead / 12);
            points.add(pricePoint(ahead, now * factor, deviation * factor, true));
            min = Math.min(min, (now - deviation) * factor);
            max = Math.max(max, (now + deviation) * factor);
        }
        String currency = java.util.Currency.getInstance(new java.util.Locale("", country.toUpperCase(java.util.Locale.ROOT))).getCurrencyCode();
        Map<String, Object> analysis = Catalogue.map("avgPricesPerMonth", points);
        analysis.put("currency", currency);
        // the last 12 months: what a car of the year after lost becoming this year's; the next ones
        // as forecast
        Map<String, Object> past = Catalogue.map("months", 12);
        past.put("value", Math.round(now * (Math.exp(slope) - 1) * 100) / 100.0);
        analysis.put("depreciation", past);
        Map<String, Object> next = Catalogue.map("months", forecast);
        next.put("value", Math.round(now * (1 - Math.exp(-slope * forecast / 12)) * 100) / 100.0);
        analysis.put("forecastedDepreciation", next);
        analysis.put("percentageDrop", (int) Math.round(100 * (1 - Math.exp(-slope))));
        analysis.put("selectableYears", new ArrayList<>(years));
        analysis.put("selectedYear", year);
        Map<String, Object> first = found.get(0);
        analysis.put("content", histories.size() + " " + first.get("brand") + " " + first.get("model") + " from " + year + " for sale at " + Math.round(now) + " " + currency + " on average.");
        Map<String, Object> range = Catalogue.map("maxYValue", max);
        range.put("minYValue", Math.max(0, min));
        analysis.put("priceRange", range);
        return analysis;
    }

    private static Map<String, Object> pricePoint(int month, double price, double deviation, boolean forecasted) {
        Map<String, Object> point = Catalogue.map("avgPrice", Math.round(price * 100) / 100.0);
        point.put("isForecasted", forecasted);
        point.put("minus1Std", Math.round((price - deviation) * 100) / 100.0);
        point.put("month", month);
        point.put("plus1Std", Math.round((price + deviation) * 100) / 100.0);
        return point;
    }

    // ---- accounts and sessions ----

    private Object account(String method, Map<String, List<String>> params) {
        if (method.equals("DELETE")) {
            String token = param(params, "user_token");
            String email = token == null ? null : sessions.remove(token);
            if (email == null) {
                throw new Status(401, "not logged in");
            }
            accounts.remove(email);
            favourites.remove(email);
            sessions.values().removeIf(email::equals);
            return Catalogue.map("success", Boolean.TRUE);
        }
        String email = param(params, "user[email]");
        String password = param(params, "user[password]");
        // a refused account is answered with its reasons under "errors", as the app reads them
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
            return Catalogue.map("errors", Arrays.asList("email and password are required"));
        }
        if (accounts.containsKey(email)) {
            return Catalogue.map("errors", Arrays.asList("email has already been taken"));
        }
        Map<String, String> account = new LinkedHashMap<>();
        account.put("email", email);
        account.put("password", password);
        account.put("first_name", String.valueOf(param(params, "user[first_name]")));
        accounts.put(email, account);
        String token = UUID.randomUUID().toString();
        sessions.put(token, email);
        Map<String, Object> result = Catalogue.map("user_token", token);
        result.put("email", email);
        result.put("success", Boolean.TRUE);
        return result;
    }

    /** The app sends the password with each character shifted up by one. */
    private Object authenticate(Map<String, List<String>> params) {
        String email = String.valueOf(param(params, "email"));
        Map<String, String> account = accounts.get(email);
        StringBuilder shifted = new StringBuilder();
        if (account != null) {
            for (char c : account.get("password").toCharArray()) {
                shifted.append((char) (c + 1));
            }
        }
        if (account == null || !shifted.toString().equals(param(params, "password"))) {
            throw new Status(401, "wrong email or password");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, email);
        Map<String, Object> result = Catalogue.map("user_token", token);
        result.put("email", email);
        result.put("first_name", account.get("first_name"));
        return result;
    }

    // ---- search agents ----

    private static final Set<String> AGENT_PARAMS = new LinkedHashSet<>(Arrays.asList(
            "email", "device_token", "device_os", "user_token", "Device", "cars_per_page", "page"));

    private Object searchAgents(String action, String country, Map<String, List<String>> params, String base) {
        switch (action) {
            case "": {
                if (params.keySet().stream().anyMatch(key -> key.startsWith("s["))) {
                    return createAgent(country, params);
                }
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> agent : agents.values()) {
                    if (owns(agent, params)) {
                        Map<String, Object> json = new LinkedHashMap<>(agent);
                        json.put("total_changed_cars_since_last_viewed", changedCars(agent).size());
                        list.add(json);
                    }
                }
                return list;
            }
            case "cars": {
                Map<String, Object> agent = agents.get(String.valueOf(param(params, "subscription_token")));
                if (agent == null) {
                    throw new Status(404, "no such search agent");
                }
                // the new cars that total_changed_cars_since_last_viewed counts
                return Catalogue.map("cars", carsJson(Catalogue.page(changedCars(agent), params), (String) agent.get("country"), params, base));
            }
            case "unsubscribe":
                agents.remove(String.valueOf(param(params, "subscription_token")));
                return Catalogue.map("success", Boolean.TRUE);
            case "mark_as_viewed":
                for (String key : Arrays.asList("subscription_tokens[]", "subscription_tokens", "subscription_token")) {
                    for (String token : params.getOrDefault(key, new ArrayList<>())) {
                        Map<String, Object> agent = agents.get(token);
                        if (agent != null) {
                            agent.put("viewed", Boolean.TRUE);
                        }
                    }
                }
                return Catalogue.map("success", Boolean.TRUE);
            case "update_device_token":
                for (Map<String, Object> agent : agents.values()) {
                    if (String.valueOf(param(params, "old_device_token")).equals(agent.get("device_token"))) {
                        agent.put("device_token", param(params, "new_device_token"));
                    }
                }
                return Catalogue.map("success", Boolean.TRUE);
            case "sync_not_on_device_push_subscriptions":
                for (String token : params.getOrDefault("push_subscription_tokens[]", new ArrayList<>())) {
                    Map<String, Object> agent = agents.get(token);
                    if (agent != null) {
                        agent.put("device_token", param(params, "device_token"));
                    }
                }
                return Catalogue.map("success", Boolean.TRUE);
            default:
                throw new Status(404, "no endpoint /search_agents/" + action);
        }
    }

    private Object createAgent(String country, Map<String, List<String>> params) {
        Map<String, List<String>> search = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            if (!AGENT_PARAMS.contains(entry.getKey())) {
                search.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (String type : Arrays.asList("push", "email")) {
            String owner = param(params, type.equals("push") ? "device_token" : "email");
            if (owner == null && !(type.equals("email") && param(params, "user_token") != null)) {
                continue;
            }
            String token = UUID.randomUUID().toString();
            Map<String, Object> agent = new LinkedHashMap<>();
            agent.put("token", token);
            // the app's names of the two kinds (SearchResultsFragment)
            agent.put("type", type.equals("push") ? "Subscriptions::PushSubscription" : "Subscriptions::EmailSubscription");
            agent.put("country", country);
            agent.put("email", param(params, "email"));
            agent.put("device_token", param(params, "device_token"));
            agent.put("user_token", param(params, "user_token"));
            agent.put("params", search);
            agent.put("viewed", Boolean.FALSE);
            agents.put(token, agent);
            result.put(type + "_subscription_token", token);
        }
        if (result.isEmpty()) {
            throw new Status(422, "an email, a device token or a login is required");
        }
        return result;
    }

    private boolean owns(Map<String, Object> agent, Map<String, List<String>> params) {
        for (String key : Arrays.asList("user_token", "email", "device_token")) {
            String value = param(params, key);
            if (value != null && value.equals(agent.get(key))) {
                return true;
            }
        }
        return false;
    }

    /** Cars of the agent's search put on sale in the last week, until the agent is marked viewed. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> changedCars(Map<String, Object> agent) {
        List<Map<String, Object>> changed = new ArrayList<>();
        if (!Boolean.TRUE.equals(agent.get("viewed"))) {
            for (Map<String, Object> car : catalogue.search((String) agent.get("country"), (Map<String, List<String>>) agent.get("params"))) {
                if (Catalogue.num(car, "days_on_sale") <= 7) {
                    changed.add(car);
                }
            }
        }
        return changed;
    }
}
