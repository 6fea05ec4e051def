/*
 * Composes one row of the sticker grid inside a lazy list item. The row's stickers go into a
 * full-width Row that uses the even or odd row parameters, and each sticker is drawn by the
 * screen's StickerWithStub.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.onboarding.StickerState
import ru.valvonex.uikit.compose.ImmutableArray

internal class StickerRowContent(
    private val items: Array<*>,
    private val gridParams: OnboardingNewScreen.OnboardingGridParams,
    private val screen: OnboardingNewScreen,
) {

    @Composable
    fun LazyItemScope.Content(
        index: Int
    ) {
        // Each entry of items must be an ImmutableArray holding StickerState values, or this cast
        // and the one below throw.
        val rows = items[index] as ImmutableArray<*>
        val isEven = index % 2 == 0
        // Rows alternate by index, so rows 0, 2, 4 use evenRowParams and rows 1, 3, 5 use
        // oddRowParams, letting them differ in count and size.
        val rowParams = if (isEven) gridParams.evenRowParams else gridParams.oddRowParams
        // A short row, such as 2 stickers where itemsCount is 3, is centred instead of using the
        // row's arrangement.
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            horizontalArrangement = if (rows.size >= rowParams.itemsCount) rowParams.arrangement else Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            rows.array.forEachIndexed { i, stickerState ->
                stickerState as StickerState
                // index gets the row index, while count gets getItemIndex's result for this row
                // and column i.
                screen.StickerWithStub(
                    item = stickerState,
                    index = index,
                    count = OnboardingNewScreen.getItemIndex(
                        evenRowItemCount = gridParams.evenRowParams.itemsCount,
                        oddRowItemCount = gridParams.oddRowParams.itemsCount,
                        rowIndex = index,
                        colIndex = i
                    ),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .size(rowParams.itemSize)
                )
            }
        }
    }

}
