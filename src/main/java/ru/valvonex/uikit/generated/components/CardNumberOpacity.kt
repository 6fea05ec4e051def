/*
 * Gives the card number's alpha, 1 when enabled and 0.32 when disabled.
 */
package ru.valvonex.uikit.generated.components

private object CardNumberOpacity : (Boolean) -> Float {
    override operator fun invoke(enabled: Boolean): Float {
        val result = if (enabled) 1f else 0.32f
        return result
    }
}
