/*
 * Produces random error codes as strings of six digits, from 100000 to 999998, because nextInt
 * excludes its upper bound.
 */
package ru.welsavia.channelone.tv1player.util

import kotlin.jvm.JvmStatic
import kotlin.random.Random

/**
 * Generates random numeric error codes
 */
object IdHelper {
    @JvmStatic
    fun generateErrorCode(): String {
        return Random.nextInt(100000, 999999).toString()
    }
}
