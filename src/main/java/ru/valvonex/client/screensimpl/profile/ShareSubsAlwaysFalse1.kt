/*
 * Top-level no-argument lambda that always returns false, whatever the screen state.
 */
package ru.valvonex.client.screensimpl.profile

val showShareSubLambda: () -> Boolean = {
    false
}
