/*
 * Wraps option content for the settings tabs. The label wrapper adds a spacer above a disabled
 * option's content, with its height read from a dimension resource. Enabled labels and every radio
 * button get a top-start Box that adds no space.
 */
package ru.valvonex.client.player.settings

import ru.valvonex.client.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.compose.SimpleSpacer
import ru.valvonex.uikit.compose.dimenResource

internal object PlayerSettingsMainTabComposables {

    // Disabled options get a spacer above their content
    val PlayerSettingsTabsLabelUi: @Composable (PlayerSettingsOption, @Composable () -> Unit) -> Unit = { option, content ->
        if (!option.isEnabled) {
            Column {
                // The resource value is converted to dp, and the Column stacks the spacer above
                // the content.
                SimpleSpacer(height = dimenResource(R.dimen.blocks_and_text_number_seven).dp)
                content()
            }
        } else {
            // Enabled options get no offset, so their content starts at the top-left corner.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                content()
            }
        }
    }

    /**
     * The option is ignored, so enabled and disabled radio buttons are laid out the same way.
     */
    val PlayerSettingsTabsRadioButtonUi: @Composable (option: PlayerSettingsOption, content: @Composable () -> Unit) -> Unit =
        { _, content ->
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                content()
            }
        }
}
