/*
 * Builds the list state for the purchases screen: one PurchaseItemState for each content item, in
 * the same order, plus the given motivation state and a stub flag. The no-argument instance serves
 * as the loading state.
 */
package ru.valvonex.client.screensimpl.purchases.state;

import ru.valvonex.models.screen.state.PurchaseItemState;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.screens.state.UserlistMotivationState;
import ru.valvonex.models.content.IContent;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public class PurchasesRecyclerState extends ScreenState {

    @Value
    public PurchaseItemState[] itemStates;

    @Value
    public UserlistMotivationState motivationState;

    @Value
    public boolean showStub;

    public PurchasesRecyclerState() {
    }

    public PurchasesRecyclerState(IContent[] contents, StringResourceWrapper resourcesWrapper, UserlistMotivationState userlistMotivationState,
                                  ServerTimeProvider serverTimeProvider) {
        itemStates = new PurchaseItemState[contents.length];
        this.motivationState = userlistMotivationState;
        for (int i = 0; i < contents.length; i++) {
            itemStates[i] = new PurchaseItemState(contents[i], resourcesWrapper, serverTimeProvider);
        }

        // The stub shows only when there are no items and registration is visible. motivationState
        // must be non-null here, or the field access throws.
        if (itemStates.length == 0 && motivationState.isRegistrationVisible) {
            showStub = true;
        }
    }

    /**
     * In the loading state, itemStates and motivationState stay null and showStub stays false.
     */
    public static PurchasesRecyclerState loading() {
        return new PurchasesRecyclerState();
    }
}
