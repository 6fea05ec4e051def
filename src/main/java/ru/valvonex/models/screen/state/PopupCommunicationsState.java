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
}
