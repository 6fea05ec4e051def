package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.TextBadge;
import ru.valvonex.models.screen.state.ScreenState;

/**
 * WatchAlsoBlockItemState as its object map (ru.valvonex.processor.WatchAlsoBlockItemStateObjectMap) reads and writes it.
 */
public class WatchAlsoBlockItemState extends ScreenState {
    public int ageRating;
    public int id;
    public String imageUrl;
    public TextBadge textBadge;
    public int viewType;
}
