/*
 * Wraps DialogButton in a composable lambda, passing through its title, optional icon, enabled
 * flag, click handler, style and modifier.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.utils.SoleaItem

@Composable
private fun DialogButton2(
    title: String,
    iconName: SoleaItem?,
    isEnabled: Boolean,
    onClick: () -> Unit,
    styleIn: DsButton.Style.BaseStyle,
    modifier: Modifier = Modifier
) : @Composable () -> Unit {
    return {
        // iconName may be null and is passed on as it is; every argument goes by position, in
        // DialogButton's order.
        DialogButton(
            title,
            iconName,
            isEnabled,
            onClick,
            styleIn,
            modifier
        )
    }
}
