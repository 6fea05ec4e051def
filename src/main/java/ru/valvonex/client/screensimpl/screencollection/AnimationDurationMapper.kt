package ru.valvonex.client.screensimpl.screencollection

/** Animation duration in milliseconds — constant 400ms regardless of state. */
internal object AnimationDurationMapper : (Boolean) -> Int {
    override fun invoke(isContentState: Boolean): Int {
        // The flag is ignored, so both states take the same time.
        return 400
    }
}
