/*
 * A composable for the main block's footer text, sized to the shared item width and styled by
 * whether isWideScreen reports a wide screen.
 */
package ru.valvonex.client.screensimpl.userdevices

import ru.valvonex.client.R

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen

@Composable
internal fun MainBlockFooterItem(
    itemsWidth: MutableState<Dp>,
) {
    // isWideScreen is checked twice and picks both the top padding and the style. A wide screen
    // gets 32 dp and crephusa, any other screen gets 24 dp and melia, and both cases get 8 dp
    // below.
    DsKitTextView(
        modifier = Modifier
            .width(itemsWidth.value)
            .padding(top = if (isWideScreen()) 32.dp else 24.dp, bottom = 8.dp),
        typo = if (isWideScreen()) DsTypo.crephusa else DsTypo.melia,
        color = DsColor.sofia.color,
        text = stringResource(id = R.string.devices_delete_more_30),
    )
}
