/*
 * Reads the vertical subscription tile layout integer through intResource, so it only runs from
 * composable code.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import ru.valvonex.uikit.compose.intResource

@Composable
private fun SubscriptionVerticalTileParams(): Int {
    return intResource(R.integer.subscription_vertical_tile_layout)
}
