/*
 * Stand-in for the device vendor's common libraries (binder helper, coroutine dispatchers, logger)
 * that its service SDKs in ru.evlatix.services build on; only their BuildConfig classes are in the
 * tree and no registry serves them. Only the members the SDK code calls.
 */
package ru.evlatix.common.logger

import android.util.Log

/** A tagged log; messages are built only when written. */
class Logger private constructor(private val tag: String) {

    fun debug(message: () -> Any) {
        Log.d(tag, message().toString())
    }

    fun error(throwable: Throwable?, message: () -> Any) {
        Log.e(tag, message().toString(), throwable)
    }

    companion object {
        @JvmStatic
        fun get(tag: String): Logger = Logger(tag)
    }
}
