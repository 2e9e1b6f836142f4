/*
 * Builds and queues Volley HTTP requests whose replies are decoded as UTF-8 into a JSONObject, a
 * JSONArray or a plain String. Each failure is turned into one message string, which is passed to
 * a listener along with the request URL. Each private creator logs the call and builds a header
 * map that its request's getHeaders returns. It then wraps everything in one of the three nested
 * request classes, sets a 10000 ms timeout and hands the request to the app-wide queue. The nested
 * classes differ only in how parseNetworkResponse turns the reply bytes into a result. The
 * getValue overloads read typed fields from parsed JSON and return the caller's default when a
 * field is absent, null or of the wrong type.
 */
package com.brileza.calendar_converter.webservice;

import androidx.collection.ArrayMap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.app.AppController;
import com.brileza.calendar_converter.app.AppPreferences;
import com.brileza.calendar_converter.app.G;
import com.brileza.calendar_converter.app.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and no shared state, so each call builds its own request, header map
 * and listeners.
 */
public class WebModule {

    // -------------------------
    // Request creators
    // -------------------------

    private static void createJsonObjectRequest(int method, String url, JSONObject pjsonobj, final OnResultListener onResultListener) {
        // Creates a request whose reply must be a JSON object, and maps failures to localized
        // messages or to the server's own "message" field.
        Logger.Log(url);
        if (pjsonobj != null)
            Logger.Log("params : " + pjsonobj);

        // header ها
        final Map<String, String> mHeaders = new ArrayMap<>();
        // The token is read from preferences when the request is built, so a later change to the
        // token does not reach a request that is already queued, its retries included. An empty
        // stored token sends no Authorization header at all.
        if (!AppPreferences.get("token", "").isEmpty()) {
            mHeaders.put("Authorization", AppPreferences.get("token", ""));
        }
        Logger.Log("header : " + mHeaders.keySet().toString());

        // The anonymous subclass is what attaches mHeaders; without the getHeaders override below,
        // the request would go out without the token.
        Utf8JsonRequest jsonObjReq = new Utf8JsonRequest(method,
                url,
                pjsonobj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.Log("response : " + response.toString());
                        if (onResultListener != null)
                            onResultListener.onSuccessfullyResponse(response, url);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.Log("error : " + error.toString());
                        Logger.Log("error : " + error.getMessage());
                        Logger.Log("error.networkResponse : " + error.networkResponse);

                        // Failures fall into three cases: a reply with a status code, a missing
                        // connection or timeout, and anything else, such as a ParseError from
                        // Utf8JsonRequest. Each case reaches the listener once, and only if one
                        // was given.
                        if (error != null && error.networkResponse != null) {
                            int errorcode = error.networkResponse.statusCode;
                            byte[] htmlBodyBytes = error.networkResponse.data;
                            Logger.Log("statusCode: " + errorcode);
                            String resault = "";
                            try {
                                resault = new String(htmlBodyBytes, "UTF-8");
                                Logger.Log("response: " + resault);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            if (onResultListener != null)
                                try {
                                    // An empty body, a JSON object with no "value" key, or a body
                                    // that is not a JSON object gets the generic server-error text.
                                    if (resault.isEmpty() || !new JSONObject(resault).has("value"))
                                        onResultListener.onError(G.resources.getString(R.string.rm_server_error), url);
                                    else {
                                        // For a body of {"value":{"message":"Bad date"}} the
                                        // listener gets "Bad date". If "value" is not an object,
                                        // the default empty object has no "message", so the
                                        // listener gets an empty string.
                                        JSONObject jsonObject = getValue(new JSONObject(resault), "value", new JSONObject());
                                        onResultListener.onError(getValue(jsonObject, "message", ""), url);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    onResultListener.onError(G.resources.getString(R.string.rm_server_error), url);
                                }
                        } else if (error != null && (error instanceof NoConnectionError || error instanceof TimeoutError)) {
                            if (onResultListener != null)
                                onResultListener.onError(G.resources.getString(R.string.rm_no_internet_connection), url);
                        } else if (onResultListener != null) {
                            // A reply that could not be parsed, or any other failure without a status.
                            onResultListener.onError(G.resources.getString(R.string.rm_server_error), url);
                        }
                    }
                }) {

            // Returns the same map instance for every attempt, so retries send identical headers.
            @Override
            public Map<String, String> getHeaders() {
                return mHeaders;
            }
        };

        // The retry policy is set before the request is queued, so a dispatcher thread that takes
        // it at once already sees it. The timeout is 10000 ms per attempt, with Volley's default
        // retry count and backoff.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "tag_json_obj");
    }

    /**
     * Mirrors the object creator but expects a JSON array. On an HTTP error it maps only the
     * status code to a message and does not read the body's message field.
     */
    private static void createJsonArrayRequest(int method, String url, JSONObject pjsonobj, final OnResultArrayListener onResultListener) {
        Logger.Log(url);
        if (pjsonobj != null)
            Logger.Log("params : " + pjsonobj);

        // header ها
        final Map<String, String> mHeaders = new ArrayMap<>();
        if (!AppPreferences.get("token", "").isEmpty()) {
            mHeaders.put("Authorization", AppPreferences.get("token", ""));
        }
        Logger.Log("header : " + mHeaders.keySet().toString());

        Utf8JsonArrayRequest jsonArrayReq = new Utf8JsonArrayRequest(method,
                url,
                pjsonobj,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Logger.Log("response : " + response.toString());
                        if (onResultListener != null)
                            onResultListener.onSuccessfullyResponse(response, url);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The stack trace is printed before any null check on error.
                        error.printStackTrace();
                        Logger.Log("error : " + error.toString());
                        Logger.Log("error : " + error.getMessage());
                        Logger.Log("error.networkResponse : " + error.networkResponse);

                        if (error != null && error.networkResponse != null) {
                            int errorcode = error.networkResponse.statusCode;
                            byte[] htmlBodyBytes = error.networkResponse.data;
                            Logger.Log("statusCode: " + errorcode);
                            String resault = "";
                            try {
                                resault = new String(htmlBodyBytes, "UTF-8");
                                Logger.Log("response: " + resault);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // A 204 status reported here becomes the no-item-found text; every
                            // other status gets the generic server-error text.
                            if (onResultListener != null)
                                if (errorcode == 204)
                                    onResultListener.onError(G.resources.getString(R.string.no_item_found), url);
                                else
                                    onResultListener.onError(G.resources.getString(R.string.rm_server_error), url);
                        } else if (error != null && (error instanceof NoConnectionError || error instanceof TimeoutError)) {
                            if (onResultListener != null)
                                onResultListener.onError(G.resources.getString(R.string.rm_no_internet_connection), url);
                        } else if (onResultListener != null) {
                            // A reply that could not be parsed, or any other failure without a status.
                            onResultListener.onError(G.resources.getString(R.string.rm_server_error), url);
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return mHeaders;
            }
        };

        // Uses the same 10000 ms timeout and Volley's default retry count and backoff as the
        // object request.
        jsonArrayReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonArrayReq,
                "tag_json_obj");
    }

    /**
     * Returns the raw reply text and sends no Authorization header. Error messages here are built
     * from the Volley error itself rather than from localized resources.
     */
    private static void createStringRequest(int method, String url, JSONObject pjsonobj, final OnStringResultListener onResultListener) {

        Logger.Log(url);
        if (pjsonobj != null)
            Logger.Log("params : " + pjsonobj);

        // The map stays empty, so getHeaders sends no extra headers even when a token is stored.
        final Map<String, String> mHeaders = new ArrayMap<>();
        Logger.Log("header : " + mHeaders.toString());
        Logger.Log("url : " + url);

        Utf8StringRequest stringRequest = new Utf8StringRequest(method, url, pjsonobj,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger.Log("response : " + response);
                        if (onResultListener != null)
                            onResultListener.onSuccessfullyResponse(response, url);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError anError) {
                Logger.Log("error message : " + anError.getMessage());
                Logger.Log("error : " + anError.toString());
                // The platform line separator puts the status code on its own line above the error
                // text.
                String eol = System.getProperty("line.separator");
                if (onResultListener != null) {
                    String errorCode = "";
                    // A 404 reply gives "errorCode: 404" plus a line break, followed by the
                    // error's toString. A failure with no reply, such as a timeout, gives only the
                    // toString.
                    if (anError.networkResponse != null) {
                        int s = anError.networkResponse.statusCode;
                        errorCode = "errorCode: " + s + eol;
                    }
                    onResultListener.onError(errorCode + anError.toString(), url);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return mHeaders;
            }
        };

        // A retry count of 0 means a single attempt of up to 10000 ms; with no retry, the backoff
        // multiplier of 0 has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                0,
                0.0F));
        // A different tag from the JSON requests, so anything that acts on requests by tag treats
        // string requests separately.
        AppController.getInstance().addToRequestQueue(stringRequest,
                "tag_json_obj_insert");
    }

    // -------------------------
    // Custom Volley Requests
    // -------------------------

    public static class Utf8JsonArrayRequest extends JsonRequest<JSONArray> {

        /**
         * The request object is serialized once here; JsonRequest sends that string as the body
         * with a JSON content type, and a null object means no body.
         */
        public Utf8JsonArrayRequest(int method, String url, JSONObject requestBody, Response.Listener<JSONArray> listener,
                                    Response.ErrorListener errorListener) {
            super(method, url, (requestBody == null) ? null : requestBody.toString(), listener,
                    errorListener);
        }

        /**
         * Always decodes as UTF-8, whatever charset the response headers declare.
         */
        @Override
        protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
            try {
                String jsonString = new String(response.data, "UTF-8");
                // An empty body counts as success with an empty array, so callers receive []
                // rather than a ParseError.
                if (jsonString.isEmpty())
                    return Response.success(new JSONArray(),
                            HttpHeaderParser.parseCacheHeaders(response));
                else
                    return Response.success(new JSONArray(jsonString),
                            HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }
        }
    }

    /**
     * Object counterpart of the array request, used by createJsonObjectRequest.
     */
    public static class Utf8JsonRequest extends JsonRequest<JSONObject> {

        public Utf8JsonRequest(int method, String url, JSONObject requestBody, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
            super(method, url, (requestBody == null) ? null : requestBody.toString(), listener,
                    errorListener);
        }

        /**
         * Like the array parser, it decodes as UTF-8 regardless of the declared charset, and
         * passes the headers to Volley for caching.
         */
        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                // There is no empty-body guard here. An empty or non-object body fails with
                // ParseError, which the error listener above reports as a server error.
                String jsonString = new String(response.data, "UTF-8");
                return Response.success(new JSONObject(jsonString),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }
        }
    }

    /**
     * Extends JsonRequest only to send a JSON body; the reply is not parsed as JSON, so any text,
     * including an empty one, succeeds.
     */
    public static class Utf8StringRequest extends JsonRequest<String> {

        public Utf8StringRequest(int method, String url, JSONObject requestBody, Response.Listener<String> listener,
                                 Response.ErrorListener errorListener) {
            super(method, url, (requestBody == null) ? null : requestBody.toString(), listener,
                    errorListener);
        }


        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String mString;
            try {
                // Only the decoding can fail here, so there is no JSONException branch.
                mString = new String(response.data, "UTF-8");
                return Response.success(mString,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            }
        }
    }

    // ----------------------------
    // Json helper: getValue(...) functions
    // ----------------------------

    public static int getValue(JSONObject json, String key, int def) {
        // Checking has and isNull first returns def for a missing key or a JSON null without
        // trying the read. For {"n":"abc"}, getInt throws and def comes back instead.
        if (json != null && json.has(key) && !json.isNull(key)) {
            try {
                return json.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return def;
            }
        } else
            return def;

    }

    /**
     * Same guard as the int overload; a value that cannot be read as a long returns def.
     */
    public static long getValue(JSONObject json, String key, long def) {
        if (json != null && json.has(key) && !json.isNull(key)) {
            try {
                return json.getLong(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return def;
            }
        } else
            return def;
    }

    /**
     * Returns def for a missing key, a JSON null, or a value that cannot be read as a double.
     */
    public static double getValue(JSONObject json, String key, double def) {
        if (json != null && json.has(key) && !json.isNull(key)) {
            try {
                return json.getDouble(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return def;
            }
        } else
            return def;
    }

    /**
     * A JSON null gives def here, not the text "null", because isNull is checked first.
     */
    public static String getValue(JSONObject json, String key, String def) {
        if (json != null && json.has(key) && !json.isNull(key)) {
            try {
                return json.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return def;
            }
        } else
            return def;
    }

    /**
     * Returns def unless the stored value can be read as a boolean.
     */
    public static boolean getValue(JSONObject json, String key, boolean def) {
        if (json != null && json.has(key) && !json.isNull(key)) {
            try {
                return json.getBoolean(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return def;
            }
        } else
            return def;
    }

    /**
     * A key holding anything other than an array makes getJSONArray throw, so def is returned.
     */
    public static JSONArray getValue(JSONObject json, String key, JSONArray def) {
        if (json != null && json.has(key) && !json.isNull(key)) {
            try {
                return json.getJSONArray(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return def;
            }
        } else
            return def;
    }

    /**
     * Used by the object error listener to reach "value"; a non-object value falls back to def.
     */
    public static JSONObject getValue(JSONObject json, String key, JSONObject def) {
        if (json != null && json.has(key) && !json.isNull(key)) {
            try {
                return json.getJSONObject(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return def;
            }
        } else
            return def;
    }

    /**
     * Array form that reads by position: an index at or beyond the length returns def without a
     * lookup, so an index of 3 in a two-element array gives def.
     */
    public static JSONObject getValue(JSONArray jsonarray, int index, JSONObject def) {
        // An element that is not an object makes getJSONObject throw, and the catch returns def.
        if (jsonarray != null && index < jsonarray.length()) {
            try {
                return jsonarray.getJSONObject(index);
            } catch (JSONException e) {
                e.printStackTrace();
                return def;
            }
        } else
            return def;
    }
}
