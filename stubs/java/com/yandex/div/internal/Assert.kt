/*
 * Stand-in for DivKit (com.yandex.div, served by no registry here): its internal assertions. Only
 * what the project calls.
 */
package com.yandex.div.internal

object Assert {

    /** A broken expectation: fails with [message]. */
    @JvmStatic
    fun fail(message: String) {
        throw AssertionError(message)
    }
}
