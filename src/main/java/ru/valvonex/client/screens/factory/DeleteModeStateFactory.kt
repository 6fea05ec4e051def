package ru.valvonex.client.screens.factory

import ru.valvonex.models.screen.state.DeleteModeState

/**
 * Factory for initializing {@link DeleteModeState}
 */

object DeleteModeStateFactory {
    /**
     * Creates new instance of {@link DeleteModeState} with given value of
     * {@link DeleteModeState#isEnabled()} flag. Fields {@link DeleteModeState#getCheckedPositions()}
     * and {@link DeleteModeState#countChecked} are considered empty.
     *
     * @param isEnabled Value of {@link DeleteModeState#isEnabled()} flag.
     * @return Initialized {@link DeleteModeState} object
     */
    @JvmStatic
    fun create(isEnabled: Boolean): DeleteModeState {
        val state = DeleteModeState()

        state.isEnabled = isEnabled

        return state
    }

    /**
     * Creates new instance of {@link DeleteModeState} with given values
     *
     * @param isEnabled        Value of {@link DeleteModeState#isEnabled()} flag.
     * @param checkedPositions Value of {@link DeleteModeState#getCheckedPositions()} field
     * @return Initialized {@link DeleteModeState} object
     */
    @JvmStatic
    fun createWithCheckedPositions(isEnabled: Boolean, checkedPositions: IntArray?): DeleteModeState {
        val state = DeleteModeState()

        state.isEnabled = isEnabled

        // Positions are stored only while delete mode is on. A disabled mode or a null or empty
        // array leaves the new state's defaults, so countChecked always matches the stored array's
        // size.
        if (isEnabled && checkedPositions != null && checkedPositions.isNotEmpty()) {
            state.checkedPositions = checkedPositions
            state.countChecked = checkedPositions.size
        }

        return state
    }
}
