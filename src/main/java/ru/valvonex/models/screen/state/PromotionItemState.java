package ru.valvonex.models.screen.state;

/**
 * PromotionItemState as its object map (ru.valvonex.processor.PromotionItemStateObjectMap) reads and writes it.
 */
public class PromotionItemState extends ScreenState {
    public ru.valvonex.models.Action action;
    public ru.valvonex.models.ActionParams actionParams;
    public String badge;
    public String iconUrl;
    public int id;
    public boolean ownPage;
    public String shortDescription;
    public String title;
    public int viewType;
}
