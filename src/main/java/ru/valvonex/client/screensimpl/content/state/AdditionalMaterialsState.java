/*
 * Bundles the episode list, the button state and the purchase flags for the additional-materials
 * block.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.EpisodeState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class AdditionalMaterialsState extends ScreenState {
    @Value public EpisodeState[] episodes;
    @Value public AdditionalMaterialsButtonsState buttonsState;
    @Value public boolean isAvailable;
    @Value public boolean isProductOptionsValid;
    @Value public boolean isPurchased;

    /**
     * True only when the content is available and not yet purchased; a purchased or unavailable
     * item gets no buy prompt.
     */
    public boolean showMotivationToBuy() {
        return !isPurchased && isAvailable;
    }

}
