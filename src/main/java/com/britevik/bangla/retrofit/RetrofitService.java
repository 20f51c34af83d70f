/*
 * Runs one HTTP request per callService call and hands the outcome to a ServiceResponse. The URL,
 * a value choosing GET or multipart POST, a request code and, for POST, the part map are fixed at
 * construction. callService builds a fresh logging client and Retrofit instance, sends the request
 * on the io scheduler and delivers the result on the main thread, echoing the request code so one
 * receiver can tell several requests apart.
 */
package com.britevik.bangla.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitService {
    private static final String TAG = "RetrofitService";
    private Context mContext;
    private Dialog dialog = null;
    private String mUrl;
    private int mValue;
    private int mRequestCode;
    private Map<String, RequestBody> mBody;
    private ServiceResponse mServiceResponse;

    private Observable<ResponseBody> mCall;

    /**
     * Leaves mBody null, so this form suits a GET (value 1).
     */
    public RetrofitService(Context context, String url, int value, int requestCode, ServiceResponse onResponseReceiver){
        this.mContext = context;
        this.mUrl = url;
        this.mValue = value;
        this.mRequestCode = requestCode;
        this.mServiceResponse = onResponseReceiver;
    }

    public RetrofitService(Context context, String url, int value, int requestCode, Map<String, RequestBody> body, ServiceResponse onResponseReceiver){
        this.mContext = context;
        this.mUrl = url;
        this.mValue = value;
        this.mRequestCode = requestCode;
        this.mBody = body;
        this.mServiceResponse = onResponseReceiver;
    }

    /**
     * Runs the request; value 1 is a GET, value 2 a multipart POST.
     * @param showDialog currently unused
     * */
    public void callService(boolean showDialog) {
        // Logs only whether the caller is on the main thread; the network work runs on io either
        // way.
        Log.d(TAG, "callService: " + (Looper.myLooper() == Looper.getMainLooper()));

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including multipart parts.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        ServiceClient serviceClient = new Retrofit.Builder()
                .baseUrl(ServiceUrls.URL_BASE)
                .addCallAdapterFactory(rxAdapter)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ServiceClient.class);

        // mValue must be 1 or 2; any other value leaves mCall as it was, null on a first call, and
        // the subscribe below then throws.
        if (mValue == 1){
            mCall = serviceClient.makeGetRequest(mUrl);
        } else if (mValue == 2){
            mCall = serviceClient.makePostRequest(mUrl, mBody);
        }

        // Results arrive on the main thread, so receivers may touch views; the returned Disposable
        // is not kept, so the request cannot be cancelled from here.
        mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResults, this::handleError);
    }

    private void handleResults(ResponseBody responseBody) {
        String resStr;
        try {
            // string() reads the whole body into memory and closes it, so the body can be read
            // only once.
            resStr = responseBody.string();
            // Retrofit emits a body only for 2xx replies and routes the rest to handleError as an
            // HttpException, so 200 is reported for any success, for example a 201.
            mServiceResponse.onSuccessResponse(resStr, mRequestCode, 200);
            Log.d(TAG, "onResponse: " + "Success resCode=200//" + resStr);
        } catch (IOException e) {
            e.printStackTrace();
            handleError(e);
        }
    }

    private void handleError(Throwable e) {
        // Failures, including timeouts, HTTP errors and an unreadable body, go to the receiver
        // with the HTTP status, or 0 when there is none.
        Log.d(TAG, "onFailure: " + e.getMessage());
        // String.valueOf turns a null message into the text null; a 404 reply gives code 404,
        // while a socket timeout gives 0.
        mServiceResponse.onErrorResponse(String.valueOf(e.getMessage()), mRequestCode,
                e instanceof HttpException ? ((HttpException) e).code() : 0);
    }
}
