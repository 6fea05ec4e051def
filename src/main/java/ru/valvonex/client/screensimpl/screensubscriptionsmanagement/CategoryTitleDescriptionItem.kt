/*
 * Renders a category's title and description as one lazy grid item. It builds a modifier with a
 * top gap and a test tag, then delegates to the screen's CategoryRow with the stored typography.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState

internal class CategoryTitleDescriptionItem(
    private val screen: SubscriptionsManagementScreen,
    private val screenWidth: Float,
    private val category: SubscriptionsManagementCategoryState,
    private val categoryTitleTypo: DsTypo,
    private val categoryDescriptionTypo: DsTypo,
    private val categoryIndex: Int,
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        val modifier = Modifier
            .padding(
                start = 0.dp,
                top = if (screenWidth < SubscriptionsManagementScreen.SCREEN_WIDTH_600_DP) 16.dp else 24.dp,
                end = 0.dp,
                bottom = 0.dp,
            )
            .testTag(screen.formatTestTag("CategoryTitleDescription_$categoryIndex"))

        screen.CategoryRow(
            screenWidth = screenWidth,
            category = category,
            titleTypo = categoryTitleTypo,
            descriptionTypo = categoryDescriptionTypo,
            modifier = modifier,
        )
    }
}
