/*
 * Whether delete mode is on, plus the checked positions and their count.
 */
package ru.valvonex.client.screens.state;

import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class DeleteModeState extends ScreenState {
    @Value public boolean isEnabled;
    @Value public int countChecked;
    @Value public int[] checkedPositions = ArrayUtils.EMPTY_INT_ARRAY;

    public DeleteModeState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public DeleteModeState(boolean isEnabled, int[] checkedPositions) {
        // Positions are kept only when the mode is on and the array is non-empty; otherwise the
        // count stays 0 with the empty array, e.g. for (false, {1, 2}).
        if (isEnabled && !ArrayUtils.isEmpty(checkedPositions)) {
            this.checkedPositions = checkedPositions;
            this.countChecked = checkedPositions.length;
        }
        this.isEnabled = isEnabled;
    }
}
