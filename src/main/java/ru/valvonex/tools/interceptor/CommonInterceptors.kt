/*
 * Contract for a holder of a shared list of OkHttp interceptors.
 */
package ru.valvonex.tools.interceptor

import okhttp3.Interceptor

/**
 * Хранилище общих [Interceptor]
 */
@Suppress("UnnecessaryAbstractClass")
public interface CommonInterceptors {
    public val interceptors: List<Interceptor>
}
