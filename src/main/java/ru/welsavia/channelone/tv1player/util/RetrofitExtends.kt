/*
 * Bridges Retrofit's callback-based Call to suspend functions: each extension enqueues the call
 * and suspends until a callback resumes the coroutine. Failures become exceptions. Timeouts and
 * unknown hosts are converted to HttpRequestException carrying 504 or 404, so callers handle
 * network and HTTP errors through one type. await returns only a non-null body, while
 * awaitResponse returns the whole successful Response.
 */
package ru.welsavia.channelone.tv1player.util

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Used in place of an HTTP status when the host cannot be resolved; RestrictionsRepository reports
 * the same code.
 */
internal const val HOST_NOT_FOUND = 404

internal const val TIMEOUT_GATEWAY = 504

/**
 * Вызывает [Call.enqueue] и возвращает результат в случае успешного запроса http(s).
 * В противном случае выбрасывает исключение [HttpRequestException] или другое.
 * @throws [HttpRequestException]
 * @return data
 */
suspend fun <T : Any> Call<T>.await(): T =
    suspendCoroutine { continuation ->
        enqueue(
            object : Callback<T> {
                // Any throwable other than a timeout or unknown host is passed to the caller
                // unchanged.
                override fun onFailure(call: Call<T>, throwable: Throwable) {
                    if (throwable is SocketTimeoutException) {
                        continuation.resumeWithException(HttpRequestException(TIMEOUT_GATEWAY))
                    } else if (throwable is UnknownHostException) {
                        continuation.resumeWithException(HttpRequestException(HOST_NOT_FOUND))
                    } else {
                        continuation.resumeWithException(throwable)
                    }
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        val resp = response.body()

                        // A 2xx response with no body, for example 204 No Content, fails with a
                        // plain Exception rather than HttpRequestException.
                        if (resp == null) {
                            continuation.resumeWithException(Exception("Empty data"))
                        } else {
                            continuation.resume(resp)
                        }
                    } else {
                        // Non-2xx statuses keep their code, so a 500 response becomes
                        // HttpRequestException(500).
                        continuation.resumeWithException(HttpRequestException(response.code()))
                    }
                }
            }
        )
    }

/**
* Вызывает [Call.enqueue] и возвращает результат в случае успешного запроса http(s).
* В противном случае выбрасывает исключение [HttpRequestException] или другое.
* @throws [HttpRequestException]
* @return [Response]
*/
suspend fun <T : Any> Call<T>.awaitResponse(): Response<T> =
    suspendCoroutine { continuation ->
        enqueue(
            object : Callback<T> {
                override fun onFailure(call: Call<T>, throwable: Throwable) {
                    if (throwable is SocketTimeoutException) {
                        continuation.resumeWithException(HttpRequestException(TIMEOUT_GATEWAY))
                    } else if (throwable is UnknownHostException) {
                        continuation.resumeWithException(HttpRequestException(HOST_NOT_FOUND))
                    } else {
                        continuation.resumeWithException(throwable)
                    }
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        // Unlike await, a successful response with a null body is returned as it
                        // is, so callers must check body() themselves.
                        continuation.resume(response)
                    } else {
                        continuation.resumeWithException(HttpRequestException(response.code()))
                    }
                }
            })
    }
