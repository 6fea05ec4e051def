package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun rememberBlockRenderer(
    controller: DpadFocusController,
    helper: NewPagesHelper,
    title: String,
    isLoading: Boolean,
    isEnabled: Boolean = true,
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    onAction: (Any) -> Unit,
    requester: FocusRequester? = null,
): PagesBlockRenderer {
    // This scope is cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val s = GridConfig.LocalModernPages.current.startEndColumnMarginDp
    val context = LocalContext.current
    val density = LocalDensity.current
    // getDimension returns pixels, so dividing by density gives dp. For example, 36 px at density
    // 3.0 gives 12.dp.
    val carouselOffsetDp = (context.resources.getDimension(R.dimen.compose_grid_carousel_offset) / density.density).dp
    val ls = LocalScreen.current

    val screenWidth = screenWidthDp()

    // Recreated when the screen width or the title changes
    return remember(screenWidth, title) {
        // Only the two keys cause recreation. Later changes to isLoading, isEnabled, controller,
        // requester, helper or onAction keep the values captured here.
        PagesBlockRenderer(
            5,
            carouselOffsetDp,
            s,
            { screenEvent -> ls.event(screenEvent) },
            coroutineScope,
            state,
            isLoading,
            isEnabled,
            controller,
            requester,
            helper,
            onAction
        )
    }
}
