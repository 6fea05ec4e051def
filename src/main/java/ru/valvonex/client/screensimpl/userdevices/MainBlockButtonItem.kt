/*
 * A composable for the main block's connect-device button, a design-system button whose tap fires
 * a connect-device click event through the screen.
 */
package ru.valvonex.client.screensimpl.userdevices

import ru.valvonex.client.R

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesConnectDeviceButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.ds.DsKitButton

@Composable
internal fun MainBlockButtonItem(
    screen: UserDevicesScreen,
    itemsWidth: MutableState<Dp>,
) {
    // The width comes from the shared itemsWidth state, so reading its value here makes the button
    // recompose and resize whenever that width changes. The modifier also adds 16 dp of space
    // above the button.
    DsKitButton(
        onClick = {
                  screen.fireEvent(UserDevicesConnectDeviceButtonClickEvent())
        },
        modifier = Modifier
            .width(itemsWidth.value)
            .padding(top = 16.dp),
        style = DsButton.Style.Kioshi,
        size = DsButton.Size.Pest,
        title = AnnotatedString(stringResource(id = R.string.perso_connect_device)),
    )
}
