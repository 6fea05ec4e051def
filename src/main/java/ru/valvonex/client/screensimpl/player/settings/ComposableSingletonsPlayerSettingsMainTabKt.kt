/*
 * Provides two fixed composable wrappers that take a PlayerSettingsOption and a content slot, and
 * anchor that content at the top start. The first picks its layout from option.isEnabled, while
 * the second ignores the option; both call content exactly once.
 */
package ru.valvonex.client.screensimpl.player.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.compose.SimpleSpacer

object `ComposableSingletons$PlayerSettingsMainTabKt` {
    // Disabled options get a top spacer above their content
    @JvmField
    val lambda_1: @Composable (PlayerSettingsOption, @Composable () -> Unit) -> Unit = {
        option: PlayerSettingsOption,
        content: @Composable () -> Unit,
    ->
        when(option.isEnabled) {
            // An enabled option gets nothing around its content, so this Box only anchors it to
            // TopStart.
            true -> Box(
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
            false -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The spacer is emitted before content, so inside the Column it pushes the content
                // down by 16 dp.
                SimpleSpacer(height = 16.dp)
                content()
            }
        }
    }

    /**
     * Unlike lambda_1, this wrapper gives enabled and disabled options the same layout.
     */
    @JvmField
    val lambda_2: @Composable (PlayerSettingsOption, @Composable () -> Unit) -> Unit = {
        _: PlayerSettingsOption,
        content: @Composable () -> Unit,
    ->
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
