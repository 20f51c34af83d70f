/*
 * Callbacks RetrofitService uses, echoing the caller's request code with a status code.
 */
package com.britevik.bangla.retrofit;

public interface ServiceResponse {
    void onSuccessResponse(String resStr, int requestCode, int responseCode);
    void onErrorResponse(String errorStr, int requestCode, int responseCode);
}
