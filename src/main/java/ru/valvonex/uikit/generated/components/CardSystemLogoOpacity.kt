/*
 * Computes the card-system logo's alpha from the enabled flag and the variant. It checks flag and
 * variant pairs in order and takes the first match.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.uikit.generated.components.VarBankCard.Variant

private object CardSystemLogoOpacity : (Boolean, VarBankCard.Variant) -> Float {
    override operator fun invoke(enabled: Boolean, variant: VarBankCard.Variant): Float {
        val result = when {
            enabled && variant == Variant.attis -> 1f
            enabled && variant == Variant.dione -> 1f
            // Comus stays dimmed to 0.64 even when enabled, while attis and dione get the full 1.
            enabled && variant == Variant.comus -> 0.64f
            // When disabled, every variant gets 0.32. This matches the else branch and
            // CardNumberOpacity's disabled value, so disabled logo and number fade alike.
            !enabled && variant == Variant.attis -> 0.32f
            !enabled && variant == Variant.dione -> 0.32f
            !enabled && variant == Variant.comus -> 0.32f
            !enabled && variant == Variant.attis -> 0.32f
            !enabled && variant == Variant.dione -> 0.32f
            !enabled && variant == Variant.comus -> 0.32f
            else -> 0.32f
        }
        return result
    }
}
