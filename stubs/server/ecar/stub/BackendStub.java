package ecar.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's three remote services, on one local HTTP port (JDK HttpServer + Gson):
 * the Ecar backend (ApiEcarV3Service and the AFOCAT lookup and push-token registration of ApiService, under /api/) and the
 * MININTER wanted-persons rewards API (ApiService3, at the root, as the app's setting sends it). Answers are computed from
 * a {@link BackendStore} seeded from stubs/data/backend.json. Only the endpoints the app's jobs call
 * are served; anything else gets 404.
 *
 * <p>Authorization: "basic " + Base64("phone:password") of a user, or "Bearer " + a session token
 * handed out by the quota check (POST EcarV3/v2/validate) or by ECar GO. Anything else gets the
 * backend's 401 answer, and so does a path {iduser} that is not the caller's own.
 *
 * <p>Run: {@code mvn -q -o exec:java -Dexec.mainClass=ecar.stub.BackendStub -Dexec.classpathScope=compile
 * -Dexec.args=8080}, or in-process {@code BackendStub.start(0)}.
 */
public class BackendStub {

    /** What a route computes: status and JSON body. */
    record Answer(int status, JsonElement body) {
    }

    /** One request as the routes see it: path parameters, headers, body. */
    record Call(Map<String, String> path, HttpExchange exchange, JsonElement body) {
        String p(String name) {
            return path.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    private record Route(String method, String[] pattern, Function<Call, Answer> handler) {
    }

    private static final Gson GSON = new Gson();
    private static final String V3 = "api/EcarV3/";
    private final List<Route> routes = new ArrayList<>();
    private final BackendStore store;
    private HttpServer server;

    public BackendStub(BackendStore store) {
        this.store = store;
        routes();
    }

    /** Starts a stand-in seeded from stubs/data/backend.json (or -Decar.stub.data) on 127.0.0.1; 0 picks a free port. */
    public static BackendStub start(int port) throws IOException {
        Path data = Path.of(System.getProperty("ecar.stub.data", "stubs/data/backend.json"));
        BackendStub stub = new BackendStub(new BackendStore(data));
        stub.listen(port);
        return stub;
    }

    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL of the Ecar backend (both BASE_URL and BASE_V3_URL). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** Base URL of the MININTER rewards API. */
    public String rewardsUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public BackendStore store() {
        return store;
    }

    /** Test hook (no HTTP route): the payment gateway paid this order, so the next order check applies its plan. */
    public void setOrderPaid(String purchaseNumber) {
        store.setOrderPaid(purchaseNumber);
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Ecar backend stand-in: " + stub.baseUrl() + " (Ecar, EcarV3), "
                + stub.rewardsUrl() + " (MININTER)");
    }

    // ---- routes ----

    private void get(String path, Function<Call, Answer> h) {
        routes.add(new Route("GET", path.split("/"), h));
    }

    private void post(String path, Function<Call, Answer> h) {
        routes.add(new Route("POST", path.split("/"), h));
    }

    private void routes() {
        get(V3 + "ecar/user/signin/{phone}", this::signIn);
        post(V3 + "ecar/user/signup", this::signUp);
        post(V3 + "v2/validate", c -> authed(c, null, u -> ok(store.validate(u))));
        get(V3 + "ecar/validate/go", c -> authed(c, null, u -> ok(store.validateGo(u))));
        post(V3 + "ecar/go", c -> authed(c, null, u -> ok(store.recognise(u, field(c.body(), "imageBase64")))));
        get(V3 + "ecar/plans", c -> authed(c, null, u -> ok(store.plans())));
        get(V3 + "ecar/plan/{iduser}", c -> authed(c, "iduser", u -> ok(store.publicUser(u))));
        get(V3 + "ecar/notification/main/{iduser}", c -> authed(c, "iduser", u -> {
            JsonObject n = store.latestNotification();
            return n == null ? new Answer(204, JsonNull.INSTANCE) : ok(n);
        }));
        post(V3 + "ecar/firebase/fcm/{iduser}", c -> authed(c, "iduser", u -> {
            String token = c.header("FCM-TOKEN");
            if (token == null || token.isBlank()) return bad(400, "Falta el token FCM.");
            store.storeFcmToken(u, token);
            return ok(store.publicUser(u));
        }));
        // ApiService's push-token registration names the user by id alone, without a session.
        post("api/User/fcm/{id}", c -> {
            JsonObject u = c.p("id").matches("\\d+") ? store.userById(Integer.parseInt(c.p("id"))) : null;
            String token = c.header("FCM-TOKEN");
            if (u == null) return bad(404, "Usuario no encontrado.");
            if (token == null || token.isBlank()) return bad(400, "Falta el token FCM.");
            store.storeFcmToken(u, token);
            return ok(store.publicUser(u));
        });
        get(V3 + "ecar/payment/config/{env}/{iduser}/{idplan}", c -> authed(c, "iduser", u -> {
            JsonObject order = store.paymentConfig(u, c.p("env"), c.p("idplan"));
            return order == null ? bad(404, "Plan no encontrado.") : ok(BackendStore.message("OK", "OK", order));
        }));
        get(V3 + "ecar/payment/checkOrder/{env}/{iduser}/{purchaseNumber}",
                c -> authed(c, "iduser", u -> ok(store.checkOrder(u, c.p("purchaseNumber")))));
        get(V3 + "sunarp/assistant/{iduser}/{credentials}", this::sunarpAssistant);

        record("sunarp/car/{iduser}/{plate}", "sunarp", "Placa no registrada en SUNARP.", this::sunarpCard);
        record("mtc/citv/{iduser}/{plate}", "citv", "No se encontró revisión técnica para la placa.", r -> r);
        record("soat/{iduser}/{plate}", "soat", "No se encontró SOAT para la placa.", this::soatCard);
        record("li/lidercon/{iduser}/{plate}", "lidercom", "No se encontró CITV Lidercom para la placa.", r -> {
            JsonObject w = new JsonObject();
            w.addProperty("placa", BackendStore.str(r, "placa"));
            w.add("data", r);
            return w;
        });
        record("li/infogas/{iduser}/{plate}", "infogas", "La placa no está registrada en Infogas.", r -> r);
        record("darkcar/{iduser}/{plate}", "darkcar", "La placa no registra permiso de lunas polarizadas.", r -> r);
        list(V3 + "satlima/{iduser}/{plate}", "vehicles", "plate", "satlima");
        list(V3 + "satcallao/{iduser}/{plate}", "vehicles", "plate", "satcallao");
        list(V3 + "sutran/{iduser}/{plate}", "vehicles", "plate", "sutran");
        list(V3 + "satlima/{iduser}/dni/{dni}", "persons", "dni", "satlima");
        get(V3 + "mtc/mercancia/{iduser}/{plate}", c -> authed(c, "iduser", u -> {
            JsonArray rows = store.lookupList("vehicles", c.p("plate"), "mercancia");
            return ok(rows.isEmpty()
                    ? BackendStore.message("OK", "La placa no registra autorización de transporte de mercancías.", null)
                    : BackendStore.message("OK", "OK", rows));
        }));
        get("api/EcarV2/nhorizonte/{iduser}/{plate}", c -> authed(c, "iduser", u -> {
            JsonObject r = store.lookup("vehicles", c.p("plate"), "nhorizonte");
            return ok(r == null ? BackendStore.message("ERROR", "La placa no cuenta con AFOCAT Nuevo Horizonte.", null)
                    : BackendStore.message("OK", "OK", r));
        }));

        get(V3 + "dni/{iduser}/{dni}", c -> authed(c, "iduser", u -> {
            JsonObject r = store.lookup("persons", c.p("dni"), "dni");
            return ok(r == null ? BackendStore.message("ERROR", "DNI no encontrado", null)
                    : BackendStore.message("OK", "OK", r));
        }));
        get(V3 + "mtc/person/licencia/{iduser}/{dni}", c -> authed(c, "iduser", u -> {
            JsonObject r = store.lookup("persons", c.p("dni"), "licencia");
            JsonObject data = new JsonObject();
            data.addProperty("success", r != null);
            data.addProperty("message", r == null ? "No se encontró licencia de conducir para el DNI." : "OK");
            if (r != null) {
                data.add("licencia", r);
                data.add("papeletas", r.has("papeletas") ? r.get("papeletas") : new JsonArray());
            }
            return ok(BackendStore.message("OK", "OK", data));
        }));
        get(V3 + "redam/{iduser}/{dni}", c -> authed(c, "iduser", u -> {
            JsonArray rows = store.lookupList("persons", c.p("dni"), "redam");
            if (rows.isEmpty()) return ok(BackendStore.message("OK", "No registra deudas alimentarias.", null));
            JsonObject data = new JsonObject();
            data.add("data", rows);
            data.addProperty("error", "");
            return ok(BackendStore.message("OK", "OK", data));
        }));

        get(V3 + "complaint/user/{iduser}", c -> authed(c, "iduser", u -> ok(store.complaints(u.get("id").getAsInt(), null))));
        get(V3 + "complaint/plate/{plate}", c -> authed(c, null, u -> ok(store.complaints(null, c.p("plate")))));
        get(V3 + "complaint/sunarp/{plate}", c -> authed(c, null, u -> {
            JsonObject s = store.lookup("vehicles", c.p("plate"), "sunarp");
            if (s == null) return bad(404, "Placa no registrada en SUNARP.");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"numMotor", "numSerie", "marca", "modelo", "anoFab", "color"}) {
                out.add(k, s.get(k));
            }
            return ok(out);
        }));
        get(V3 + "complaint/{idcomplaint}", c -> authed(c, null, u -> {
            JsonObject cp = store.complaint(c.p("idcomplaint"));
            return ok(cp == null ? BackendStore.message("ERROR", "Alerta no encontrada.", null)
                    : BackendStore.message("OK", "OK", cp.deepCopy()));
        }));
        post(V3 + "complaint/{idcomplaint}/void", c -> authed(c, null, u -> store.voidComplaint(u, c.p("idcomplaint"))
                ? ok(BackendStore.message("OK", "Alerta anulada.", null)) : bad(404, "Alerta no encontrada.")));
        post(V3 + "complaint/{iduser}", c -> authed(c, "iduser", u -> {
            if (c.body() == null || !c.body().isJsonObject() || field(c.body(), "placa") == null) {
                return bad(400, "Faltan los datos de la alerta.");
            }
            return ok(BackendStore.message("OK", "Alerta registrada.", store.registerComplaint(u, c.body().getAsJsonObject())));
        }));

        post("api-recompensas/requisitoriados/pageandfilter", this::rewards);
    }

    /** A lookup of one record by plate; unknown plates get ERROR with the card's message. */
    private void record(String path, String kind, String notFound, Function<JsonObject, JsonObject> shape) {
        get(V3 + path, c -> authed(c, "iduser", u -> {
            JsonObject r = store.lookup("vehicles", c.p("plate"), kind);
            return ok(r == null ? BackendStore.message("ERROR", notFound, null)
                    : BackendStore.message("OK", "OK", shape.apply(r)));
        }));
    }

    /** A lookup of a list (fines, tickets); none held is an empty list, which the cards show as zero. */
    private void list(String path, String table, String keyParam, String kind) {
        get(path, c -> authed(c, "iduser", u -> ok(BackendStore.message("OK", "OK",
                store.lookupList(table, c.p(keyParam), kind)))));
    }

    private JsonObject sunarpCard(JsonObject r) {
        JsonObject w = new JsonObject();
        w.addProperty("placa", BackendStore.str(r, "numPlaca"));
        w.addProperty("data", BackendStore.str(r, "photo"));
        r.remove("photo");
        w.add("data2", r);
        w.add("lastdate", r.has("lastdate") ? r.get("lastdate") : new JsonPrimitive(0));
        w.addProperty("anhoFab", BackendStore.str(r, "anoFab"));
        return w;
    }

    /** SOAT: the card reads data.data.*, ECar GO reads data.estado; both are given. */
    private JsonObject soatCard(JsonObject r) {
        JsonObject w = new JsonObject();
        w.addProperty("placa", BackendStore.str(r, "placa"));
        w.addProperty("estado", BackendStore.str(r, "estado"));
        w.add("data", r);
        return w;
    }

    private Answer signIn(Call c) {
        JsonObject user = store.authenticate(c.header("Authorization"));
        if (user == null || !BackendStore.str(user, "phone").equals(c.p("phone"))) return unauthorized();
        return ok(store.publicUser(user));
    }

    /** Sign-up: the Authorization carries the new user's Base64 "phone:password", the body the phone and e-mail. */
    private Answer signUp(Call c) {
        String auth = c.header("Authorization");
        String[] pair = auth == null || !auth.regionMatches(true, 0, "basic ", 0, 6) ? null
                : BackendStore.decodePair(auth.substring(6));
        String phone = field(c.body(), "phone");
        if (pair == null || phone == null || !pair[0].equals(phone)) return unauthorized();
        JsonObject user = store.signUp(phone, pair[1], field(c.body(), "email"));
        return user == null ? bad(409, "El teléfono ya está registrado.") : ok(store.publicUser(user));
    }

    /**
     * SUNARP assistant: no Authorization header; the path carries the user's id and Base64 "e-mail:password" of
     * the user's SUNARP account (in the stand-in, the e-mail and password the user registered with).
     */
    private Answer sunarpAssistant(Call c) {
        String[] pair = BackendStore.decodePair(c.p("credentials"));
        JsonObject user = pair == null || !c.p("iduser").matches("\\d+") ? null : store.userById(Integer.parseInt(c.p("iduser")));
        if (user == null || !pair[0].equalsIgnoreCase(BackendStore.str(user, "email"))
                || !pair[1].equals(BackendStore.str(user, "password"))) return unauthorized();
        store.setSunarpValidated(user);
        return ok(BackendStore.message("OK", "Usuario validado.", null));
    }

    /** MININTER "pageandfilter": a Spring page of the wanted persons matching search.name. */
    private Answer rewards(Call c) {
        JsonElement search = c.body() != null && c.body().isJsonObject() ? c.body().getAsJsonObject().get("search") : null;
        JsonElement pageInfo = c.body() != null && c.body().isJsonObject() ? c.body().getAsJsonObject().get("pageInfo") : null;
        List<JsonObject> hits = store.wanted(search == null ? "" : field(search, "name"));
        int page = intField(pageInfo, "page", 0);
        int size = Math.max(1, intField(pageInfo, "size", 10));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) content.add(hits.get(i));
        // The sort block is always reported as unsorted and empty, whatever the request asks. A
        // Spring page instead reports the sort of the Pageable it was built from.
        JsonObject sort = new JsonObject();
        sort.addProperty("empty", true);
        sort.addProperty("sorted", false);
        sort.addProperty("unsorted", true);
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("totalElements", hits.size());
        out.addProperty("totalPages", (hits.size() + size - 1) / size);
        out.addProperty("number", page);
        out.addProperty("size", size);
        out.addProperty("numberOfElements", content.size());
        out.addProperty("first", page == 0);
        out.addProperty("last", (page + 1) * size >= hits.size());
        out.addProperty("empty", content.isEmpty());
        out.add("sort", sort);
        return ok(out);
    }

    // ---- plumbing ----

    /** Runs the route for the caller named by Authorization; when idParam is set the path id must be theirs. */
    private Answer authed(Call c, String idParam, Function<JsonObject, Answer> then) {
        JsonObject user = store.authenticate(c.header("Authorization"));
        if (user == null) return unauthorized();
        if (idParam != null && !BackendStore.str(user, "id").equals(c.p(idParam))) return unauthorized();
        return then.apply(user);
    }

    private static Answer ok(JsonElement body) {
        return new Answer(200, body);
    }

    private static Answer bad(int status, String message) {
        return new Answer(status, BackendStore.message("ERROR", message, null));
    }

    private static Answer unauthorized() {
        return bad(401, "Unauthorized");
    }

    private static String field(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return null;
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intField(JsonElement o, String key, int fallback) {
        String v = field(o, key);
        try {
            return v == null ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            answer = dispatch(ex);
        } catch (RuntimeException e) {
            answer = bad(500, "Error interno: " + e.getMessage());
        }
        byte[] bytes = answer.body().isJsonNull() ? new byte[0] : GSON.toJson(answer.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer.status(), bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Answer dispatch(HttpExchange ex) throws IOException {
        // Segments are split before decoding, so a Base64 path value holding %2F stays one segment.
        String raw = ex.getRequestURI().getRawPath();
        String[] segments = raw.replaceAll("^/+|/+$", "").split("/");
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = match(r.pattern(), segments);
            if (params == null) continue;
            pathKnown = true;
            if (r.method().equals(ex.getRequestMethod())) return r.handler().apply(new Call(params, ex, body));
        }
        return pathKnown ? bad(405, "Método no permitido.") : bad(404, "Recurso no encontrado.");
    }

    private static Map<String, String> match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String value = URLDecoder.decode(segments[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            if (pattern[i].startsWith("{")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), value);
            } else if (!pattern[i].equals(value)) {
                return null;
            }
        }
        return params;
    }
}
