/*
 * Wraps a segment identifier string inline, and toString returns that raw string.
 */
package com.dorsaren.core

@Suppress("unused")
@JvmInline
value class SegmentId internal constructor(internal val value: String) {
    override fun toString(): String = value

    companion object
}
