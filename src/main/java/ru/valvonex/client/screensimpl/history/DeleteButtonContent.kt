/*
 * Draws a full-width delete button for the history screen, or nothing at all when isVisible is
 * false. The label comes from a string resource formatted with length, so the count of items to
 * delete can appear in the text. The caller supplies the horizontal padding, and the vertical
 * padding comes from a dimension resource. Clicks go straight to onClick.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun DeleteButton(
    paddingStartEnd: Dp,
    length: Int,
    isVisible: Boolean,
    onClick: () -> Unit,
) {
    // When hidden, no layout, padding or test tag is emitted, so the slot takes up no space.
    if (isVisible) {
        val paddingVertical = dimenResource(ru.valvonex.uikit.R.dimen.dimen_26).dp
        Box(
            modifier = Modifier
                .padding(
                    horizontal = paddingStartEnd,
                    vertical = paddingVertical,
                )
                .testTag("DeleteButton")
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // format(length) fills the count into any placeholder in the resource, so 3 selected
            // items gives a label that shows 3.
            val text = stringResource(R.string.hx_screen_action_bar_default_text_delete).format(length)
            DsKitButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                text = remember(text) {
                    buildAnnotatedString {
                        append(text)
                    }
                },
                leadingIcon = SoleaItem(SoleaTypedItem.delete_16),
                iconMode = DsButton.IconMode.WithIcon,
                size = DsButton.Size.Shinnok,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center,
            )
        }
    }
}
