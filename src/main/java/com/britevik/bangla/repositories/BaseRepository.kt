/*
 * Turns a suspend call that returns a Retrofit Response into its body, or null. apiOutput runs the
 * call and wraps the result as Output.Success or Output.Error. safeApiCall unpacks that and logs
 * the error case. Exceptions thrown by the call are not caught here and reach the caller.
 */
package com.britevik.bangla.repositories

import android.util.Log

import com.jago.app.network.Output

import java.io.IOException

import retrofit2.Response

open class BaseRepository {
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>, errorMessage: String): T? {
        val result = apiOutput(call, errorMessage)
        var output: T? = null

        when (result) {
            is Output.Success ->
                output = result.output

            is Output.Error -> Log.e(
                "Error",
                "The $errorMessage and The ${result.exception}: "
            )
        }

        return output
    }

    private suspend fun <T> apiOutput(call: suspend () -> Response<T>, error: String): Output<T> {
        val response = call()
        return if (response.isSuccessful) {
            Output.Success(response.body()!!)
        } else Output.Error(IOException("OOps Something went wrong due to $error"))
    }
}
