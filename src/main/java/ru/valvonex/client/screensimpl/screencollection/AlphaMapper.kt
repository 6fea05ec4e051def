package ru.valvonex.client.screensimpl.screencollection

/** Target alpha — 0 when the flag is set, 1 otherwise. */
internal object AlphaMapper : (Boolean) -> Float {
    override fun invoke(isContentState: Boolean): Float {
        // The content state fully hides this layer, and any other state fully shows it.
        return if (isContentState) 0f else 1f
    }
}
