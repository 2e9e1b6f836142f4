/*
 * Reports either an error or a successful JSONObject result with its message.
 */
package com.brileza.calendar_converter.webservice;

import org.json.JSONObject;

public interface OnResultListener {
    void onError(String message, String errorInfo);

    void onSuccessfullyResponse(JSONObject data, String message);
}
