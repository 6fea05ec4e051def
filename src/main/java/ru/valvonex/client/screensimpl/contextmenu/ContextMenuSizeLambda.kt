/*
 * Callback that converts a measured pixel size to Dp with the captured density and writes it into
 * a shared state. The expected argument depends on classId: ids 11 to 13 take an IntSize, and
 * every other id takes LayoutCoordinates. Ids 4 and 13 store the width; all others store the
 * height.
 */
package ru.valvonex.client.screensimpl.contextmenu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/**
 * Сохраняет измеренную ширину или высоту в Dp; classId выбирает вариант.
 */
internal class ContextMenuSizeLambda : Function1<Any?, Unit> {
    private val state: MutableState<Dp>
    private val density: Density
    private val classId: Int

    /**
     * Both constructors set the same three fields and differ only in the order of the first two
     * parameters, so call sites may use either.
     */
    constructor(density: Density, state: MutableState<Dp>, classId: Int) {
        this.state = state
        this.density = density
        this.classId = classId
    }

    constructor(state: MutableState<Dp>, density: Density, classId: Int) {
        this.state = state
        this.density = density
        this.classId = classId
    }

    /**
     * For example, 300 px at density 2.0 stores 150.dp.
     */
    private fun setDp(px: Int) {
        state.value = with(density) { px.toDp() }
    }

    /**
     * A null argument, or one whose type does not match classId, fails the cast. Ids not listed
     * fall through to the LayoutCoordinates height branch.
     */
    override fun invoke(coords: Any?) {
        when (classId) {
            0 -> setDp((coords as LayoutCoordinates).size.height)
            1 -> setDp((coords as LayoutCoordinates).size.height)
            2 -> setDp((coords as LayoutCoordinates).size.height)
            3 -> setDp((coords as LayoutCoordinates).size.height)
            4 -> setDp((coords as LayoutCoordinates).size.width)
            5 -> setDp((coords as LayoutCoordinates).size.height)
            6 -> setDp((coords as LayoutCoordinates).size.height)
            7 -> setDp((coords as LayoutCoordinates).size.height)
            8 -> setDp((coords as LayoutCoordinates).size.height)
            9 -> setDp((coords as LayoutCoordinates).size.height)
            10 -> setDp((coords as LayoutCoordinates).size.height)
            11 -> setDp((coords as IntSize).height)
            12 -> setDp((coords as IntSize).height)
            13 -> setDp((coords as IntSize).width)
            else -> setDp((coords as LayoutCoordinates).size.height)
        }
    }
}
