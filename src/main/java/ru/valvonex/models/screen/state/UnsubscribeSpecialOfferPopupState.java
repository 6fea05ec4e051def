/*
 * Popup state for an unsubscribe special offer: a title and description, a result title and
 * description, and a key.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class UnsubscribeSpecialOfferPopupState extends ScreenState {

    @Value
    public String title;

    @Value
    public String description;

    @Value
    public String resultTitle;

    @Value
    public String resultDescription;

    @Value
    public String key;
}
