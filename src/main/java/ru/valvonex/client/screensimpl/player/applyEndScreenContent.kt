/*
 * Calls versionProvider.withVersion with a callback that ignores both arguments and does nothing.
 */
package ru.valvonex.client.screensimpl.player

internal fun PlayerScreenControllerDelegate.applyEndScreenContent() {
    versionProvider.withVersion { _, _ -> }
}
