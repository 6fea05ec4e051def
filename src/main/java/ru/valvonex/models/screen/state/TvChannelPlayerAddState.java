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

    public TvChannelPlayerAddState() {
    }

    public TvChannelPlayerAddState(boolean isAdded) {
        this.isAdded = isAdded;
    }

    /** url and vlight: the player's address and its overlay address (both null when removed). */
    public TvChannelPlayerAddState(boolean isAdded, String url, String vlight, boolean isValvoroTv,
                                   boolean isDegradedFromValvoro) {
        this.isAdded = isAdded;
        this.url = url;
        this.vlight = vlight;
        this.isValvoroTv = isValvoroTv;
        this.isDegradedFromValvoro = isDegradedFromValvoro;
    }
}
