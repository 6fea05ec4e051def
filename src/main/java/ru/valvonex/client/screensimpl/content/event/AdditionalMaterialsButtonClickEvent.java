/*
 * Click event for the additional materials button; the constructor sets only the title.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.content.IContent;

public class AdditionalMaterialsButtonClickEvent extends ScreenEvent {
    /**
     * The constructor leaves this null until it is assigned.
     */
    public IContent content;
    public String blockUiTitle;

    public AdditionalMaterialsButtonClickEvent(String blockUiTitle) {
        this.blockUiTitle = blockUiTitle;
    }
}
