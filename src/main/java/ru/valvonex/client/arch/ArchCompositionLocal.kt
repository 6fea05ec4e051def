package ru.valvonex.client.arch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import ru.valvonex.dskt.generated.grid.DsGrid
import ru.valvonex.models.screen.state.ScreenState
import kotlinx.coroutines.flow.filterNotNull

/**
 * Reading LocalScreen outside a provider runs this default and fails with "No sender provided".
 */
val LocalScreen = compositionLocalOf<ScreenLocals> { error("No sender provided") }
val LocalStringResourceWrapper =
    compositionLocalOf<ResourcesWrapperImpl> { error("No StringResourceWrapper provided") }

val composeStringResourceWrapper: ResourcesWrapperImpl
    @Composable
    get() {
        // Both providers hand back the current composition's Context and its resources.
        return LocalContext.current.run {
            ResourcesWrapperImpl(contextProvider = { this }, resourcesProvider = { resources })
        }
    }

/**
 * The grid of the screen's layout: the screen-width GRID for every compose screen, unless the
 * screen sets another with GridLocalProvider.
 */
val LocalGrid = compositionLocalOf<DsGrid> { error("No grid provided") }

/** Tab bar height and state for screens shown above the tab bar; none outside it. */
val LocalTabBarSettings = compositionLocalOf { TabBarSettings(0.dp, null) {} }

/** The latest state of initial's class that the screen's presenter fired; initial until then. */
@Composable
fun <T : ScreenState> ScreenLocals.getEventState(initial: T): State<T> {
    val flow = remember(this) { states(initial.javaClass).filterNotNull() }
    return flow.collectAsState(initial)
}

@Composable
fun GridLocalProvider(grid: DsGrid, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalGrid provides grid, content = content)
}
