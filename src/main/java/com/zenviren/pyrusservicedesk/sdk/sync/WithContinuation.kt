/*
 * Exposes a Continuation<T> through which a suspended caller receives a T.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

import kotlin.coroutines.Continuation

internal interface WithContinuation<T> {
    val continuation: Continuation<T>
}
