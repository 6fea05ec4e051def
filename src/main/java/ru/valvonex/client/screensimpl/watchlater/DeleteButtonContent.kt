/*
 * Draws a full-width, centered delete button whose label carries the item count, with the
 * DeleteButtonTestTag semantics on its container. Clicks go straight to the caller's onClick.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun DeleteButtonContent(
    paddingStartEnd: Dp,
    length: Int,
    onClick: () -> Unit,
) {
    // The number returned by dimenResource is used as a dp value for the top and bottom padding.
    val paddingVertical = dimenResource(R.dimen.padding16_2).dp
    // Padding comes before fillMaxWidth, so the button fills the width left between the caller's
    // horizontal insets. The false argument keeps child semantics unmerged.
    Box(
        modifier = Modifier
            .padding(horizontal = paddingStartEnd, vertical = paddingVertical)
            .semantics(false, DeleteButtonTestTag)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The string resource is the format pattern and length fills its specifier, using the
        // default locale. A pattern with no specifier drops the count. A specifier that does not
        // accept an Int throws at format time.
        val text = String.format(stringResource(R.string.watch_later_delete_button_content), length)
        // The label is the annotated form of that text, remembered per text.
        DsKitButton(
            modifier = Modifier.fillMaxWidth(),
            align = DsButton.TextAlign.Center,
            icon = SoleaItem(SoleaTypedItem.delete_16),
            style = DsButton.Style.Kioshi,
            size = DsButton.Size.Shinnok,
            onClick = onClick,
            iconMode = DsButton.IconMode.WithIcon,
            text = remember(text) {
                // The annotated string holds the plain text with no styles.
                buildAnnotatedString {
                    append(text)
                }
            },
        )
    }
}
