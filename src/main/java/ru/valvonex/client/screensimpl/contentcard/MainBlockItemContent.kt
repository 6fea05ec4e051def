/*
 * Wraps the content card's main block as a lazy list item. The class holds the state holders,
 * lookup function and key captured when the item was created, and hands them to MainBlock
 * unchanged each time the item composes.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import java.util.HashMap
import ru.valvonex.models.screen.ContentRocketItem
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState
import ru.valvonex.uikit.compose.DpadFocusController

/**
 * Содержимое элемента ленты с главным блоком карточки.
 */
private class MainBlockItemContent(
    private val dpad: DpadFocusController,
    private val mainBlock: State<MainBlockState>,
    private val buttonsRowBlock: State<ButtonsRowBlockState>,
    private val trailerPlayerState: State<TrailerPlayerState>,
    private val trailerBlockState: State<TrailerBlockState>,
    private val keyToRocketItem: () -> HashMap<Any, ContentRocketItem>?,
    private val key: String,
) {
    @Composable
    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The State holders and the keyToRocketItem function are passed as they are, not read
        // here, so reading the current values is left to MainBlock.
        MainBlock(
            dpad = dpad,
            mainBlock = mainBlock,
            buttonsRowBlock = buttonsRowBlock,
            trailerPlayerState = trailerPlayerState,
            trailerBlockState = trailerBlockState,
            keyToRocketItem = keyToRocketItem,
            key = key,
        )
    }
}
