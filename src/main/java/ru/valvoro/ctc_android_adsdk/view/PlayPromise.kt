/*
 * Runs playPromiseAwait in GlobalScope and gives callers a Deferred instead of suspending.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal fun VASTView.playPromise(): Deferred<Any?> = GlobalScope.async { playPromiseAwait() }
