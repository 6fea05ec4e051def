package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.models.screen.TextBadge;

/**
 * BroadcastPromoItemState as its object map (ru.valvonex.processor.BroadcastPromoItemStateObjectMap) reads and writes it.
 */
public class BroadcastPromoItemState extends SectionItemScreenState {
    public boolean isTablet;
    public PosterFooter status;
    public String subtitle;
    public String teamsLogoUrl;
    public TextBadge textBadge;
    public String title;
    public String tournamentLogoUrl;
}
