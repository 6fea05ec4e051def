/*
 * Previews four informer variants stacked vertically with 16.dp gaps between them. The variants
 * mix two styles, two sizes, the close control on or off, and the bottom button on or off. Every
 * variant passes the same close icon and icon color overrides.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsInformer
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Composable
internal fun DsKitInformerPreview() {
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Hex style at Ross size with the Default stack position and no button. showCloseIcon is
        // not passed, so it takes the parameters class default.
        DsKitInformer(
            parameters = DsKitInformerParameters(
                titleText = "Title",
                extraText = "Long long long very long extra",
                showButton = false,
                iconClose = SoleaTypedItem.doubleTap,
                iconSoleaColor = SoleaColors.whiteKurza
            ),
            testTag = "",
            style = DsInformer.Style.Hex,
            size = DsInformer.Size.Ross,
            stackPosition = DsInformer.StackPosition.Default
        )

        // Duke size with the close control turned off and the button on. Because showCloseIcon is
        // false, the iconClose override is never read.
        DsKitInformer(
            parameters = DsKitInformerParameters(
                titleText = "Title",
                extraText = "Long long long very long extra",
                showCloseIcon = false,
                showButton = true,
                buttonText = "Button",
                iconClose = SoleaTypedItem.doubleTap,
                iconSoleaColor = SoleaColors.whiteKurza
            ),
            testTag = "",
            style = DsInformer.Style.Hex,
            size = DsInformer.Size.Duke,
        )

        // Carer style, with size and stack position left at the composable defaults, Ross and
        // None.
        DsKitInformer(
            parameters = DsKitInformerParameters(
                titleText = "Title",
                extraText = "Long long long very long extra",
                showButton = true,
                buttonText = "Button",
                iconClose = SoleaTypedItem.doubleTap,
                iconSoleaColor = SoleaColors.whiteKurza
            ),
            testTag = "",
            style = DsInformer.Style.Carer,
        )

        // Carer at Duke size with the close control and the button both on. The close control
        // gives the text column its end padding for the longer extra text.
        DsKitInformer(
            parameters = DsKitInformerParameters(
                titleText = "Title",
                extraText = "Long long long very very very very long extra",
                showCloseIcon = true,
                showButton = true,
                buttonText = "Button",
                iconClose = SoleaTypedItem.doubleTap,
                iconSoleaColor = SoleaColors.whiteKurza
            ),
            testTag = "",
            style = DsInformer.Style.Carer,
            size = DsInformer.Size.Duke
        )
    }
}
