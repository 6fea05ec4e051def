package ru.valvonex.models.screen.state;

/**
 * CheckedItemsState as its object map (ru.valvonex.processor.CheckedItemsStateObjectMap) reads and writes it.
 */
public class CheckedItemsState extends ScreenState {
    public int[] checkedPositions;
    public int countChecked;
}
