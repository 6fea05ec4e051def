package ru.valvonex.models.screen.state;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;

/**
 * PromotionState as its object map (ru.valvonex.processor.PromotionStateObjectMap) reads and writes it.
 */
public class PromotionState extends ScreenState {
    public Action action;
    public ActionParams actionParams;
    public String buttonTitle;
    public String categoryTitle;
    public int collectionId;
    public String description;
    public String finishDate;
    public String iconUrl;
    public String title;
    public String warning;
}
