package ru.valvonex.models.screen.state;

import ru.valvonex.models.IntArray;

/**
 * TabDeleteModeState as its object map (ru.valvonex.processor.TabDeleteModeStateObjectMap) reads and writes it.
 */
public class TabDeleteModeState extends ScreenState {
    public int[] countChecked;
    public boolean isEnabled;
    public IntArray[] tabsCheckedPositions;
    public int totalCountChecked;
}
