/*
 * Draws an animated placeholder for the card's main info by handing the caller's modifier to
 * DsKitStub, with style Rodi and rounding Ardal fixed.
 */
package ru.valvonex.client.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Заглушка оссновной информации на карточке.
 */
@Composable
internal fun ContentCardMetaStub(
    modifier: Modifier = Modifier,
) {
    DsKitStub(
        "",
        modifier,
        style = DsStub.Style.Rodi,
        roundingMode = DsStub.RoundingMode.Ardal,
        isAnimated = true,
    )
}
