/*
 * Screen event with no data, marking a subscribe-button click.
 */
package ru.valvonex.client.screens.event;

public class SubscribeButtonClickEvent extends ScreenEvent {
    public SubscribeButtonClickEvent() {
        super();
    }
}
