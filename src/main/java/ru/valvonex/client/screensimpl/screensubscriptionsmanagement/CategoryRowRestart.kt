/*
 * Holds the arguments for one CategoryRow call and replays it on invoke, with the screen as
 * receiver. Every field is passed through unchanged, so each invoke draws the same category row
 * with the same typography and modifier.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState

internal class CategoryRowRestart(
    private val screen: SubscriptionsManagementScreen,
    private val screenWidth: Float,
    private val category: SubscriptionsManagementCategoryState,
    private val titleTypo: DsTypo,
    private val descriptionTypo: DsTypo,
    private val modifier: Modifier,
) {
    @Composable
    fun invoke() = with(screen) {
        CategoryRow(
            screenWidth = screenWidth,
            category = category,
            titleTypo = titleTypo,
            descriptionTypo = descriptionTypo,
            modifier = modifier,
        )
    }
}
