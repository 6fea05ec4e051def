package ru.valvonex.models.screen.state;

/**
 * TvChannelProgramTabState as its object map (ru.valvonex.processor.TvChannelProgramTabStateObjectMap) reads and writes it.
 */
public class TvChannelProgramTabState extends ScreenState {
    public int currentTabPos;

    public TvChannelProgramTabState() {
    }

    public TvChannelProgramTabState(int currentTabPos) {
        this.currentTabPos = currentTabPos;
    }
}
