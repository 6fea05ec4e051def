package ru.valvonex.uikit.compose.ds.input

/** Доля типографики плейсхолдера: 1f для true, 0f для false */
internal object PlaceholderTypoPercent : (Boolean) -> Float {
    /**
     * Only the two endpoints 0f and 1f are ever returned, never values between them.
     */
    override fun invoke(value: Boolean): Float = when (value) {
        false -> 0f
        true -> 1f
    }
}
