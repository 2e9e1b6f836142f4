/*
 * Checks WebModule's typed JSON look-ups, where the default both picks the wanted type and stands
 * in for a missing, null or mismatched value. Then it sends requests through AppController's
 * Volley queue to a local HttpServer. The server records the method and body of the latest request
 * and answers by path: /empty with no body, /html with an HTML page and status 500, and anything
 * else with a JSON object. Answers arrive on the main looper, so await idles it until the shared
 * list has grown, and the finally stops both the server and the queue.
 */
package com.brileza.calendar_converter.webservice;

import android.os.Looper;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.brileza.calendar_converter.AppTestBase;
import com.brileza.calendar_converter.app.AppController;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * JSON look-ups with defaults, and a request through the app's Volley queue to a local server.
 */
public class WebModuleTest extends AppTestBase {

    @Test
    public void getValueGivesThePresentValueElseTheDefault() throws Exception {
        JSONObject json = new JSONObject("{\"i\":5,\"l\":12345678901,\"d\":1.5,\"s\":\"text\",\"b\":true,"
                + "\"a\":[1,2],\"o\":{\"k\":1},\"nil\":null}");
        JSONObject noObject = new JSONObject();
        JSONArray noArray = new JSONArray();

        assertEquals(5, WebModule.getValue(json, "i", 0));
        // 12345678901 lies beyond the int range, so it needs the long overload.
        assertEquals(12345678901L, WebModule.getValue(json, "l", 0L));
        assertEquals(1.5, WebModule.getValue(json, "d", 0.0), 0);
        assertEquals("text", WebModule.getValue(json, "s", ""));
        assertTrue(WebModule.getValue(json, "b", false));
        assertEquals(2, WebModule.getValue(json, "a", noArray).length());
        assertEquals(1, WebModule.getValue(json, "o", noObject).getInt("k"));

        // Missing, JSON null, or no JSON at all.
        assertEquals(7, WebModule.getValue(json, "missing", 7));
        assertEquals("none", WebModule.getValue(json, "nil", "none"));
        // A JSON null gives back the very default object passed in.
        assertSame(noObject, WebModule.getValue(json, "nil", noObject));
        assertEquals(7L, WebModule.getValue(null, "l", 7L));

        // Of another type: the default, but a string is made of any value.
        assertEquals(7, WebModule.getValue(json, "s", 7));
        assertEquals(2.5, WebModule.getValue(json, "b", 2.5), 0);
        assertFalse(WebModule.getValue(json, "i", false));
        assertSame(noArray, WebModule.getValue(json, "o", noArray));
        assertSame(noObject, WebModule.getValue(json, "a", noObject));
        assertEquals("5", WebModule.getValue(json, "i", ""));
    }

    @Test
    public void getValueByIndexGivesTheObjectThereElseTheDefault() throws Exception {
        JSONArray array = new JSONArray("[{\"k\":1},2]");
        JSONObject none = new JSONObject();

        assertEquals(1, WebModule.getValue(array, 0, none).getInt("k"));
        // Index 1 holds a number, not an object, and indexes 2 and -1 are out of range, so each
        // gives the default, as does a null array.
        assertSame(none, WebModule.getValue(array, 1, none));
        assertSame(none, WebModule.getValue(array, 2, none));
        assertSame(none, WebModule.getValue(array, -1, none));
        assertSame(none, WebModule.getValue((JSONArray) null, 0, none));
    }

    @Test
    public void aQueuedRequestReachesTheServerAndItsAnswerTheListener() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> received = new AtomicReference<>();
        server.createContext("/", exchange -> {
            received.set(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/empty") ? new byte[0] : path.equals("/html") ? "<html>down</html>".getBytes(UTF_8)
                    : "{\"calendar\":\"تقویم\",\"year\":1405}".getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // A length of -1 tells HttpServer there is no body, so writing the empty array
            // afterwards sends nothing.
            exchange.sendResponseHeaders(path.equals("/html") ? 500 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        List<Object> answers = new ArrayList<>();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            // Both listeners add to the same list, so a success and an error are told apart by the
            // type of what lands there.
            WebModule.Utf8JsonRequest request = new WebModule.Utf8JsonRequest(Request.Method.POST, url + "/convert",
                    new JSONObject().put("day", 12), answers::add, answers::add);
            AppController.getInstance().addToRequestQueue(request, "tag_json_obj");
            await(answers, 1);

            assertEquals("tag_json_obj", request.getTag());
            // The JSON body arrives compact and unchanged, with the POST method.
            assertEquals("POST {\"day\":12}", received.get());
            JSONObject answer = (JSONObject) answers.get(0);
            // The Persian text must come back intact, which needs the body read as UTF-8.
            assertEquals("تقویم", answer.getString("calendar"));
            assertEquals(1405, answer.getInt("year"));

            // An empty body is no JSON object: the error listener gets a ParseError.
            AppController.getInstance().addToRequestQueue(new WebModule.Utf8JsonRequest(Request.Method.GET, url + "/empty",
                    null, answers::add, answers::add), "tag_json_obj");
            await(answers, 2);
            assertTrue(answers.get(1) instanceof ParseError);

            // The app's request creators tell their listener of a page that is no JSON, of an
            // empty body and of an object where an array is due.
            Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{OnResultListener.class,
                    OnResultArrayListener.class}, (proxy, method, args) -> answers.add(args[0]));
            // The creators are private and static, so reflection opens them and invoke passes null
            // as the target.
            Method objects = WebModule.class.getDeclaredMethod("createJsonObjectRequest", int.class, String.class, JSONObject.class, OnResultListener.class);
            Method arrays = WebModule.class.getDeclaredMethod("createJsonArrayRequest", int.class, String.class, JSONObject.class, OnResultArrayListener.class);
            objects.setAccessible(true);
            arrays.setAccessible(true);
            objects.invoke(null, Request.Method.GET, url + "/html", null, listener);
            await(answers, 3);
            objects.invoke(null, Request.Method.GET, url + "/empty", null, listener);
            await(answers, 4);
            // /convert answers with an object, which the array request can't accept.
            arrays.invoke(null, Request.Method.GET, url + "/convert", null, listener);
            await(answers, 5);
            assertEquals(Collections.nCopies(3, "Server error, please try again later."), answers.subList(2, 5));
        } finally {
            // Stopping the queue ends Volley's worker threads so they don't outlive the test, and
            // the field is private, so it is reached by reflection.
            server.stop(0);
            Field queue = AppController.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            ((RequestQueue) queue.get(AppController.getInstance())).stop();
        }
    }

    /** Volley answers on the main looper: idles it until the answers come, five seconds at most. */
    private static void await(List<Object> answers, int count) throws InterruptedException {
        // 100 rounds of 50 ms make the five seconds, and each round runs the main looper so posted
        // answers get delivered.
        for (int i = 0; i < 100 && answers.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the answers didn't all come in time, or if more came than expected.
        assertEquals(count, answers.size());
    }
}
