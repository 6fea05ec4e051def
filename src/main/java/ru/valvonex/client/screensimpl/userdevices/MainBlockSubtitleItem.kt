/*
 * A composable for the main block's subtitle, a single text in a fixed style and colour, as wide
 * as the shared itemsWidth value.
 */
package ru.valvonex.client.screensimpl.userdevices

import ru.valvonex.client.R

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
internal fun MainBlockSubtitleItem(
    itemsWidth: MutableState<Dp>,
) {
    // Unlike the title and footer, this adds no padding and does not change its style with screen
    // width.
    DsKitTextView(
        modifier = Modifier.width(itemsWidth.value),
        typo = DsTypo.kleodora,
        color = DsColor.dublin.color,
        text = stringResource(id = R.string.devices_list_count,),
    )
}
