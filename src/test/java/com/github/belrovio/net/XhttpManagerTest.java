/*
 * Tests XhttpManager against an HttpServer on a free loopback port. setUp starts the server, whose
 * one handler stores the query, body and three request headers in fields, then answers with the
 * text in `answer` and the status in `httpCode`. init then sets up the manager with that URL and
 * the Info and CallBack classes, and builds the Retrofit Api. Each test sets an answer, makes a
 * call with a Recorder, and checks what the server captured and what reached the subscriber or the
 * callbacks. The checks run right after subscribeWith, so they rely on the call having finished by
 * then.
 */
package com.github.belrovio.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.WebSettings;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import unnamed.AesUtil;
import unnamed.SignUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XhttpManagerTest {
    /**
     * The same key text feeds both sides: the manager gets it from Info.getAesKey, and answer and
     * decryptParam pass it through AesUtil.buildKey, so requests and answers can be read and
     * written here.
     */
    private static final String AES = "aes-test-key";
    /**
     * Signs "login-token" into the APP-TOKEN header; the first test recomputes the signature with
     * it.
     */
    private static final String TOKEN_KEY = "token-test-key";

    /**
     * Four endpoints that cover a GET query, a form POST, a raw JSON body and a typed body for the
     * lenient adapters. Each is wrapped in CodeApiResult, whose status, message and body match the
     * JSON that answer() sends.
     */
    interface Api {
        @GET("q")
        Observable<CodeApiResult<Map<String, String>>> get(@Query("a") String a, @Query("b") String b);

        @FormUrlEncoded
        @POST("f")
        Observable<CodeApiResult<Object>> form(@Field("x") String x, @Field("y") String y);

        @POST("j")
        Observable<CodeApiResult<Object>> json(@Body RequestBody body);

        @GET("n")
        Observable<CodeApiResult<Numbers>> numbers();
    }

    private HttpServer server;
    /**
     * Callback and subscriber events in the order they happened; tests compare the whole list, so
     * order and duplicates count.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Overwritten by every request, so only the latest request is visible.
     */
    private String lastQuery, lastBody, lastAccept, lastToken, lastAgent;
    /**
     * JUnit makes a new instance for each test, so this starts at 200 again in each test.
     */
    private int httpCode = 200;
    /**
     * Read through Info.isDebug; loggedFormCall calls init again after changing it.
     */
    private boolean debug = true;
    private String answer;
    private Api api;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context receives every path, so q, f, j and n all share this handler.
        server.createContext("/", exchange -> {
            lastQuery = exchange.getRequestURI().getRawQuery();
            // The body is read even for GET, where it is empty; lastBody is then an empty string.
            lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            lastAccept = exchange.getRequestHeaders().getFirst("Accept");
            lastToken = exchange.getRequestHeaders().getFirst("APP-TOKEN");
            lastAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            // `answer` must be set before any request; setUp sets a default once the server and
            // manager are ready.
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // A known length sends a fixed-length response, which the client reads in full before
            // close.
            exchange.sendResponseHeaders(httpCode, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        init();
        // Default answer: status 200 with body {"k":"v"}, encrypted the way the manager expects.
        answer("{\"status\":200,\"message\":\"ok\",\"body\":{\"k\":\"v\"}}");
    }

    private void init() {
        XhttpManager.getInstance().init(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/", new Info(), new CallBack());
        // Rebuilt on every init, so `api` always uses the latest setup.
        api = XhttpManager.getInstance().request(Api.class);
    }

    @After
    public void tearDown() {
        // Stops without delay; one test also calls it mid-test, so the next call finds nothing
        // listening.
        server.stop(0);
    }

    private void answer(String json) throws IOException {
        // Encrypts with the key the manager gets from Info, so the manager's decryption gives back
        // the JSON.
        answer = SignUtil.encrypt(json, AesUtil.buildKey(AES));
    }

    private static String decryptParam(String encoded) throws IOException {
        // Assumes the whole query or body is the single parameter encryptData=<value>. It cuts the
        // prefix by length, URL-decodes the rest and decrypts it with the shared key.
        String value = URLDecoder.decode(encoded.substring("encryptData=".length()), "utf-8");
        return SignUtil.decrypt(value, AesUtil.buildKey(AES));
    }

    private class Info implements INetworkRequiredInfo {
        public boolean isDebug() { return debug; }
        public Context getApplicationContext() { return RuntimeEnvironment.getApplication(); }
        /**
         * The manager signs this value with getTokenKey to make the APP-TOKEN header.
         */
        public String getRequestParams() { return "login-token"; }
        public String getAesKey() { return AES; }
        public String getTokenKey() { return TOKEN_KEY; }
    }

    /**
     * Each callback appends a tag to `calls`; toasts carry their message, so tests can check text
     * and order together.
     */
    private class CallBack implements NetBusinessCallBack {
        public void gotoLogin() { calls.add("login"); }
        public void updateApk() { calls.add("update"); }
        public void showToast(String message) { calls.add("toast:" + message); }
    }

    /**
     * Keeps the last body or failure for assertions and logs "success" or "failure" in `calls`.
     * Through TipRequestSubscriber, a failure is followed by a "toast:" entry, which the plain
     * RequestSubscriber in the 301 test does not produce.
     */
    private class Recorder<T> extends TipRequestSubscriber<T> {
        T body;
        ApiCodeException failure;
        public void onSuccess(T results) { calls.add("success"); body = results; }
        public void onFailure(ApiCodeException e) { calls.add("failure"); failure = e; }
    }

    @Test
    public void getIsSentEncryptedWithHeadersAndTheBodyReachesOnSuccess() throws IOException {
        // "two words" carries a space, checking that query encoding survives the trip through
        // encryption.
        Recorder<Map<String, String>> recorder = api.get("1", "two words").subscribeWith(new Recorder<>());

        assertEquals("application/json", lastAccept);
        assertEquals(SignUtil.sign("login-token", TOKEN_KEY), lastToken);
        // The signature is 64 characters long.
        assertEquals(64, lastToken.length());
        // The User-Agent header must equal the WebView default agent for the application.
        assertEquals(WebSettings.getDefaultUserAgent(RuntimeEnvironment.getApplication()), lastAgent);
        assertTrue(lastQuery.startsWith("encryptData="));
        // Compared as parsed JSON, so key order and whitespace do not matter.
        assertEquals(JsonParser.parseString("{\"a\":\"1\",\"b\":\"two words\"}"), JsonParser.parseString(decryptParam(lastQuery)));
        assertEquals("v", recorder.body.get("k"));
        assertNull(recorder.failure);
    }

    @Test
    public void formAndJsonPostsTravelAsOneEncryptedField() throws IOException {
        api.form("1", "b").subscribeWith(new Recorder<>());
        // The two form fields arrive as one JSON object, encrypted into the single encryptData
        // field.
        assertEquals(JsonParser.parseString("{\"x\":\"1\",\"y\":\"b\"}"), JsonParser.parseString(decryptParam(lastBody)));

        // The '+' and '%' have meaning in URL encoding, so the round trip checks they come back
        // unchanged.
        String json = "{\"name\":\"Ani+Budi 100%\",\"n\":2}";
        api.json(RequestBody.create(MediaType.parse("application/json"), json)).subscribeWith(new Recorder<>());
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(decryptParam(lastBody)));
    }

    @Test
    public void anotherStatusFailsWithItsCodeAndMessageThenToasts() throws IOException {
        // Any status other than 200, 301 or 304 becomes a failure that carries that status and
        // message.
        answer("{\"status\":500,\"message\":\"Ditolak\"}");
        Recorder<Object> recorder = api.form("1", "2").subscribeWith(new Recorder<>());
        assertEquals(500, recorder.failure.getCode());
        assertEquals("Ditolak", recorder.failure.getMessage());
        // The subscriber's failure is recorded before the toast.
        assertEquals(List.of("failure", "toast:Ditolak"), calls);
    }

    @Test
    public void status301And304RunTheCallbackBeforeTheCallerGetsTheAnswer() throws IOException {
        answer("{\"status\":301,\"message\":\"login\"}");
        // A plain RequestSubscriber adds no toast, so after 301 only gotoLogin and the failure
        // appear.
        api.form("1", "2").subscribeWith(new RequestSubscriber<Object>() {
            public void onSuccess(Object results) { }
            public void onFailure(ApiCodeException e) { calls.add("failure " + e.getCode()); }
        });
        answer("{\"status\":304,\"message\":\"update\"}");
        api.form("1", "2").subscribeWith(new Recorder<>());
        // 301 runs gotoLogin and 304 runs updateApk, each before the subscriber's onFailure; the
        // Recorder then adds the toast.
        assertEquals(List.of("login", "failure 301", "update", "failure", "toast:update"), calls);
    }

    @Test
    public void nonSuccessfulHttpPassesUndecryptedAndTransportErrorsAreMinusOne() {
        // With a non-2xx HTTP code, the plain body is not decrypted; the failure has code -1 and a
        // message that contains 500.
        httpCode = 500;
        answer = "plain 100%"; // logged as it is, though not valid percent-encoding
        Recorder<Object> recorder = api.form("1", "2").subscribeWith(new Recorder<>());
        assertEquals(-1, recorder.failure.getCode());
        assertTrue(recorder.failure.getMessage().contains("500"));

        // With the server gone, the connection error also becomes code -1, and onSuccess never
        // runs.
        server.stop(0);
        recorder = api.form("1", "2").subscribeWith(new Recorder<>());
        assertEquals(-1, recorder.failure.getCode());
        assertFalse(calls.contains("success"));
    }

    @Test
    public void onlyADebugBuildLogsBodiesAndTheToken() {
        ApplicationInfo app = RuntimeEnvironment.getApplication().getApplicationInfo();
        // Each result list reads: token logged, parameter logged, answer body logged. A debuggable
        // app with debug on logs all three. Debug off logs only the parameter and body. A
        // non-debuggable app logs none.
        app.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(List.of(true, true, true), loggedFormCall(true));
        assertEquals("the library's own log of headers and bodies", List.of(false, true, true), loggedFormCall(false));
        app.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(List.of(false, false, false), loggedFormCall(false));
    }

    /** Whether the log holds the APP-TOKEN, a parameter and the answer's body after a call. */
    private List<Boolean> loggedFormCall(boolean debug) {
        this.debug = debug;
        // init again so the manager is set up with the new debug value.
        init();
        // Cleared so only this call's log lines are searched.
        ShadowLog.clear();
        api.form("secret-value", "2").subscribeWith(new Recorder<>());
        String logged = ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        // lastToken is this call's own header, so the check finds the exact token value.
        return List.of(logged.contains(lastToken), logged.contains("secret-value"), logged.contains("\"k\":\"v\""));
    }

    /**
     * Fields of each kind, to check the lenient adapters through a typed body.
     */
    static class Numbers {
        int i;
        long l;
        double d;
        String s;
        String t;
    }

    @Test
    public void lenientAdaptersFallBackOnEmptyAndNull() throws IOException {
        // Per field: "" as int gives 0, the string "null" as long gives 0, "12.5" as double gives
        // 12.5, null as String gives "", and the number 12 as String gives "12".
        answer("{\"status\":200,\"message\":\"ok\",\"body\":{\"i\":\"\",\"l\":\"null\",\"d\":\"12.5\",\"s\":null,\"t\":12}}");
        Numbers n = api.numbers().subscribeWith(new Recorder<>()).body;
        assertEquals(0, n.i);
        assertEquals(0L, n.l);
        assertEquals(12.5, n.d, 0);
        assertEquals("", n.s);
        assertEquals("12", n.t);

        // A non-numeric string for a double fails the call with code -1, and onSuccess never sets
        // a body.
        answer("{\"status\":200,\"message\":\"ok\",\"body\":{\"d\":\"abc\"}}");
        Recorder<Numbers> recorder = api.numbers().subscribeWith(new Recorder<>());
        assertEquals("abc is not a number", -1, recorder.failure.getCode());
        assertNull(recorder.body);
    }
}
