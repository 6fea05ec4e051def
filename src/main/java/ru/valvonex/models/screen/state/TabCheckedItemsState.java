package ru.valvonex.models.screen.state;

import ru.valvonex.models.IntArray;

/**
 * TabCheckedItemsState as its object map (ru.valvonex.processor.TabCheckedItemsStateObjectMap) reads and writes it.
 */
public class TabCheckedItemsState extends ScreenState {
    public int[] countChecked;
    public IntArray[] tabsCheckedPositions;
    public int totalCountChecked;
}
