/*
 * Describes a dynamically built popup. Has-flags switch parts on, and paired fields carry their
 * content: title, subtitle, description, detail, footer, formatted text, background, action icon,
 * accent image, two buttons and detail items. The two with-setters write a value and its flags in
 * one call, so they stay consistent. Fields assigned directly leave their flags untouched.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.ActionIconAlign;
import ru.valvonex.models.screen.ButtonsBlockType;
import ru.valvonex.models.screen.ContentTextAlign;
import ru.valvonex.processor.Value;

/**
 * Описание экрана, который строится динамически
 */
public class PopupConstructorState extends ScreenState {

    /**
     * All has-flags start false and are raised either by direct assignment or by the with-setters.
     */
    @Value public boolean isPlayerGrid;
    @Value public boolean hasBackButton;
    @Value public boolean hasNotCloseButton;


    @Value public boolean hasDescription;
    @Value public boolean hasDetail;
    @Value public boolean hasDefaultSubtitle;
    @Value public boolean hasAccentSubtitle;
    @Value public boolean hasFormattedText;

    @Value public boolean hasBackgroundColor;
    @Value public boolean hasBackgroundImage;
    @Value public boolean hasActionIcon;
    @Value public boolean hasAccentImage;
    @Value public boolean hasFooter;

    @Value public int backgroundColor;
    @Value public int backgroundImage;
    @Value public int actionIconId;
    @Value public String accentImageUrl;

    @Value public ActionIconAlign actionIconAlign;
    /**
     * Left alignment applies unless another value is assigned.
     */
    @Value public ContentTextAlign textAlign = ContentTextAlign.LEFT;

    @Value public int formattedTextColor;

    @Value public String title;
    @Value public String description;
    @Value public String detailTitle;
    @Value public String subtitle;
    @Value public String footer;
    @Value public String formattedText;

    @Value public boolean accentButtonVisible;
    @Value public boolean defaultButtonVisible;

    @Value public String accentButtonTitle;
    @Value public String defaultButtonTitle;

    @Value public boolean defaultButtonShadow;

    @Value public ButtonsBlockType buttonsBlockType;

    @Value public DetailItemState[] items;

    public PopupConstructorState() {
    }

    /**
     * Sets only the title and the buttons block type. Every flag stays false and textAlign stays
     * LEFT.
     */
    public PopupConstructorState(final String title, final ButtonsBlockType buttonsBlockType) {
        this.title = title;
        this.buttonsBlockType = buttonsBlockType;
    }

    //region #with_setter

    public final void withActionIcon(final int actionIconId, final ActionIconAlign iconAlign) {
        // The id, alignment and hasActionIcon are set together. Assigning actionIconId alone would
        // leave hasActionIcon false.
        this.actionIconId = actionIconId;
        this.actionIconAlign = iconAlign;
        this.hasActionIcon = true;
    }

    /**
     * Exactly one subtitle flag ends up true. For example, isAccentText true gives
     * hasAccentSubtitle true and hasDefaultSubtitle false.
     */
    public final void withSubtitle(final String subtitle, final boolean isAccentText) {
        this.subtitle = subtitle;
        this.hasAccentSubtitle = isAccentText;
        this.hasDefaultSubtitle = !isAccentText;
    }
    //endregion
}
