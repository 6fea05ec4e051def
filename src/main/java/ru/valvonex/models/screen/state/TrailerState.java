package ru.valvonex.models.screen.state;

/**
 * TrailerState as its object map (ru.valvonex.processor.TrailerStateObjectMap) reads and writes it.
 */
public class TrailerState extends ScreenState {
    public boolean isCanShowPoster;
    public String trailerContentFormat;
    public int trailerId;
    public String trailerLangShortName;
    public String trailerUrl;
}
