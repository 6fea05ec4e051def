/*
 * Renders the profile-selection settings block only when the settings state marks it visible;
 * otherwise it emits nothing, so the header and its row appear or vanish together. The row's
 * checked state comes from showProfilesOnStart, and taps go to the caller's lambda, which must
 * update that state for the switch to flip.
 */
package ru.valvonex.client.screensimpl.settings.sections

import ru.valvonex.client.R as CR

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.models.screen.state.SettingsState
import ru.valvonex.models.screen.state.ShowProfilesOnStartState
import ru.valvonex.uikit.compose.custom.PlankWithSwitcher
import ru.valvonex.uikit.compose.ds.TextVariation

@Composable
fun ProfileSelection(
    itemsWidth: Dp,
    settingsState: State<SettingsState>,
    showProfilesOnStart: State<ShowProfilesOnStartState>,
    onShowProfilesOnStartClick: () -> Unit,
) {
    // Reading the flag here subscribes this composable to settingsState, so changing the flag
    // recomposes and adds or removes the whole block.
    if (settingsState.value.isProfileSelectionSettingsVisible) {
        SectionHeader(
            text = stringResource(CR.string.settings_profiles_header_title),
            testTag = "ProfileSelectionHeader",
        )

        // The 16dp top padding separates the row from the header, which is given no extra bottom
        // padding here.
        PlankWithSwitcher(
            title = stringResource(CR.string.settings_who_is_watching_title),
            maxWidth = itemsWidth,
            isChecked = showProfilesOnStart.value.isChecked,
            switcherSize = DsSwitcher.Size.Mig,
            modifier = Modifier.padding(
                top = 16.dp,
            ),
            textVariation = TextVariation.TitleOnly,
            testTag = "ProfileSelectionPlank",
            onClick = onShowProfilesOnStartClick,
        )
    }
}
