/*
 * Wraps the preview-supported flag as a getter that always returns the same AtomicBoolean.
 */
package ru.valvonex.pages.compose

import java.util.concurrent.atomic.AtomicBoolean

private class FocusedBlockPreviewSupportedProvider(private val supported: AtomicBoolean) : () -> AtomicBoolean {
    override fun invoke() = supported
}
