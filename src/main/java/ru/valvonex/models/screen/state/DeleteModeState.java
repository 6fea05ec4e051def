package ru.valvonex.models.screen.state;

/**
 * DeleteModeState as its object map (ru.valvonex.processor.DeleteModeStateObjectMap) reads and writes it.
 */
public class DeleteModeState extends ScreenState {
    public int[] checkedPositions;
    public int countChecked;
    public boolean isEnabled;

    public DeleteModeState() {
    }

    public DeleteModeState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
