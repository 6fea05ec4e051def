/*
 * Plain field holder with only the implicit no-argument constructor, so every field starts at
 * null, false or 0 until it is set.
 */
package ru.valvonex.models.screen.state;

/**
 * TvChannelPlayerScreenState as its object map (ru.valvonex.processor.TvChannelPlayerScreenStateObjectMap) reads and writes it.
 */
public class TvChannelPlayerScreenState extends ScreenState {
    /**
     * The current and next cast each have a name, genre and time, all held as text.
     */
    public String channelCastGenre;
    public String channelCastName;
    public String channelCastTime;
    public String currentCastDetailDescription;
    public boolean hasToShowLanding;
    public boolean isUsaLanding;
    public String nextCastGenre;
    public String nextCastName;
    public String nextCastTime;
    /**
     * The only numeric field here, and no range is checked for it.
     */
    public int progress;
    public String thumbUrl;
    public String tvChannelsLandingDescription;
    public String tvChannelsLandingTitle;
}
