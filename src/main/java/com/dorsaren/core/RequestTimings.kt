/*
 * Holds one request's start timestamp and its timing values as longs.
 */
package com.dorsaren.core

internal data class RequestTimings(
    val requestStartTimestamp: Long,
    val timeToHave: Long,
    val timeToSent: Long,
    val timeToFirstByte: Long,
    val timeToLastByte: Long,
    val timeToFinish: Long,
)
