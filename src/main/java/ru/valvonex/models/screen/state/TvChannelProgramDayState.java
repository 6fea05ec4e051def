package ru.valvonex.models.screen.state;

/**
 * TvChannelProgramDayState as its object map (ru.valvonex.processor.TvChannelProgramDayStateObjectMap) reads and writes it.
 */
public class TvChannelProgramDayState extends ScreenState {
    public int dayOfWeek;
    public String dayTag;
    public TvChannelProgramItemState[] programItems;
}
