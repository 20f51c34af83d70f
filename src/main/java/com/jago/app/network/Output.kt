package com.jago.app.network

/**
 * The outcome of one API call: the parsed body, or the exception that stands for the failure.
 */
sealed class Output<out T : Any?> {
    data class Success<out T : Any?>(val output: T) : Output<T>()
    data class Error(val exception: Exception) : Output<Nothing>()
}
