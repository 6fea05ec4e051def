/*
 * Captures a title text and a loading flag as a composable function object that draws the block
 * heading through the screen's BlockTitle method.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.runtime.Composable

/**
 * Отрисовка заголовка блока.
 */
private class BlockTitleContent(
    private val screen: ChooseAvatarComposeScreen,
    private val isLoading: Boolean,
    private val title: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.BlockTitle(
            isLoading = isLoading,
            text = title,
        )
    }
}
