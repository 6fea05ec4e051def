/*
 * Captures an IconWidget array with its top and bottom padding and horizontal arrangement. When
 * invoked inside composition, it draws them through UnsubscribeGiftScreen.Icons. The array is kept
 * by reference, so element changes made before invoke show up in what is drawn.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import ru.valvonex.models.content.Icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.landing.IconWidget

private class IconsContent(
    private val screen: UnsubscribeGiftScreen,
    private val iconWidgets: Array<IconWidget>,
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val horizontalArrangement: Arrangement.Horizontal,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All four values are forwarded as stored. No check is made on an empty array or on the
        // padding.
        screen.Icons(
            iconWidgets = iconWidgets,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            horizontalArrangement = horizontalArrangement,
        )
    }
}
