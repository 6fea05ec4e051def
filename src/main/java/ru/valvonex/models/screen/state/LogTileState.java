package ru.valvonex.models.screen.state;

/**
 * LogTileState as its object map (ru.valvonex.processor.LogTileStateObjectMap) reads and writes it.
 */
public class LogTileState extends ScreenState {
    public boolean isEnable;
    public String title;
}
