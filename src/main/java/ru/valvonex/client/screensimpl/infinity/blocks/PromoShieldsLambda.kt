/*
 * Recomposes PromoShields for the captured promo, with or 1 setting the changed mask's forcing bit
 * so the call is not skipped.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.ModernPromoItemState

private class PromoShieldsLambda(
    private val promo: ModernPromoItemState,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        PromoShields(promo, composer, updateChangedFlags(changed or 1))
    }
}
