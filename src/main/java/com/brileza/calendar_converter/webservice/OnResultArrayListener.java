/*
 * Reports either an error or a successful JSONArray result with its message.
 */
package com.brileza.calendar_converter.webservice;

import org.json.JSONArray;

public interface OnResultArrayListener {
    void onError(String message, String errorInfo);

    void onSuccessfullyResponse(JSONArray data, String message);
}
