/*
 * Builds the history list from user list contents, with one item state per content and an optional
 * trailing loading row. When nothing is listed and the motivation state shows a subscription or
 * registration offer, it sets the stub flag instead.
 */
package ru.valvonex.client.screensimpl.history.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.screens.state.UserlistMotivationState;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public class HistoryRecyclerState extends ScreenState {

    @Value public HistoryItemState[] itemStates;
    @Value public boolean showStub;
    @Value public UserlistMotivationState motivationState;

    public HistoryRecyclerState() {
    }

    public HistoryRecyclerState(UserlistContent[] userlistContents, StringResourceWrapper resourceWrapper, UserlistMotivationState userlistMotivationState, boolean needShowLoadingInAdapter) {
        // Reserves one extra slot for the loading row. For example, 3 contents with loading
        // requested give 4 slots.
        itemStates = new HistoryItemState[needShowLoadingInAdapter ? (userlistContents.length + 1) : userlistContents.length];

        motivationState = userlistMotivationState;

        // Items are disabled while the subscription offer is visible. The motivation state must
        // not be null.
        final boolean isItemsEnabled = !motivationState.isSubscriptionVisible;

        for (int i = 0; i < userlistContents.length; i++) {
            itemStates[i] = new HistoryItemState(userlistContents[i], resourceWrapper, isItemsEnabled);
        }

        // The array has zero slots only when there are no contents and no loading row is
        // requested. So the stub is never combined with the loading row.
        if (itemStates.length == 0 && (motivationState.isSubscriptionVisible || motivationState.isRegistrationVisible)) {
            showStub = true;
        } else if (needShowLoadingInAdapter) {
            // trailing preloading item
            final HistoryItemState preloadingState = new HistoryItemState();
            // Gives the loading row the fixed id -1. The row goes into the reserved last slot, at
            // index userlistContents.length.
            preloadingState.uniqueId = -1;
            preloadingState.isPreloading = true;
            itemStates[userlistContents.length] = preloadingState;
        }
    }
}
