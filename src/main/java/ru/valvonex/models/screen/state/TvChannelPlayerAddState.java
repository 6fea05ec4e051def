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

    /**
     * url and vlight: the player's address and its overlay address (both null for the app's own player). As the
     * presenters call it: (true, url, format, true, false) adds the Valvoro player, (false, null, null, true,
     * skippedValvoro) the app's own player.
     */
    public TvChannelPlayerAddState(boolean isValvoroTv, String url, String vlight, boolean isAdded,
                                   boolean isDegradedFromValvoro) {
        this.isAdded = isAdded;
        this.url = url;
        this.vlight = vlight;
        this.isValvoroTv = isValvoroTv;
        this.isDegradedFromValvoro = isDegradedFromValvoro;
    }
}
