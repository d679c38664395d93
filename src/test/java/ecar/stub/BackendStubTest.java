package ecar.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The backend stand-in's rules: sign-in, 401, the plan's query quota, not-found lookups. */
public class BackendStubTest {

    private BackendStub stub;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        stub = BackendStub.start(0);
    }

    @After
    public void stop() {
        stub.stop();
    }

    private static String basic(String phone, String password) {
        return "basic " + Base64.getEncoder().encodeToString((phone + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    private HttpResponse<String> call(String method, String path, String auth, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(stub.baseUrl() + path)).header("Authorization", auth)
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> r) {
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    @Test
    public void signInByPhoneReturnsTheUserAndWrongPasswordGets401() throws Exception {
        HttpResponse<String> ok = call("GET", "EcarV3/ecar/user/signin/987654321", basic("987654321", "Clave123"), null);
        assertEquals(200, ok.statusCode());
        assertEquals(1, json(ok).get("id").getAsInt());
        assertEquals(150, json(ok).getAsJsonObject("plan").get("maxqueries").getAsInt());

        assertEquals(401, call("GET", "EcarV3/ecar/user/signin/987654321", basic("987654321", "otra"), null).statusCode());
        assertEquals(401, call("GET", "EcarV3/sunarp/car/1/ABC123", "Bearer inventado", null).statusCode());
    }

    @Test
    public void validateCountsQueriesAndRefusesWhenThePlanIsUsedUp() throws Exception {
        JsonObject first = json(call("POST", "EcarV3/v2/validate", basic("987654321", "Clave123"), "{\"deviceId\":\"d1\"}"));
        assertEquals("OK", first.get("state").getAsString());
        assertEquals(1, first.getAsJsonObject("data").get("currentqueries").getAsInt());
        String token = first.getAsJsonObject("data").get("token").getAsString();
        JsonObject sunarp = json(call("GET", "EcarV3/sunarp/car/1/abc-123", "Bearer " + token, null));
        assertEquals("TOYOTA", sunarp.getAsJsonObject("data").getAsJsonObject("data2").get("marca").getAsString());

        JsonObject refused = json(call("POST", "EcarV3/v2/validate", basic("912345678", "Clave456"), "{\"deviceId\":\"d2\"}"));
        assertEquals("ERROR", refused.get("state").getAsString());
        assertTrue(refused.get("message").getAsString().contains("plan"));
    }

    @Test
    public void unknownPlateAndDniGetTheNotFoundAnswers() throws Exception {
        String auth = basic("987654321", "Clave123");
        JsonObject plate = json(call("GET", "EcarV3/sunarp/car/1/ZZZ999", auth, null));
        assertEquals("ERROR", plate.get("state").getAsString());
        assertTrue(json(call("GET", "EcarV3/satlima/1/ZZZ999", auth, null)).getAsJsonArray("data").isEmpty());
        assertEquals("DNI no encontrado", json(call("GET", "EcarV3/dni/1/00000000", auth, null)).get("message").getAsString());
    }
}
