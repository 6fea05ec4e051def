/*
 * Builds the watch-later list state from userlist content, turning each item into a
 * WatchLaterItemState. The motivation state decides whether rows are enabled. An empty list with a
 * subscription or registration prompt shows a stub instead; otherwise, while preloading, a
 * trailing placeholder row is appended.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.client.screensimpl.watchlater.state.WatchLaterItemState;

import ru.valvonex.client.screens.state.UserlistMotivationState;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public class WatchLaterRecyclerState extends ScreenState {

    @Value public WatchLaterItemState[] itemStates;
    @Value public UserlistMotivationState motivationState;
    @Value public boolean showStub;

    public WatchLaterRecyclerState() {
    }

    public WatchLaterRecyclerState(UserlistContent[] items, StringResourceWrapper resourcesWrapper, UserlistMotivationState motivationState, boolean isPreloading) {
        // One extra slot is reserved for the placeholder; for example, 3 items while preloading
        // gives length 4.
        itemStates = new WatchLaterItemState[isPreloading ? items.length + 1 : items.length];

        this.motivationState = motivationState;

        // While the subscription prompt is visible, rows are disabled and built as without an
        // active subscription.
        final boolean isItemsEnabled = !motivationState.isSubscriptionVisible;

        for (int i = 0; i < items.length; i++) {
            itemStates[i] = new WatchLaterItemState(items[i], resourcesWrapper, !motivationState.isSubscriptionVisible, isItemsEnabled);
        }

        // Length is 0 only when items is empty and not preloading, since preloading adds a slot.
        if (itemStates.length == 0 && (motivationState.isSubscriptionVisible || motivationState.isRegistrationVisible)) {
            showStub = true;
        } else if (isPreloading) {
            itemStates[items.length] = new WatchLaterItemState();
            // -1 gives the placeholder a fixed uniqueId.
            itemStates[items.length].uniqueId = -1;
            itemStates[items.length].isPreloading = true;
        }
    }
}
