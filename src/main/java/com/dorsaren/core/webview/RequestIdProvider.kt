/*
 * Holds one atomic counter, starting at zero, that threads can share without locking.
 */
package com.dorsaren.core.webview

import java.util.concurrent.atomic.AtomicLong

internal class RequestIdProvider {
    val currentRequestId = AtomicLong(0)
}
