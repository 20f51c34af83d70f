package com.jago.app.network

import com.britevik.bangla.network.RetrofitService
import com.britevik.bangla.retrofit.ServiceUrls
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIFactory {

    private val client = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        .build()

    /**
     * Builds the Kotlin layer's service against ServiceUrls.URL_BASE. Every call returns a
     * Deferred, so the coroutine call adapter is required.
     */
    fun makeServiceAPi(): RetrofitService = Retrofit.Builder()
        .baseUrl(ServiceUrls.URL_BASE)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(RetrofitService::class.java)
}
