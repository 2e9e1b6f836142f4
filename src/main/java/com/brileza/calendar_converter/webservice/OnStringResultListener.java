/*
 * Reports either an error or a successful plain-string result with its message.
 */
package com.brileza.calendar_converter.webservice;

public interface OnStringResultListener {
    void onError(String message, String errorInfo);

    void onSuccessfullyResponse(String data, String message);
}
