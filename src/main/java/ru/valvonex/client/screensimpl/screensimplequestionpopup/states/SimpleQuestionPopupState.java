/*
 * Describes a question popup made of a title, an optional subtitle, a description, a footer,
 * detail rows, icons and up to two buttons, with boolean flags saying which parts to show. The
 * constructor fixes the title and a ButtonsBlockType code. Everything else is filled in afterwards
 * by chaining the setters and with-methods, each of which returns this. Each of those methods
 * stores its data and raises the matching flag in the same call, while fields assigned directly,
 * such as description and hasDescription, have to be kept in step by the caller.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.states;

import ru.valvonex.models.screen.state.SingleIconDetailItemState;

import ru.valvonex.models.screen.state.DetailItemState;

import android.support.v4.util.Pair;

import java.util.List;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.enums.ButtonsBlockType;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.enums.ContentTextAlign;
import ru.valvonex.processor.Value;

@SuppressWarnings("UnusedReturnValue")
public class SimpleQuestionPopupState extends ScreenState {

    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public boolean hasDefaultSubtitle;
    @Value
    public boolean hasAccentSubtitle;
    @Value
    public boolean hasDescription;
    @Value
    public String description;
    @Value
    public boolean hasFooter;
    @Value
    public String footer;
    @Value
    public boolean hasDetail;
    @Value
    public DetailItemState[] items;
    @Value
    public boolean hasActionIcon;
    @Value
    public int actionIconId;
    @Value
    public int actionIconAlign;
    @Value
    public String accentButtonTitle;
    @Value
    public boolean accentButtonVisible;
    @Value
    public String defaultButtonTitle;
    @Value
    public boolean defaultButtonVisible;
    @Value
    public String defaultButtonInformer;
    @Value
    public boolean hasNotCloseButton;
    @Value
    public int buttonsBlockType;
    @Value
    public boolean hasBackButton;
    @Value
    public boolean hasBackgroundImage;
    @Value
    public int backgroundImage;
    /**
     * Starts at LEFT (1) rather than 0, so a popup that never sets alignment still holds a defined
     * ContentTextAlign code.
     */
    @Value
    public int textAlign = ContentTextAlign.LEFT;
    @Value
    public boolean hasNotificationIcon;
    @Value
    public boolean hasIconsDetail;
    @Value
    public SingleIconDetailItemState[] singleIconDetailItems;

    public SimpleQuestionPopupState(final String title, final int buttonsBlockType) {
        this.title = title;
        this.buttonsBlockType = buttonsBlockType;
    }

    /**
     * Codes 3 and 4 (two buttons, accent left or right) and an unset 0 match none of the three
     * layout checks, so all three return false for them.
     */
    public final boolean isButtonsHorizontal() {
        return (buttonsBlockType == ButtonsBlockType.TWO_ACCENT_LEFT_HORIZONTAL || buttonsBlockType == ButtonsBlockType.TWO_ACCENT_RIGHT_HORIZONTAL);
    }

    public final boolean isButtonsVertical() {
        return (buttonsBlockType == ButtonsBlockType.TWO_VERTICAL);
    }

    public final boolean isOnlyOneButton() {
        return (buttonsBlockType == ButtonsBlockType.ONE_ACCENT || buttonsBlockType == ButtonsBlockType.ONE_DEFAULT);
    }

    /**
     * Setting a title also marks the accent button visible, even when the title passed is null.
     */
    public final SimpleQuestionPopupState setAccentButtonTitle(final String buttonTitle) {
        accentButtonTitle = buttonTitle;
        accentButtonVisible = true;
        return this;
    }

    public final SimpleQuestionPopupState setDefaultButtonTitle(final String buttonTitle) {
        defaultButtonTitle = buttonTitle;
        defaultButtonVisible = true;
        return this;
    }

    public final SimpleQuestionPopupState withActionIcon(final int actionIconId, final int actionIconAlign) {
        this.actionIconId = actionIconId;
        this.actionIconAlign = actionIconAlign;
        hasActionIcon = true;
        return this;
    }

    /**
     * Exactly one subtitle style flag ends up true: accentColor true selects accent, false selects
     * default. A later call overwrites the text and both flags.
     */
    public final SimpleQuestionPopupState withSubtitle(final String sub, final boolean accentColor) {
        subtitle = sub;
        hasAccentSubtitle = accentColor;
        hasDefaultSubtitle = !accentColor;
        return this;
    }

    /**
     * Turns each pair into a DetailItemState, passing the first element as the drawable name and
     * the second as the text, which matches that constructor's (drawableName, text) order. A
     * two-pair list gives items a length of 2 and sets hasDetail. An empty list leaves items and
     * hasDetail as they were, so an earlier non-empty call is not cleared. A null list throws
     * NullPointerException at size().
     */
    public final SimpleQuestionPopupState withDetail(final List<Pair<String, String>> data) {
        if (data.size() > 0) {
            items = new DetailItemState[data.size()];
            for (int i = 0; i < data.size(); i++) {
                Pair<String, String> entry = data.get(i);
                items[i] = new DetailItemState(entry.first, entry.second);
            }
            hasDetail = true;
        }
        return this;
    }

    /**
     * Wraps each drawable id in a SingleIconDetailItemState, keeping list order. An empty list
     * changes nothing, and a null element throws NullPointerException when it is unboxed to int.
     */
    public final SimpleQuestionPopupState withIconsDetail(final List<Integer> icons) {
        if (icons.size() > 0) {
            singleIconDetailItems = new SingleIconDetailItemState[icons.size()];
            for (int i = 0; i < icons.size(); i++) {
                singleIconDetailItems[i] = new SingleIconDetailItemState(icons.get(i));
            }
            hasIconsDetail = true;
        }
        return this;
    }
}
