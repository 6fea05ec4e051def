/*
 * Holds what a popup screen shows, and offers two public constructors for its two forms. Both hand
 * the shared title, button captions and button flags to the private constructor, then set their
 * own fields: the VPK form sets type and background image, the communication form sets icon and
 * description. No constructor sets the bullets, cashback block or the two texts, so callers assign
 * those directly. The no-argument constructor leaves every field at its default.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.constants.VpkType;

/**
 * PopupCommunicationsState as its object map (ru.valvonex.processor.PopupCommunicationsStateObjectMap) reads and writes it.
 */
public class PopupCommunicationsState extends ScreenState {
    public String backgroundImageUrl;
    public String bullet1;
    public String bullet1Icon;
    public String bullet2;
    public String bullet2Icon;
    public String cashbackBlockPercent;
    public String cashbackBlockText;
    public String description;
    public boolean hasButtons;
    public boolean hasOnlyOneButton;
    public String icon;
    public String otherTitle;
    public String primaryTitle;
    public String text1;
    public String text2;
    public String title;
    public VpkType type;

    public PopupCommunicationsState() {
    }

    /** The VPK popup's state: its type, background, title and buttons. */
    public PopupCommunicationsState(final VpkType type, final String backgroundImageUrl, final String title,
            final String primaryTitle, final String otherTitle, final boolean hasButtons, final boolean hasOnlyOneButton) {
        // The call to this(...) must come first, so the shared fields are set before type and
        // backgroundImageUrl.
        this(title, primaryTitle, otherTitle, hasButtons, hasOnlyOneButton);
        this.type = type;
        this.backgroundImageUrl = backgroundImageUrl;
    }

    /** The communication popup's state: its icon, title, text and buttons. */
    public PopupCommunicationsState(final String icon, final String title, final String description,
            final String primaryTitle, final String otherTitle, final boolean hasButtons, final boolean hasOnlyOneButton) {
        // Both public constructors take seven parameters and differ only in the first one's type.
        // A bare null there matches both, so it does not compile unless cast to VpkType or String.
        this(title, primaryTitle, otherTitle, hasButtons, hasOnlyOneButton);
        this.icon = icon;
        this.description = description;
    }

    /**
     * Being private, this constructor can only be reached through one of the two public forms.
     */
    private PopupCommunicationsState(final String title, final String primaryTitle, final String otherTitle,
            final boolean hasButtons, final boolean hasOnlyOneButton) {
        this.title = title;
        this.primaryTitle = primaryTitle;
        this.otherTitle = otherTitle;
        this.hasButtons = hasButtons;
        this.hasOnlyOneButton = hasOnlyOneButton;
    }
}
