/*
 * Calls the given callback once, synchronously, with no checks.
 */
package ru.valvonex.client.screensimpl.svpkresult

private fun notifyAnimationFinished(onAnimationFinished: () -> Unit) {
    onAnimationFinished()
}
