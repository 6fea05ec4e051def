/*
 * Screen state for the tab delete mode: whether it is on, the checked positions for each tab, and
 * how many positions are checked in all.
 */
package ru.valvonex.client.screens.state;

import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class TabDeleteModeState extends ScreenState {

    @Value
    public boolean isEnabled;
    @Value
    public int countChecked;
    @Value
    public int[][] tabsCheckedPositions = ArrayUtils.EMPTY_INT_INT_ARRAY;

    public TabDeleteModeState() {
    }

    public TabDeleteModeState(boolean isEnabled, int[][] tabsCheckedPositions) {
        // countChecked adds up the lengths of the inner arrays and skips null ones, so
        // {{1,3},null,{0}} gives 3. An empty outer array keeps the shared empty default and a
        // count of 0.
        if (!ArrayUtils.isEmpty(tabsCheckedPositions)) {
            this.tabsCheckedPositions = tabsCheckedPositions;
            for (int[] checked : tabsCheckedPositions) {
                if (checked != null) {
                    countChecked += checked.length;
                }
            }
        }
        this.isEnabled = isEnabled;
    }
}
