package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import ru.valvonex.models.screen.state.DeviceLimiterState

internal class LimiterLazyItem(
    private val limiterState: State<DeviceLimiterState>,
    private val screen: DeviceLimiterNewScreen,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth()

        val density = LocalDensity.current
        // Kept across recompositions and built with the density read on first composition.
        val measurer = remember { Measurer(density = density) }
        val baseScope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(baseScope) }
        // neverEqualPolicy makes every write of Unit a change, even though the value never
        // differs.
        val contentState = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        // The same 257 is both the remember key and the optimization level, so changing one
        // without the other leaves a stale policy.
        val policy = remember(measurer, 257) {
            ConstraintMeasurePolicy(
                contentTracker = contentState,
                measurer = measurer,
                constraintSet = constraintSet,
                optimizationLevel = 257,
                remeasureRequesterState = remeasureRequesterState,
            )
        }
        val remeasureAction = remember {
            RemeasureAction(remeasureRequesterState, constraintSet)
        }

        // Keyed on measurer, so a new measurer gets a new setter.
        val designInfoProvider = remember(measurer) { DesignInfoSetter(measurer) }
        // Rebuilt each composition to read the latest limiterState, while the scope and tracker it
        // holds are reused.
        val content = RadioCardContent(contentState, baseScope, remeasureAction, limiterState, screen)
        MultiMeasureLayout(
            modifier = modifier.semantics(mergeDescendants = false, designInfoProvider),
            content = { content() },
            measurePolicy = policy,
        )
    }

}
