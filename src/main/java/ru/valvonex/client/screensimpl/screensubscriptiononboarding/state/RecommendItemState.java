/*
 * State for one recommendation entry: a CollectionItemState together with an isEnabled flag, both
 * public and marked @Value.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class RecommendItemState extends ScreenState {
    @Value
    public CollectionItemState collectionItem;

    @Value
    public boolean isEnabled;

    /**
     * Leaves collectionItem null and isEnabled false.
     */
    public RecommendItemState() {
    }

    /**
     * The state argument is stored in collectionItem as given, with no null check.
     */
    public RecommendItemState(final CollectionItemState state, final boolean isEnabled) {
        collectionItem = state;
        this.isEnabled = isEnabled;
    }
}
