package ru.valvonex.models.content;

import ru.valvonex.processor.Value;

/**
 * Plain holder of mapped arrays of last watched videos and queue cards; unlike the other models
 * here, it does not extend BaseValue.
 */
public final class PagerContainerContent {
    public PagerContainerContent() {
    }

    private final int mQueueLimit = 10;
    private final int mQueueRelatedLimit = 20;
    private final int mLastWatchedLimit = -1;
    @Value
    public Video[] mLastWatched;
    @Value
    public CardlistContent[] mQueue;
    @Value
    public CardlistContent[] mQueueRelated;
}
