/*
 * Numbers log prefixes in the order they are requested.
 */
package com.vk.api.sdk.okhttp

import java.util.concurrent.atomic.AtomicInteger

internal class DefaultLoggingPrefixer : LoggingPrefixer {
    private val id = AtomicInteger()

    /**
     * The first call yields "0"; getAndIncrement gives concurrent callers distinct values.
     */
    override fun getPrefix(): String = id.getAndIncrement().toString()
}
