package ru.valvonex.models.screen.state;

/**
 * TvChannelProgramDayState as its object map (ru.valvonex.processor.TvChannelProgramDayStateObjectMap) reads and writes it.
 */
public class TvChannelProgramDayState extends ScreenState {
    public int dayOfWeek;
    public String dayTag;
    public TvChannelProgramItemState[] programItems;

    public TvChannelProgramDayState() {
    }

    /** dayTag: the day as "dd.MM"; dayOfWeek: 1 (Monday) to 7. */
    public TvChannelProgramDayState(String dayTag, int dayOfWeek, TvChannelProgramItemState[] programItems) {
        this.dayTag = dayTag;
        this.dayOfWeek = dayOfWeek;
        this.programItems = programItems;
    }
}
