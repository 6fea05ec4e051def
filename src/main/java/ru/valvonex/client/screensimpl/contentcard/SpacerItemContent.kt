/*
 * Sums two parts into the height of the spacer that ends the feed. On each composition it reads
 * the focused tab index, the tab list and the D-pad controller's current page.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusState
import ru.valvonex.models.screen.state.contentcard.persons.PersonsBlockState
import ru.valvonex.uikit.compose.DpadFocusController

/**
 * Завершающий отступ ленты: добавка для вкладок доп. материалов (меньше 4) и
 * персон (меньше 2), плюс высота экрана, если у текущей страницы `dpad`
 * список `lastIndices` пуст.
 */
private class SpacerItemContent(
    private val tabBlocks: State<PapirusState>,
    private val focusedTab: MutableIntState,
    private val dpad: DpadFocusController,
    private val screenHeight: Float,
) {
    @Composable
    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val tabs = tabBlocks.value.tabBlocks
        // A focused index past the end of the list gives null and so 0. For example, an
        // additional-materials tab with 3 states adds 62, one with null states also adds 62, and
        // one with 4 or more adds 0.
        val tabHeightDp = when (val tab = tabs.getOrNull(focusedTab.intValue)) {
            null -> 0f
            is AdditionalMaterialsBlockState -> if (tab.states == null || tab.states.size < 4) 62f else 0f
            is PersonsBlockState -> if (tab.states.size < 2) 36f else 0f
            else -> 0f
        }
        // For example, a persons tab with 1 state, an empty lastIndices and a screenHeight of 1080
        // give 36 + 1080 = 1116. screenHeight is used directly as a dp count.
        val spacer = tabHeightDp +
                (if (dpad.currentPageTabbed().lastIndices.size == 0) screenHeight else 0f)
        Spacer(modifier = Modifier.height(spacer.dp))
    }
}
