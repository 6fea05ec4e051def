package ru.valvonex.models.screen.state;

/**
 * TvChannelProgramState as its object map (ru.valvonex.processor.TvChannelProgramStateObjectMap) reads and writes it.
 */
public class TvChannelProgramState extends ScreenState {
    public String channelName;
    public boolean isActive;
    public TvChannelProgramDayState[] programStates;
}
