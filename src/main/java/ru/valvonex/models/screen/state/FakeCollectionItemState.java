package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.TextBadge;

/**
 * FakeCollectionItemState as its object map (ru.valvonex.processor.FakeCollectionItemStateObjectMap) reads and writes it.
 */
public class FakeCollectionItemState extends SectionItemScreenState {
    public int ageRating;
    public String imageUrl;
    public boolean isFooterVisible;
    public boolean isSubscribed;
    public boolean isSubscriptionButtonVisible;
    public TextBadge textBadge;
    public String title;
}
