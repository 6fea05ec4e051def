/*
 * Resolves the promo slide caption colour from a status and a touch state, as a two-argument
 * function object. Only the idle colour depends on status. Hovered, focused and touched all
 * resolve to the sofala token.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

internal object VarStbPromoSlideCaptionTextColor : Function2<VarStbPromoSlide.Status, TouchState, Color> {
    /**
     * Any combination not matched by a branch falls through to else, which also yields sofala.
     */
    override fun invoke(status: VarStbPromoSlide.Status, state: TouchState): Color = when {
        // Every branch copies the token colour with alpha 1f, so the result is fully opaque
        // whatever alpha the token carries.
        status == VarStbPromoSlide.Status.default && state == TouchState.Idle -> DsColor.axum.color.copy(alpha = 1f)
        status == VarStbPromoSlide.Status.default && state == TouchState.Hovered -> DsColor.sofala.color.copy(alpha = 1f)
        status == VarStbPromoSlide.Status.default && state == TouchState.Focused -> DsColor.sofala.color.copy(alpha = 1f)
        status == VarStbPromoSlide.Status.default && state == TouchState.Touched -> DsColor.sofala.color.copy(alpha = 1f)
        // Example: paid while Idle gives alexandria, and paid while Focused gives sofala.
        status == VarStbPromoSlide.Status.paid && state == TouchState.Idle -> DsColor.alexandria.color.copy(alpha = 1f)
        status == VarStbPromoSlide.Status.paid && state == TouchState.Hovered -> DsColor.sofala.color.copy(alpha = 1f)
        status == VarStbPromoSlide.Status.paid && state == TouchState.Focused -> DsColor.sofala.color.copy(alpha = 1f)
        status == VarStbPromoSlide.Status.paid && state == TouchState.Touched -> DsColor.sofala.color.copy(alpha = 1f)
        status == VarStbPromoSlide.Status.subscription && state == TouchState.Idle -> DsColor.madrid.color.copy(alpha = 1f)
        status == VarStbPromoSlide.Status.subscription && state == TouchState.Hovered -> DsColor.sofala.color.copy(alpha = 1f)
        status == VarStbPromoSlide.Status.subscription && state == TouchState.Focused -> DsColor.sofala.color.copy(alpha = 1f)
        status == VarStbPromoSlide.Status.subscription && state == TouchState.Touched -> DsColor.sofala.color.copy(alpha = 1f)
        else -> DsColor.sofala.color.copy(alpha = 1f)
    }
}
