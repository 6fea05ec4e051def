package ru.valvonex.models.screen.state;

/**
 * TvChannelPlayerAddState as its object map (ru.valvonex.processor.TvChannelPlayerAddStateObjectMap) reads and writes it.
 */
public class TvChannelPlayerAddState extends ScreenState {
    public boolean isAdded;
    public boolean isDegradedFromValvoro;
    public boolean isValvoroTv;
    public String url;
    public String vlight;
}
