/*
 * Holds the price and texts for the additional-materials button, together with a button mode that
 * decides whether the button is enabled.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.ContentButtonState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class AdditionalMaterialsButtonsState extends ScreenState {
    @Value public String minPrice;
    @Value public String buttonText;
    @Value public String buttonSubtitle;
    /**
     * Starts as NONE, so a new state reports the button as disabled until another mode is
     * assigned.
     */
    @Value public ContentButtonState contentButtonState = ContentButtonState.NONE;

    public boolean isButtonEnabled() {
        return contentButtonState != ContentButtonState.NONE;
    }
}
