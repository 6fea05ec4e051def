package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.models.screen.TextBadge;

/**
 * BroadcastThumbItemState as its object map (ru.valvonex.processor.BroadcastThumbItemStateObjectMap) reads and writes it.
 */
public class BroadcastThumbItemState extends SectionItemScreenState {
    public PosterFooter status;
    public TextBadge textBadge;
    public String thumbSubtitle;
    public String thumbTitle;
    public String thumbUrl;
    public String title;
}
