/*
 * Receives a request's outcome: an error with a type, or the response body.
 */
package com.pelmetia.sdk.certification.http;

public interface HttpCallBack {
    public void doFailure(String error, int errorType);
    public void doSucess(String msg);
}
