/*
 * Holds the display state of a question popup. Public fields carry texts, item arrays, colors,
 * drawable ids and enums, and most optional parts pair a value field with a has or visible flag
 * that the builder methods set together. A caller picks a constructor, chains the with and set
 * methods (each returns this, so order is free), and then reads the fields or the three
 * button-layout checks. Later calls overwrite earlier values, and no method clears a flag once set
 * except withSubtitle, which rewrites both subtitle flags.
 */
package ru.valvonex.models.screen.state;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.List;

import ru.valvonex.models.screen.ActionIconAlign;
import ru.valvonex.models.screen.ButtonsBlockType;
import ru.valvonex.models.screen.ContentTextAlign;
import ru.valvonex.processor.Value;

public class SimpleQuestionPopupState extends ScreenState {

    @Value
    public boolean isPlayerGrid;

    /**
     * Starts as LEFT; every other field starts at the Java default (false, 0 or null) until a
     * builder method sets it.
     */
    @Value(fieldIsEnum = true)
    public ContentTextAlign textAlign = ContentTextAlign.LEFT;

    @Value
    public boolean defaultButtonVisible;

    @Value
    public boolean accentButtonVisible;

    /**
     * Negative flag: its default false means the close button is kept, and only withoutCloseButton
     * turns it true.
     */
    @Value
    public boolean hasNotCloseButton;

    @Value
    public boolean hasBackButton;

    @Value
    public boolean hasAccentSubtitle;

    @Value
    public boolean hasDefaultSubtitle;

    @Value
    public boolean hasDetail;

    @Value
    public boolean hasIconsDetail;
    /**
     * Filled only by withIconsDetail from a non-empty id list, together with hasIconsDetail.
     */
    @Value
    public SingleIconDetailItemState[] singleIconDetailItems;

    @Value
    public String subtitle;

    @Value
    public String detailTitle;

    @Value
    public String accentButtonTitle;

    @Value
    public String defaultButtonTitle;

    @Value
    public String title;

    /**
     * Set by withDetail; with dividers it holds twice the given count, originals at even indexes.
     */
    @Value
    public DetailItemState[] items;

    @Value
    public boolean hasBackgroundImage;
    @DrawableRes
    @Value
    public int backgroundImage;

    @Value
    public boolean hasFooter;
    @Value
    public String footer;

    @Value
    public boolean hasDescription;
    @Value
    public String description;

    @Value
    public boolean hasFormattedText;
    @Value
    public String formattedText;
    @Value
    public int formattedTextColor;

    @Value
    public boolean hasBackgroundColor;
    @Value
    public int backgroundColor;

    @Value
    public boolean defaultButtonShadow;

    @Value(fieldIsEnum = true)
    public ButtonsBlockType buttonsBlockType;

    @Value
    public boolean hasActionIcon;

    /**
     * Icons can be named either by this id (withActionIcon) or by prefix and suffix strings
     * (withActionIconName). Each method sets only its own fields plus the shared align and flag,
     * so after calling both, both sets stay filled.
     */
    @Value
    public int actionIconId;

    @Value(fieldIsEnum = true)
    public ActionIconAlign actionIconAlign;

    @Value
    public String actionIconResPrefix;
    @Value
    public String actionIconResSuffix;

    public SimpleQuestionPopupState() {

    }

    /**
     * Leaves every flag false, so no button is marked visible until a title setter runs.
     */
    public SimpleQuestionPopupState(String title, ButtonsBlockType buttonsBlockType) {
        this.title = title;
        this.buttonsBlockType = buttonsBlockType;
    }

    /**
     * Each check compares buttonsBlockType with two enum constants; a null type, as the
     * no-argument constructor leaves it, makes all three checks false.
     */
    public boolean isButtonsHorizontal() {
        return buttonsBlockType == ButtonsBlockType.TWO_ACCENT_LEFT_HORIZONTAL
                || buttonsBlockType == ButtonsBlockType.TWO_ACCENT_RIGHT_HORIZONTAL;
    }

    public boolean isButtonsVertical() {
        return buttonsBlockType == ButtonsBlockType.TWO_ACCENT_TOP_VERTICAL
                || buttonsBlockType == ButtonsBlockType.TWO_ACCENT_BOTTOM_VERTICAL;
    }

    public boolean isOnlyOneButton() {
        return buttonsBlockType == ButtonsBlockType.ONE_ACCENT
                || buttonsBlockType == ButtonsBlockType.ONE_DEFAULT;
    }

    public SimpleQuestionPopupState setContentTextAlign(ContentTextAlign textAlign) {
        this.textAlign = textAlign;
        return this;
    }

    public SimpleQuestionPopupState setBackground(int color) {
        this.backgroundColor = color;
        this.hasBackgroundColor = true;
        return this;
    }

    /**
     * Marks the accent button visible even when the title is null; the default button setter below
     * works the same way.
     */
    public SimpleQuestionPopupState setAccentButtonTitle(String title) {
        this.accentButtonTitle = title;
        this.accentButtonVisible = true;
        return this;
    }

    public SimpleQuestionPopupState setDefaultButtonTitle(String title) {
        this.defaultButtonTitle = title;
        this.defaultButtonVisible = true;
        return this;
    }

    public SimpleQuestionPopupState withDefaultButtonShadow() {
        this.defaultButtonShadow = true;
        return this;
    }

    public SimpleQuestionPopupState withActionIcon(final int actionIconId, ActionIconAlign actionAlign) {
        this.actionIconId = actionIconId;
        this.actionIconAlign = actionAlign;
        this.hasActionIcon = true;
        return this;
    }

    public SimpleQuestionPopupState withActionIconName(final String actionIconResPrefix,
                                                       final String actionIconResSuffix,
                                                       ActionIconAlign actionAlign) {
        this.actionIconResPrefix = actionIconResPrefix;
        this.actionIconResSuffix = actionIconResSuffix;
        this.actionIconAlign = actionAlign;
        this.hasActionIcon = true;
        return this;
    }

    /**
     * Keeps the two subtitle flags opposite, so exactly one of them is true after this call.
     */
    public SimpleQuestionPopupState withSubtitle(String subtitle, boolean isAccent) {
        this.subtitle = subtitle;
        this.hasAccentSubtitle = isAccent;
        this.hasDefaultSubtitle = !isAccent;
        return this;
    }

    /**
     * Same result as withSubtitle(subtitle, false).
     */
    public SimpleQuestionPopupState withSubtitle(String subtitle) {
        this.subtitle = subtitle;
        this.hasAccentSubtitle = false;
        this.hasDefaultSubtitle = true;
        return this;
    }

    public SimpleQuestionPopupState withFormattedText(String formattedText, int color) {
        this.formattedText = formattedText;
        this.formattedTextColor = color;
        this.hasFormattedText = true;
        return this;
    }

    public SimpleQuestionPopupState withFooter(String footer) {
        this.footer = footer;
        this.hasFooter = true;
        return this;
    }

    public SimpleQuestionPopupState withDescription(String description) {
        this.description = description;
        this.hasDescription = true;
        return this;
    }

    /**
     * Sets the title only; hasDetail stays as it was until withDetail runs.
     */
    public SimpleQuestionPopupState withDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
        return this;
    }

    /**
     * With addDivider true the input needs at least one element, because element 0 is read
     * directly.
     */
    public SimpleQuestionPopupState withDetail(@NonNull final DetailItemState[] detailItemStates, boolean addDivider) {
        if (addDivider) {
            // Example with items a, b, c: the new array has length 6 and ends as [a, p, b, p, c,
            // p], p being a placeholder; even i takes the original at i / 2, so the last slot is
            // also a placeholder.
            DetailItemState[] newDetailItemStates = new DetailItemState[detailItemStates.length * 2];
            newDetailItemStates[0] = detailItemStates[0];
            for (int i = 1; i < newDetailItemStates.length; i++) {
                if (i % 2 == 0) {
                    newDetailItemStates[i] = detailItemStates[i / 2];
                } else {
                    // Odd slots hold a blank placeholder item (no drawable, no text, icon 0).
                    newDetailItemStates[i] = new DetailItemState(null, null);
                }
            }
            this.items = newDetailItemStates;
        } else {
            // Stores the caller's array itself, so later changes to that array show up here.
            this.items = detailItemStates;
        }
        this.hasDetail = true;
        return this;
    }

    public SimpleQuestionPopupState withDetail(@NonNull final DetailItemState[] detailItemStates) {
        return withDetail(detailItemStates, false);
    }

    public SimpleQuestionPopupState withIconsDetail(final List<Integer> detailItemsId) {
        // An empty list leaves singleIconDetailItems and hasIconsDetail as they were; otherwise
        // each id becomes one SingleIconDetailItemState in list order.
        if (!detailItemsId.isEmpty()) {
            this.singleIconDetailItems = new SingleIconDetailItemState[detailItemsId.size()];
            for (int i = 0; i < detailItemsId.size(); i++) {
                this.singleIconDetailItems[i] = new SingleIconDetailItemState(detailItemsId.get(i));
            }
            this.hasIconsDetail = true;
        }
        return this;
    }

    public SimpleQuestionPopupState withBackgroundImage(@DrawableRes int backgroundImageId) {
        this.backgroundImage = backgroundImageId;
        this.hasBackgroundImage = true;
        return this;
    }

    public SimpleQuestionPopupState withoutCloseButton() {
        this.hasNotCloseButton = true;
        return this;
    }

    public SimpleQuestionPopupState withBackButton() {
        this.hasBackButton = true;
        return this;
    }

    public SimpleQuestionPopupState withPlayerGrid() {
        this.isPlayerGrid = true;
        return this;
    }
}
