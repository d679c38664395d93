/*
 * Serves a local HTTP imitation of the Niubiz payment API. A single handler routes each request by
 * path to a canned JSON answer, an error, or the transaction and authorization logic. Card tokens
 * made by the transaction endpoint are kept in a map that authorization reads, so a token must be
 * created before it can be authorized. Saved cards live in a second map, filled by saveCard and
 * read or emptied by the retrieve and remove paths. Unlike the real gateway, where the card issuer
 * decides, every authorization and Yape payment here is denied unless setApprove(true) was called,
 * and that flag is shared by all instances.
 */
package stub.niubiz;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the Niubiz (VisaNet Perú) payment gateway that the VisaNet library calls: merchant
 * configuration, session token, BIN query, card tokenisation, authorization, saved cards,
 * PagoEfectivo codes and card validation, served over HTTP on this machine (JDK HttpServer). The
 * library reaches it through its endpoint setting (VisaNet.VISANET_ENDPOINT_URL = {@link #url()}).
 * Billing stand-in: every authorization and every Yape transaction is denied (unpaid) unless a
 * test's own call to {@link #setApprove(boolean)} asks for approval. Run alone with {@code main [port]}.
 */
public final class NiubizGateway {

    /** The one merchant the gateway knows; any other merchant id is answered 404. */
    public static final String MERCHANT_ID = "522591303";

    private static volatile boolean approve;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final KeyPair keys;
    /** AES key (hex) of the validate endpoint's payload, handed out in {@link #securityPayload()}. */
    private final String baseKey = hex(), iv = hex(), keyToken = UUID.randomUUID().toString();
    private final AtomicInteger cipCounter = new AtomicInteger(1000000);
    /** Card tokens of create-transaction, by token id: brand and masked number. */
    private final Map<String, JsonObject> transactions = new ConcurrentHashMap<>();
    /** Saved cards (card on file) by user token. */
    private final Map<String, List<JsonObject>> savedCards = new ConcurrentHashMap<>();

    private NiubizGateway(int port) throws IOException, NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the gateway on the given port (0 picks a free one). */
    public static NiubizGateway start(int port) throws IOException, NoSuchAlgorithmException {
        return new NiubizGateway(port);
    }

    /** For tests only: approve (true) or deny (false, the default) every authorization. */
    public static void setApprove(boolean value) {
        approve = value;
    }

    /** Base URL to hand to the library as its endpoint. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Security payload (VisaNet.VISANET_SECURITY_PAYLOAD) holding the key the validate endpoint accepts. */
    public String securityPayload() {
        return "{\"keys\":[{\"iv\":\"" + iv + "\",\"baseKey\":\"" + baseKey + "\",\"token\":\"" + keyToken + "\"}]}";
    }

    /** Saves a card on file for a user, as a payment with "remember card" would. */
    public void saveCard(String userToken, String tokenId, String brand, String maskedNumber) {
        JsonObject card = new JsonObject();
        card.addProperty("tokenId", tokenId);
        card.addProperty("brand", brand);
        card.addProperty("cardNumber", maskedNumber);
        card.addProperty("alias", brand + " " + maskedNumber.substring(maskedNumber.length() - 4));
        card.addProperty("expirationMonth", 12);
        card.addProperty("expirationYear", 2030);
        card.addProperty("requestCVV2", false);
        savedCards.computeIfAbsent(userToken, k -> new ArrayList<>()).add(card);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        NiubizGateway gateway = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Niubiz gateway stand-in at " + gateway.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String[] parts = path.split("/");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String body = read(exchange.getRequestBody());
        JsonObject request = body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
        String last = parts[parts.length - 1];
        try {
            if (path.startsWith("api.ecommerce/v2/configuration/merchant/")) {
                if (!MERCHANT_ID.equals(last)) error(exchange, 404, "Comercio no encontrado");
                else send(exchange, 200, merchant());
            } else if (path.startsWith("api.ecommerce/v2/ecommerce/token/session/")) {
                // The Authorization header is only checked for presence, on this and the other
                // paths that check it, unlike Niubiz, which rejects an access token it did not
                // issue.
                if (isEmpty(auth)) error(exchange, 401, "Unauthorized access");
                else if (!MERCHANT_ID.equals(last)) error(exchange, 404, "Comercio no encontrado");
                else {
                    JsonObject session = new JsonObject();
                    session.addProperty("sessionKey", UUID.randomUUID().toString());
                    session.addProperty("expirationTime", System.currentTimeMillis() + 15 * 60 * 1000);
                    send(exchange, 200, session);
                }
            } else if (path.startsWith("api.ecommerce/v2/queryBin/")) {
                if (isEmpty(auth)) error(exchange, 401, "Unauthorized access");
                else send(exchange, 200, queryBin(last));
            } else if (path.equals("api.ecommerce/v2/ecommerce/token/transaction")) {
                transaction(exchange, request);
            } else if (path.startsWith("api.authorization/v3/authorization/mobile/")) {
                authorization(exchange, auth, last, request);
            } else if (path.startsWith("api.ecommerce/v2/card/management/retrieve/")) {
                JsonObject list = new JsonObject();
                List<JsonObject> cards = savedCards.getOrDefault(last, new ArrayList<>());
                list.addProperty("responseCode", cards.isEmpty() ? 1 : 0);
                list.add("cards", gson.toJsonTree(cards));
                send(exchange, 200, list);
            } else if (path.startsWith("api.ecommerce/v2/card/management/remove/")) {
                List<JsonObject> cards = savedCards.getOrDefault(string(request, "block"), new ArrayList<>());
                String tokenId = string(request, "attribute");
                if (cards.removeIf(c -> tokenId.equals(c.get("tokenId").getAsString()))) {
                    sendRaw(exchange, 200, gson.toJson(tokenId));
                } else error(exchange, 404, "Tarjeta no encontrada");
            } else if (path.equals("api.pagoefectivo/v1/create")) {
                if (isEmpty(auth)) error(exchange, 401, "Unauthorized access");
                else if (!MERCHANT_ID.equals(string(request, "merchantId"))) error(exchange, 404, "Comercio no encontrado");
                else {
                    int cip = cipCounter.incrementAndGet();
                    JsonObject reply = new JsonObject();
                    reply.addProperty("cip", cip);
                    reply.addProperty("cipUrl", url() + "pagoefectivo/" + cip);
                    reply.addProperty("expiryDate", "2030-12-31 23:59:59");
                    reply.addProperty("email", string(request, "email"));
                    send(exchange, 200, reply);
                }
            } else if (path.startsWith("api.validate/v1/validate/oct/")) {
                // A zero-amount card check of the card in the encrypted payload; nothing is charged.
                String number = keyToken.equals(string(request, "key")) ? validationCard(string(request, "payload")) : "";
                // Any key other than the one in securityPayload, or a payload that fails to
                // decrypt, leaves the number empty, so such a request gets the invalid-card error
                // rather than a key error.
                if (isEmpty(string(request, "payload")) || isEmpty(string(request, "key"))) error(exchange, 400, "Datos de validación incompletos");
                else if (brand(number) == null || !luhn(number)) error(exchange, 400, "Número de tarjeta inválido");
                else send(exchange, 200, result("000", "Verified", "Tarjeta validada", request));
            } else if (path.startsWith("api.mpi/api/v1/")) {
                // No 3-D Secure enrolment here: the check is answered "not enrolled".
                JsonObject reply = new JsonObject();
                reply.addProperty("decision", "REJECT");
                reply.addProperty("reasonCode", 476);
                send(exchange, 200, reply);
            } else if (path.startsWith("api.ecommerce/v2/currency/conversion/")) {
                error(exchange, 404, "Conversión de moneda no disponible");
            } else {
                error(exchange, 404, "Not found");
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "Solicitud inválida");
        }
    }

    private void transaction(HttpExchange exchange, JsonObject request) throws IOException {
        JsonObject card = request.has("card") && request.get("card").isJsonObject() ? request.getAsJsonObject("card") : new JsonObject();
        String number = string(card, "cardNumber");
        if (card.has("encrypted") && card.get("encrypted").getAsBoolean()) number = decrypt(number);
        // A Yape payment (phone and approval code) carries no card: denied unless a test approves.
        JsonObject yape = request.has("yape") && request.get("yape").isJsonObject() ? request.getAsJsonObject("yape") : null;
        String brand = yape != null ? "yape" : brand(number);
        if (!MERCHANT_ID.equals(string(request, "merchantId"))) {
            error(exchange, 404, "Comercio no encontrado");
        } else if (yape != null && !approve) {
            JsonObject data = new JsonObject();
            data.addProperty("service", "yape");
            data.addProperty("title", "Operación denegada");
            data.addProperty("message", "Yape no aprobó el pago. Revisa tu número y código de aprobación.");
            JsonObject reply = new JsonObject();
            reply.addProperty("errorCode", 400);
            reply.addProperty("errorMessage", "Operación Denegada.");
            reply.add("data", data);
            sendRaw(exchange, 400, gson.toJson(reply));
        } else if (yape == null && (brand == null || !luhn(number))) {
            error(exchange, 400, "Número de tarjeta inválido");
        } else {
            String tokenId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            JsonObject stored = new JsonObject();
            stored.addProperty("brand", brand);
            stored.addProperty("card", yape != null ? string(yape, "phoneNumber") : number.substring(0, 6) + "******" + number.substring(number.length() - 4));
            transactions.put(tokenId, stored);
            JsonObject dataMap = new JsonObject();
            dataMap.addProperty("orderId", String.valueOf(System.currentTimeMillis()));
            dataMap.addProperty("cardType", brand);
            dataMap.addProperty("jwt", "");
            JsonObject reply = new JsonObject();
            reply.addProperty("tokenId", tokenId);
            reply.addProperty("expiration", System.currentTimeMillis() + 15 * 60 * 1000);
            reply.add("dataMap", dataMap);
            reply.addProperty("redirectToVbV", false);
            reply.addProperty("mpi", false);
            send(exchange, 200, reply);
        }
    }

    private void authorization(HttpExchange exchange, String auth, String merchant, JsonObject request) throws IOException {
        JsonObject order = request.has("order") ? request.getAsJsonObject("order") : new JsonObject();
        JsonObject card = transactions.get(string(order, "tokenId"));
        if (isEmpty(auth)) error(exchange, 401, "Unauthorized access");
        else if (!MERCHANT_ID.equals(merchant)) error(exchange, 404, "Comercio no encontrado");
        else if (card == null) error(exchange, 400, "Token de tarjeta inválido");
        else if (!approve) {
            JsonObject reply = new JsonObject();
            reply.addProperty("errorCode", 400);
            reply.addProperty("errorMessage", "Operación Denegada.");
            reply.add("header", header());
            reply.add("data", result("180", "Reject", "Operación denegada", order).getAsJsonObject("dataMap"));
            sendRaw(exchange, 400, gson.toJson(reply));
        } else {
            JsonObject reply = result("000", "Authorized", "Aprobado y completado con exito", order);
            reply.getAsJsonObject("dataMap").addProperty("CARD", card.get("card").getAsString());
            reply.getAsJsonObject("dataMap").addProperty("BRAND", card.get("brand").getAsString());
            send(exchange, 200, reply);
        }
    }

    /** Authorization-shaped answer: header, order and the upper-case data map of Niubiz. */
    private JsonObject result(String actionCode, String status, String description, JsonObject order) {
        JsonObject dataMap = new JsonObject();
        dataMap.addProperty("ACTION_CODE", actionCode);
        dataMap.addProperty("STATUS", status);
        dataMap.addProperty("ACTION_DESCRIPTION", description);
        dataMap.addProperty("TRANSACTION_DATE", String.valueOf(System.currentTimeMillis()));
        JsonObject reply = new JsonObject();
        reply.add("header", header());
        JsonObject out = new JsonObject();
        out.addProperty("purchaseNumber", string(order, "purchaseNumber"));
        if (order.has("amount")) out.add("amount", order.get("amount"));
        out.addProperty("currency", string(order, "currency"));
        // The authorization code is a fixed value and not one issued by a bank, so every approved
        // payment carries the same code.
        out.addProperty("authorizationCode", "000".equals(actionCode) && "Authorized".equals(status) ? "123456" : "");
        out.addProperty("traceNumber", String.valueOf(cipCounter.incrementAndGet()));
        reply.add("order", out);
        reply.add("dataMap", dataMap);
        return reply;
    }

    private JsonObject merchant() {
        JsonObject additional = new JsonObject();
        additional.addProperty("yapeEnabled", "1");
        additional.addProperty("cvv2Valid", "1");
        additional.addProperty("binRestriction", "0");
        JsonObject m = new JsonObject();
        m.addProperty("name", "Ecar");
        m.addProperty("mcc", "5399");
        m.addProperty("currency", "PEN");
        // Inline logo, so the screen loads no picture from the network.
        m.addProperty("commerceLogo", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        m.addProperty("active", true);
        m.addProperty("cvv2Required", true);
        m.addProperty("multimarca", true);
        m.addProperty("tokenizationEnabled", false);
        m.addProperty("cashPayment", false);
        m.addProperty("installments", false);
        m.addProperty("dccEnabled", false);
        m.addProperty("cybersourceEnabled", false);
        m.addProperty("payButtonEs", "Pagar");
        m.addProperty("payButtonEn", "Pay");
        m.addProperty("subscribeButtonEs", "Suscribirse");
        m.addProperty("subscribeButtonEn", "Subscribe");
        m.addProperty("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        JsonArray brands = new JsonArray();
        for (String b : new String[]{"visa", "mastercard", "amex", "dinersclub"}) brands.add(b);
        m.add("brands", brands);
        m.add("additionalParams", additional);
        return m;
    }

    /**
     * Every BIN gets the same answer, a credit card with no installments, unlike the real BIN
     * query, which looks the number up.
     */
    private JsonObject queryBin(String bin) {
        JsonObject reply = new JsonObject();
        reply.addProperty("binNumber", bin);
        reply.addProperty("binType", "C");
        reply.addProperty("hasInstallments", false);
        reply.add("installments", new JsonArray());
        reply.add("mccList", new JsonArray());
        return reply;
    }

    private JsonObject header() {
        JsonObject header = new JsonObject();
        header.addProperty("ecoreTransactionUUID", UUID.randomUUID().toString());
        header.addProperty("ecoreTransactionDate", System.currentTimeMillis());
        header.addProperty("millis", 120);
        return header;
    }

    private String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Card number of a validate payload: a ValidationRequest, AES/CBC under this gateway's key. */
    private String validationCard(String payload) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(HexFormat.of().parseHex(baseKey), "AES"), new IvParameterSpec(HexFormat.of().parseHex(iv)));
            JsonObject validation = gson.fromJson(new String(cipher.doFinal(Base64.getDecoder().decode(payload)), StandardCharsets.UTF_8), JsonObject.class);
            return string(validation.getAsJsonObject("card"), "cardNumber");
        } catch (Exception e) {
            return "";
        }
    }

    private static String hex() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    static String brand(String number) {
        if (number == null || !number.matches("\\d{13,19}")) return null;
        if (number.startsWith("4")) return "visa";
        if (number.matches("^(5[1-5]|2[2-7]).*")) return "mastercard";
        if (number.matches("^3[47].*")) return "amex";
        if (number.matches("^3(0[0-5]|[68]).*")) return "dinersclub";
        return null;
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", code);
        reply.addProperty("errorMessage", message);
        sendRaw(exchange, code, gson.toJson(reply));
    }

    private void send(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        sendRaw(exchange, code, gson.toJson(reply));
    }

    private static void sendRaw(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
