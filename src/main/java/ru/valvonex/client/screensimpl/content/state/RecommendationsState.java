/*
 * Converts recommended cards into collection item states with a paid footer, keeping their order,
 * and decides whether the block is visible.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.client.screens.factory.CollectionItemStateFactory;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public final class RecommendationsState extends ScreenState {
    @Value
    public CollectionItemState[] recommendations;

    @Value
    public boolean isVisible;

    public RecommendationsState(final CardlistContent[] movies,
                                final boolean isUserSubscribed,
                                final boolean isPreorderable,
                                final StringResourceWrapper resources) {
        // movies must be non-null; ContentState builds this state only after checking for null.
        recommendations = new CollectionItemState[movies.length];
        for (int i = 0; i < movies.length; i++) {
            recommendations[i] = CollectionItemStateFactory.createWithPaidFooter(movies[i],
                    isUserSubscribed, resources);
        }
        // The block is hidden when there are no items or when the content is preorderable.
        isVisible = !ArrayUtils.isEmpty(recommendations) && !isPreorderable;
    }
}
