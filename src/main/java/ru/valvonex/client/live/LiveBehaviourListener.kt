/*
 * Declares two argument-free callbacks, one for retrying and one for exiting on error.
 */
package ru.valvonex.client.live

interface LiveBehaviourListener {
    abstract fun onRetry()
    abstract fun onErrorExit()
}
