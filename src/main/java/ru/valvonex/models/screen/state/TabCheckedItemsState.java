package ru.valvonex.models.screen.state;

import ru.valvonex.models.IntArray;

/**
 * TabCheckedItemsState as its object map (ru.valvonex.processor.TabCheckedItemsStateObjectMap) reads and writes it.
 */
public class TabCheckedItemsState extends ScreenState {
    public int[] countChecked;
    public IntArray[] tabsCheckedPositions;
    public int totalCountChecked;

    /** The checked positions of each tab, their count per tab and in all. */
    public void setValues(IntArray[] values) {
        tabsCheckedPositions = values;
        countChecked = new int[values.length];
        totalCountChecked = 0;
        for (int i = 0; i < values.length; i++) {
            countChecked[i] = values[i].values.length;
            totalCountChecked += countChecked[i];
        }
    }
}
