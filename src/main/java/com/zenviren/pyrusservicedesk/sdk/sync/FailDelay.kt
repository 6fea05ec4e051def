/*
 * Waits a random number of whole seconds whose upper bound triples on each call, keeping its state
 * in atomic fields.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.delay

class FailDelay {

	private val previousDelay = AtomicLong(0L)
	private val isCanceled = AtomicBoolean(false)

	suspend fun cancelableDelay() {
		isCanceled.set(false)
		previousDelay.set(if (previousDelay.get() == 0L) 1000L else min(previousDelay.get() * 3, 3 * 60 * 1000L))
		// The bound goes 1000, 3000, 9000 ms and caps at 180000; a 9000 bound gives 0 to 9
		// one-second waits.
		val maxDelaySeconds: Long = (Random.nextLong(previousDelay.get() + 1) / 1000).toLong()
		var forDelaySeconds = 0L
		while (forDelaySeconds < maxDelaySeconds && !isCanceled.get()) {
			delay(1000L)
			forDelaySeconds++
		}
	}

	companion object
}
