package ru.valvonex.models.screen.state;

/**
 * ProfileNotificationsAndPromotionsState as its object map (ru.valvonex.processor.ProfileNotificationsAndPromotionsStateObjectMap) reads and writes it.
 */
public class ProfileNotificationsAndPromotionsState extends ScreenState {
    public String title;
}
