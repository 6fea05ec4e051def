/*
 * Holds one programme entry of a channel's schedule, either filled field by field after the empty
 * constructor or all at once through the full one.
 */
package ru.valvonex.models.screen.state;

/**
 * TvChannelProgramItemState as its object map (ru.valvonex.processor.TvChannelProgramItemStateObjectMap) reads and writes it.
 */
public class TvChannelProgramItemState extends ScreenState {
    public int id;
    public boolean isOnAir;
    public String programCategory;
    public int programProgress;
    public String programStartTime;
    public String programTitle;

    /**
     * With this constructor every field keeps its default: 0, false or null.
     */
    public TvChannelProgramItemState() {
    }

    /**
     * The argument order differs from the field order, and title, category and start time are all
     * Strings, so a call that swaps two of them still compiles.
     */
    public TvChannelProgramItemState(int id, String programTitle, String programCategory,
                                     String programStartTime, int programProgress, boolean isOnAir) {
        this.id = id;
        this.programTitle = programTitle;
        this.programCategory = programCategory;
        this.programStartTime = programStartTime;
        this.programProgress = programProgress;
        this.isOnAir = isOnAir;
    }
}
