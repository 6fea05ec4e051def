package ru.valvonex.models.screen.state;

import android.text.TextUtils;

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

    /** Whether a warning is shown (the layout's warning row). */
    public boolean hasWarning() {
        return !TextUtils.isEmpty(warning);
    }

    /** Whether the promotion has a finish date to show. */
    public boolean hasFinishDate() {
        return !TextUtils.isEmpty(finishDate);
    }

    /** Whether the promotion's button has a title, so that the button shows. */
    public boolean hasButtonTitle() {
        return !TextUtils.isEmpty(buttonTitle);
    }
}
