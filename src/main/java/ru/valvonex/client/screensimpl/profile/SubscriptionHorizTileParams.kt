/*
 * Picks an integer layout resource for a horizontal subscription tile from three share flags. The
 * value is read through intResource, so invoke only works from composable code.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import ru.valvonex.uikit.compose.intResource

private class SubscriptionHorizTileParams(
    private val isShareSubsButtonGloballyPresented: Boolean,
    private val isShareSubsVisible: Boolean,
    private val isShareSubs: Boolean,
) {

    /**
     * Определяет отображение карточки подписки на горизонтальной тайтле.
     */
    @Composable
    operator fun invoke(): Int {
        // The first true flag wins. For example, global=false, visible=true and shareSubs=true
        // gives the share-info layout, and all three false gives the default layout.
        return when {
            isShareSubsButtonGloballyPresented -> {
                intResource(R.integer.subscription_horiz_tile_global_share_layout)
            }
            isShareSubsVisible -> {
                intResource(R.integer.subscription_horiz_tile_share_info_layout)
            }
            isShareSubs -> {
                intResource(R.integer.subscription_horiz_tile_share_title_layout)
            }
            else -> {
                intResource(R.integer.subscription_horiz_tile_layout)
            }
        }
    }
}
