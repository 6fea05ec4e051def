package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.TextBadge;

/**
 * FakeCollectionItemState as its object map (ru.valvonex.processor.FakeCollectionItemStateObjectMap) reads and writes it.
 */
public class FakeCollectionItemState extends ScreenState {
    public int ageRating;
    public int id;
    public String imageUrl;
    public boolean isFooterVisible;
    public boolean isSubscribed;
    public boolean isSubscriptionButtonVisible;
    public String recomposeKey;
    public TextBadge textBadge;
    public String title;
    public int viewType;
}
