package ru.valvonex.models.screen.state;

/**
 * PromotionsTabState as its object map (ru.valvonex.processor.PromotionsTabStateObjectMap) reads and writes it.
 */
public class PromotionsTabState extends ScreenState {
    public PromotionsTabFilterItemState[] filterItems;
    public PromotionItemState[] promotions;
}
