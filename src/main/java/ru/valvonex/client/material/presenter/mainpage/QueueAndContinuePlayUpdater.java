/*
 * Push contract shared by the main page, queue, queue-related and continue-play presenters: three
 * put methods take content with an update flag, and one request method asks for it using
 * Resources.
 */
package ru.valvonex.client.material.presenter.mainpage;

import android.content.res.Resources;

import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;

public interface QueueAndContinuePlayUpdater {
    void putQueue(CardlistContent[] content, boolean update);
    void putQueueRelated(CardlistContent[] content, boolean update);
    void putLastWatched(IContent[] video, boolean update);
    void requestQueueAndContinuePlayContent(Resources resources);
}
