/*
 * Carries what the default button handler needs to open purchase options: the action it passes on,
 * the title, and the kind that picks between contentId and seasonId.
 */
package ru.valvonex.client.screensimpl.contentbundle.event;

import ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class ContentBundleDefaultButtonClickEvent extends ScreenEvent {

    @Value
    public OpenPurchaseOptionsScreenAction action;
    @Value
    public String contentTitle;
    @Value
    public int contentId;
    @Value
    public int contentKind;
    @Value
    public int seasonId;
}
