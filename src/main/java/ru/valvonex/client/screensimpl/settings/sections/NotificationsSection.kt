/*
 * Shows the notifications settings entry: a header and one plank that passes taps to the caller.
 * Both appear only while SettingsState.isNotificationsSettingsVisible is true. The section holds
 * no state of its own.
 */
package ru.valvonex.client.screensimpl.settings.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screensimpl.R
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.models.screen.state.SettingsState
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation

@Composable
internal fun NotificationsSection(
    itemsWidth: Dp,
    settingsState: State<SettingsState>,
    onNotificationClick: () -> Unit,
) {

    // When the flag is false the section emits nothing, not even its header, so it adds no space
    // to the screen.
    if (settingsState.value.isNotificationsSettingsVisible) {

        SectionHeader(
            text = stringResource(2131954525),
            testTag = "NotificationSectionHeader"
        )

        // A title-only plank with a proceed icon on the right. It hands its taps straight to
        // onNotificationClick, so the caller opens the next screen.
        DsKitPlank(
            itemsWidth = itemsWidth,
            title = stringResource(R.string.notifications_section_title),
            size = DsPlank.Size.Frank,
            style = DsPlank.Style.Sultan,
            testTag = "NotificationSettingsPlank",
            modifier = Modifier.padding(top = 16.dp),
            sizeSwitch = DsSwitcher.Size.Mig,
            rightVariation = RightVariation.ProceedIcon,
            textVariation = TextVariation.TitleOnly,
            enabled = false,
            onClick = onNotificationClick
        )
    }

}
