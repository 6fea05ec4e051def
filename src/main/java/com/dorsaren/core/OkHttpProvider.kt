/*
 * Holds one shared OkHttp client, built with default settings on first use.
 */
package com.dorsaren.core

import okhttp3.OkHttpClient

internal object OkHttpProvider {

    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
}
