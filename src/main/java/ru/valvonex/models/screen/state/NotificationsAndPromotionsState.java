package ru.valvonex.models.screen.state;

/**
 * NotificationsAndPromotionsState as its object map (ru.valvonex.processor.NotificationsAndPromotionsStateObjectMap) reads and writes it.
 */
public class NotificationsAndPromotionsState extends ScreenState {
    public boolean hasCustomFilter;
    public boolean hasPromotionTab;
    public String notificationsPageTitle;
    public String promotionsPageTitle;
    public String title;
}
