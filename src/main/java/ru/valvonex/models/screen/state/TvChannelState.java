package ru.valvonex.models.screen.state;

/**
 * TvChannelState as its object map (ru.valvonex.processor.TvChannelStateObjectMap) reads and writes it.
 */
public class TvChannelState extends SectionItemScreenState {
    public String currentContentText;
    public String imageUrl;
    public boolean live;
    public int posterStyle;
    public int progress;
    public boolean statusPaid;
    public boolean statusSubscription;
    public String subtitle;
    public String title;
}
