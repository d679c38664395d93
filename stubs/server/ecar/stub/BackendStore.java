package ecar.stub;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the data and rules of the Ecar backend (users, plans and their query quota,
 * sessions, lookups by plate and DNI, complaints, notifications, payment orders, ECar GO photos)
 * and of the MININTER wanted-persons register. Seeded from a JSON file (stubs/data/backend.json);
 * everything the app changes lives in memory only.
 */
public class BackendStore {

    /** Cells per side of the grid that photos are compared by, and the mean difference (0-255) still alike. */
    private static final int GRID = 8;
    private static final double PHOTO_TOLERANCE = 12;

    private final JsonObject seed;
    private final Path goPhotos;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private int nextUserId = 1;
    private int nextComplaintId = 1;
    private int nextOrder = 100001;

    public BackendStore(Path dataFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        goPhotos = dataFile.resolveSibling("go");
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject().deepCopy());
            nextUserId = Math.max(nextUserId, u.getAsJsonObject().get("id").getAsInt() + 1);
        }
        for (JsonElement c : seed.getAsJsonArray("complaints")) {
            complaints.add(c.getAsJsonObject().deepCopy());
            nextComplaintId = Math.max(nextComplaintId, c.getAsJsonObject().get("id").getAsInt() + 1);
        }
    }

    // ---- users and sessions ----

    /** "basic " + Base64("phone:password") names a user; "Bearer " + token names a live session. */
    public synchronized JsonObject authenticate(String authorization) {
        if (authorization == null) return null;
        String[] parts = authorization.trim().split(" ", 2);
        if (parts.length < 2) return null;
        if (parts[0].equalsIgnoreCase("bearer")) {
            Integer id = sessions.get(parts[1].trim());
            return id == null ? null : userById(id);
        }
        return parts[0].equalsIgnoreCase("basic") ? byCredentials(parts[1].trim()) : null;
    }

    /**
     * The user whose Base64 "phone:password" this is, or null. Once signed in, the app keeps only the
     * phone and the user id (SessionStore.getToken), so "phone:id" names the user too.
     */
    public synchronized JsonObject byCredentials(String base64) {
        String[] pair = decodePair(base64);
        if (pair == null) return null;
        JsonObject user = userByPhone(pair[0]);
        if (user == null) return null;
        // The backend shares the sign-in service's user pool: a user the pool knows signs in with the
        // password the pool holds now (after a reset, the new one).
        Boolean pooled = CognitoUserPool.passwordMatches(pair[0], pair[1]);
        boolean password = pooled != null ? pooled : pair[1].equals(str(user, "password"));
        return password || pair[1].equals(str(user, "id")) ? user : null;
    }

    static String[] decodePair(String base64) {
        try {
            String plain = new String(Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
            int colon = plain.indexOf(':');
            return colon <= 0 ? null : new String[]{plain.substring(0, colon), plain.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : users) if (str(u, "phone").equals(phone)) return u;
        return null;
    }

    public synchronized JsonObject userById(int id) {
        for (JsonObject u : users) if (u.get("id").getAsInt() == id) return u;
        return null;
    }

    /** Creates a user with the sign-up plan of the data file; null when the phone is taken. */
    public synchronized JsonObject signUp(String phone, String password, String email) {
        if (userByPhone(phone) != null) return null;
        JsonObject u = new JsonObject();
        int id = nextUserId++;
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("state", 1);
        u.addProperty("registration", 1);
        u.addProperty("datereg", LocalDate.now().toString());
        JsonObject start = seed.getAsJsonObject("signupPlan");
        u.add("plan", newPlan(id, start.get("plansIdPlans").getAsInt(), start.get("maxqueries").getAsInt(),
                start.get("days").getAsInt()));
        u.addProperty("goUsed", 0);
        u.addProperty("goMax", start.get("goMax").getAsInt());
        users.add(u);
        return u;
    }

    private static JsonObject newPlan(int userId, int planId, int max, int days) {
        LocalDate today = LocalDate.now();
        JsonObject p = new JsonObject();
        p.addProperty("plansIdPlans", planId);
        p.addProperty("userMainIdUsermain", userId);
        p.addProperty("currentqueries", 0);
        p.addProperty("maxqueries", max);
        p.addProperty("month", today.getMonthValue());
        p.addProperty("year", today.getYear());
        p.addProperty("datereg", today.toString());
        p.addProperty("datevalid", today.plusDays(days) + "T23:59:59");
        p.addProperty("state", 1);
        return p;
    }

    /** The user as UserMainResponse: no password and none of the stand-in's own counters. */
    public synchronized JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        for (String k : new String[]{"password", "goUsed", "goMax", "fcmToken", "sunarpValidated"}) out.remove(k);
        return out;
    }

    public synchronized void storeFcmToken(JsonObject user, String token) {
        user.addProperty("fcmToken", token);
    }

    public synchronized String fcmToken(int userId) {
        JsonObject u = userById(userId);
        return u == null || !u.has("fcmToken") ? null : u.get("fcmToken").getAsString();
    }

    public synchronized void setSunarpValidated(JsonObject user) {
        user.addProperty("sunarpValidated", true);
    }

    // ---- query quota ----

    /** Why the plan refuses one more query, or null when it allows it. Each message names the plan. */
    private static String planRefusal(JsonObject user) {
        JsonObject plan = user.has("plan") && user.get("plan").isJsonObject() ? user.getAsJsonObject("plan") : null;
        if (plan == null || plan.get("state").getAsInt() == 0) {
            return "No cuentas con un plan activo, adquiere un plan para seguir consultando.";
        }
        if (LocalDate.parse(str(plan, "datevalid").substring(0, 10)).isBefore(LocalDate.now())) {
            return "Tu plan venció, adquiere un nuevo plan para seguir consultando.";
        }
        if (plan.get("currentqueries").getAsInt() >= plan.get("maxqueries").getAsInt()) {
            return "Llegaste al límite de consultas de tu plan, adquiere un nuevo plan para seguir consultando.";
        }
        return null;
    }

    /**
     * Counts one query against the user's plan and opens a session: the answer of POST
     * EcarV3/v2/validate ("data" with currentqueries, maxqueries, plan and token), or a refusal.
     */
    public synchronized JsonObject validate(JsonObject user) {
        String refusal = planRefusal(user);
        if (refusal != null) return message("ERROR", refusal, null);
        JsonObject plan = user.getAsJsonObject("plan");
        plan.addProperty("currentqueries", plan.get("currentqueries").getAsInt() + 1);
        plan.addProperty("dateupd", LocalDateTime.now().toString());
        JsonObject data = new JsonObject();
        data.addProperty("currentqueries", plan.get("currentqueries").getAsInt());
        data.addProperty("maxqueries", plan.get("maxqueries").getAsInt());
        data.addProperty("plan", plan.get("plansIdPlans").getAsInt());
        data.addProperty("token", openSession(user));
        return message("OK", "OK", data);
    }

    private String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    /** ECar GO counters; refuses when the plan's photo queries are used up. */
    public synchronized JsonObject validateGo(JsonObject user) {
        String refusal = goRefusal(user);
        if (refusal != null) return message("ERROR", refusal, null);
        JsonObject data = new JsonObject();
        data.addProperty("currentqueriesGo", user.get("goUsed").getAsInt());
        data.addProperty("maxqueriesGo", user.get("goMax").getAsInt());
        return message("OK", "OK", data);
    }

    private static String goRefusal(JsonObject user) {
        String refusal = planRefusal(user);
        if (refusal != null && !refusal.startsWith("Llegaste")) return refusal;
        return user.get("goUsed").getAsInt() >= user.get("goMax").getAsInt()
                ? "Llegaste al límite de consultas ECar GO de tu plan, adquiere un nuevo plan." : null;
    }

    /**
     * Plate recognition by the photo's content: the known photos are the files under go/ beside the
     * seed, each named after its plate. Counts one ECar GO query; other pictures read no plate.
     */
    public synchronized JsonObject recognise(JsonObject user, String imageBase64) {
        String refusal = goRefusal(user);
        if (refusal != null) return message("ERROR", refusal, null);
        String plate = null;
        try {
            plate = knownPlate(Base64.getDecoder().decode(imageBase64 == null ? "" : imageBase64.trim()));
        } catch (IllegalArgumentException e) {
            // not Base64: no plate
        }
        user.addProperty("goUsed", user.get("goUsed").getAsInt() + 1);
        JsonObject data = new JsonObject();
        JsonArray vehicles = new JsonArray();
        if (plate != null) {
            JsonObject sunarp = lookup("vehicles", plate, "sunarp");
            JsonObject v = new JsonObject();
            v.addProperty("plate", plate);
            v.addProperty("confidence", 97.5);
            v.addProperty("region", "pe");
            v.addProperty("color", sunarp == null ? "" : str(sunarp, "color"));
            v.addProperty("make", sunarp == null ? "" : str(sunarp, "marca"));
            v.addProperty("model", sunarp == null ? "" : str(sunarp, "modelo"));
            v.addProperty("bodyType", sunarp == null ? "" : str(sunarp, "descTipoVeh"));
            v.addProperty("yearRange", sunarp == null ? "" : str(sunarp, "anoFab"));
            vehicles.add(v);
        }
        data.add("vehicles", vehicles);
        data.addProperty("token", openSession(user));
        data.addProperty("currentqueriesGo", user.get("goUsed").getAsInt());
        data.addProperty("maxqueriesGo", user.get("goMax").getAsInt());
        return message("OK", plate == null ? "No se detectó ninguna placa en la foto." : "OK", data);
    }

    /** The plate of the known photo that this picture shows, or null (not a picture, or none alike). */
    private String knownPlate(byte[] picture) {
        try (DirectoryStream<Path> photos = Files.newDirectoryStream(goPhotos, "*.{png,jpg,jpeg}")) {
            int[] seen = colourGrid(ImageIO.read(new ByteArrayInputStream(picture)));
            if (seen == null) return null;
            for (Path photo : photos) {
                int[] known = colourGrid(ImageIO.read(photo.toFile()));
                if (known != null && meanDifference(seen, known) <= PHOTO_TOLERANCE) {
                    String name = photo.getFileName().toString();
                    return plateKey(name.substring(0, name.lastIndexOf('.')));
                }
            }
        } catch (IOException e) {
            // unreadable picture or no photos: no plate
        }
        return null;
    }

    /** Mean RGB of each cell of an 8x8 grid laid over the image, so that size and encoding don't count. */
    private static int[] colourGrid(BufferedImage image) {
        if (image == null) return null;
        int[] grid = new int[GRID * GRID * 3];
        for (int cell = 0; cell < GRID * GRID; cell++) {
            int x0 = cell % GRID * image.getWidth() / GRID, x1 = Math.max(x0 + 1, (cell % GRID + 1) * image.getWidth() / GRID);
            int y0 = cell / GRID * image.getHeight() / GRID, y1 = Math.max(y0 + 1, (cell / GRID + 1) * image.getHeight() / GRID);
            long r = 0, g = 0, b = 0;
            for (int y = y0; y < y1; y++) {
                for (int x = x0; x < x1; x++) {
                    int rgb = image.getRGB(x, y);
                    r += rgb >> 16 & 0xff;
                    g += rgb >> 8 & 0xff;
                    b += rgb & 0xff;
                }
            }
            int n = (x1 - x0) * (y1 - y0);
            grid[cell * 3] = (int) (r / n);
            grid[cell * 3 + 1] = (int) (g / n);
            grid[cell * 3 + 2] = (int) (b / n);
        }
        return grid;
    }

    private static double meanDifference(int[] a, int[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) sum += Math.abs(a[i] - b[i]);
        return (double) sum / a.length;
    }

    // ---- lookups ----

    /** Plates are kept without dash or spaces, upper case ("abc-123" is "ABC123"). */
    public static String plateKey(String plate) {
        return plate == null ? "" : plate.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }

    /** One record of a plate ("vehicles") or a DNI ("persons"), or null. */
    public synchronized JsonObject lookup(String table, String key, String kind) {
        JsonObject rows = seed.getAsJsonObject(table);
        String k = table.equals("vehicles") ? plateKey(key) : key.trim();
        if (!rows.has(k) || !rows.getAsJsonObject(k).has(kind)) return null;
        JsonElement e = rows.getAsJsonObject(k).get(kind);
        return e.isJsonObject() ? e.getAsJsonObject().deepCopy() : null;
    }

    /** A list of a plate or DNI (fines, tickets, carriers); empty when the store holds none. */
    public synchronized JsonArray lookupList(String table, String key, String kind) {
        JsonObject rows = seed.getAsJsonObject(table);
        String k = table.equals("vehicles") ? plateKey(key) : key.trim();
        if (!rows.has(k) || !rows.getAsJsonObject(k).has(kind)) return new JsonArray();
        return rows.getAsJsonObject(k).getAsJsonArray(kind).deepCopy();
    }

    /** MININTER search: persons whose full name holds every word of the query (accents ignored). */
    public synchronized List<JsonObject> wanted(String name) {
        List<JsonObject> out = new ArrayList<>();
        String[] words = fold(name).split(" ");
        for (JsonElement e : seed.getAsJsonArray("wanted")) {
            String full = " " + fold(str(e.getAsJsonObject(), "nombreCompleto")) + " ";
            boolean all = true;
            for (String w : words) if (!w.isEmpty() && !full.contains(" " + w + " ")) all = false;
            if (all) out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    private static String fold(String s) {
        String n = java.text.Normalizer.normalize(s == null ? "" : s, java.text.Normalizer.Form.NFD);
        return n.replaceAll("\\p{M}", "").toUpperCase(Locale.ROOT).replaceAll("\\s+", " ").trim();
    }

    // ---- complaints ----

    public synchronized JsonObject registerComplaint(JsonObject user, JsonObject request) {
        JsonObject c = request.deepCopy();
        c.addProperty("id", String.valueOf(nextComplaintId++));
        c.addProperty("idUsermain", user.get("id").getAsInt());
        c.addProperty("placa", plateKey(str(c, "placa")));
        c.addProperty("state", 1);
        c.addProperty("datereg", LocalDateTime.now().toString());
        if (c.has("photos") && c.get("photos").isJsonArray()) {
            int n = 1;
            JsonArray photos = new JsonArray();
            for (JsonElement p : c.getAsJsonArray("photos")) {
                // The register form sends each photo as its Base64 PNG; it is served back as a data URI.
                JsonObject photo = p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
                if (!p.isJsonObject()) {
                    photo.addProperty("photoBase64", p.getAsString());
                    photo.addProperty("path", "data:image/png;base64," + p.getAsString());
                }
                photo.addProperty("id", n++);
                photo.addProperty("state", 1);
                photos.add(photo);
            }
            c.add("photos", photos);
        }
        complaints.add(c);
        return c;
    }

    /** Live complaints of a user (userId) or of a plate (plate); one of the two is null. */
    public synchronized JsonArray complaints(Integer userId, String plate) {
        JsonArray out = new JsonArray();
        for (JsonObject c : complaints) {
            if (c.get("state").getAsInt() != 1) continue;
            if (userId != null && c.get("idUsermain").getAsInt() != userId) continue;
            if (plate != null && !str(c, "placa").equals(plateKey(plate))) continue;
            out.add(c.deepCopy());
        }
        return out;
    }

    public synchronized JsonObject complaint(String id) {
        for (JsonObject c : complaints) if (str(c, "id").equals(id)) return c;
        return null;
    }

    /** Voids a complaint of this user; false when it is not one of theirs. */
    public synchronized boolean voidComplaint(JsonObject user, String id) {
        JsonObject c = complaint(id);
        if (c == null || c.get("idUsermain").getAsInt() != user.get("id").getAsInt()) return false;
        c.addProperty("state", 0);
        c.addProperty("dateupd", LocalDateTime.now().toString());
        return true;
    }

    // ---- plans, notifications, payments ----

    public JsonArray plans() {
        return seed.getAsJsonArray("plans").deepCopy();
    }

    private JsonObject planById(String id) {
        for (JsonElement p : seed.getAsJsonArray("plans")) {
            if (str(p.getAsJsonObject(), "id").equals(id)) return p.getAsJsonObject();
        }
        return null;
    }

    /** The newest active notification, or null. */
    public JsonObject latestNotification() {
        JsonObject best = null;
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("state").getAsInt() == 1 && (best == null || n.get("id").getAsInt() > best.get("id").getAsInt())) {
                best = n;
            }
        }
        return best == null ? null : best.deepCopy();
    }

    /** Setting (system property) with the Niubiz gateway stand-in's base URL. */
    public static final String NIUBIZ_URL_PROPERTY = "ecar.niubiz.url";

    /** Opens an unpaid order for a plan and returns the payment session data, or null for an unknown plan. */
    public synchronized JsonObject paymentConfig(JsonObject user, String env, String planId) {
        JsonObject plan = planById(planId);
        if (plan == null) return null;
        JsonObject order = new JsonObject();
        String number = String.valueOf(nextOrder++);
        order.addProperty("purchaseNumber", number);
        order.addProperty("idUsermain", user.get("id").getAsInt());
        order.addProperty("idPlan", plan.get("id").getAsInt());
        order.addProperty("amount", plan.get("price").getAsDouble());
        order.addProperty("currency", "PEN");
        order.addProperty("env", env);
        order.addProperty("email", str(user, "email"));
        order.addProperty("merchantId", str(seed.getAsJsonObject("niubiz"), "merchantId"));
        order.addProperty("sessionToken", UUID.randomUUID().toString());
        order.addProperty("status", "PENDING");
        // The payment gateway's address for the app's payment screens: the Niubiz stand-in on this
        // machine when the setting names it (else the library keeps its own default).
        String gateway = System.getProperty(NIUBIZ_URL_PROPERTY);
        if (gateway != null && !gateway.isBlank()) order.addProperty("endpoint", gateway);
        orders.put(number, order);
        return order.deepCopy();
    }

    /** Test hook only (no HTTP route reaches it): marks an order as paid by the gateway. */
    public synchronized void setOrderPaid(String purchaseNumber) {
        JsonObject order = orders.get(purchaseNumber);
        if (order == null) throw new IllegalArgumentException("No such order " + purchaseNumber);
        order.addProperty("status", "PAID");
    }

    /** Order check: unpaid answers ERROR; a paid order gives the user its plan once and answers "200". */
    public synchronized JsonObject checkOrder(JsonObject user, String purchaseNumber) {
        JsonObject order = orders.get(purchaseNumber);
        if (order == null || order.get("idUsermain").getAsInt() != user.get("id").getAsInt()) {
            return message("ERROR", "Orden " + purchaseNumber + " no encontrada.", null);
        }
        if (str(order, "status").equals("PENDING")) {
            return message("ERROR", "La orden " + purchaseNumber + " no registra pago.", order.deepCopy());
        }
        if (str(order, "status").equals("PAID")) {
            JsonObject plan = planById(str(order, "idPlan"));
            user.add("plan", newPlan(user.get("id").getAsInt(), plan.get("id").getAsInt(),
                    plan.get("maxquentity").getAsInt(), plan.get("validity").getAsInt()));
            order.addProperty("status", "APPLIED");
        }
        JsonObject data = order.deepCopy();
        data.add("plan", user.get("plan").deepCopy());
        // The app's order-check handler (AboutRestartObserver) takes state "200" as the confirmation.
        return message("200", "Pago confirmado.", data);
    }

    // ---- helpers ----

    /** The backend's envelope (MensajeResponse). */
    public static JsonObject message(String state, String message, JsonElement data) {
        JsonObject m = new JsonObject();
        m.add("data", data);
        m.addProperty("name", "ecar");
        m.addProperty("state", state);
        m.addProperty("message", message);
        return m;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
