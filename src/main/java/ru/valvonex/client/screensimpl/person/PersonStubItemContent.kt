package ru.valvonex.client.screensimpl.person

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Lazy list stub item content.
 *
 * @param itemWidth width of item.
 * @param aspectRatio aspect ratio of item.
 */
internal fun itemsStubs(
    itemWidth: Dp,
    aspectRatio: Float,
): @Composable LazyItemScope.(index: Int) -> Unit = { _ ->
    DsKitStub(
        modifier = Modifier.width(itemWidth),
        roundingMode = DsStub.RoundingMode.Vila,
        ratio = aspectRatio
    )
}
