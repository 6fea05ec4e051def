/*
 * Screen state for the notifications tab: loading, stub and scroll flags plus the array of
 * NotificationItemState rows.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class NotificationsTabState extends ScreenState {
    @Value
    public boolean isLoading;

    @Value
    public boolean isStub;

    @Value
    public boolean canScroll;

    @Value
    public NotificationItemState[] states;
}
