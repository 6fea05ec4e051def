/*
 * Removes a set of contents from the user's watch history with one request per item, and does
 * nothing when the collection is null or empty or the session is empty. Items that the requester
 * reports as removed are collected, and the finally block sends message 1099 with them. As a
 * result, an exception midway still reports the items removed before it.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;

public final class LoaderRemoveFromHistory implements Runnable {
    private final int mAppVersion;
    private final Collection<IContent> mToRemove;

    public LoaderRemoveFromHistory(int appVersion, Collection<IContent> toRemove) {
        mAppVersion = appVersion;
        mToRemove = toRemove;
    }

    @Override
    public void run() {
        if (mToRemove != null && !mToRemove.isEmpty()) {
            final String session = UserController.getInstance().getCurrentUserSession();
            if (!TextUtils.isEmpty(session)) {
                final Collection<IContent> removedItems = new ArrayList<>();
                try {
                    for (IContent content : mToRemove) {
                        // An item whose call returns false is left out of the report, and the loop
                        // continues.
                        if (Requester.removeFromWatchHistory(mAppVersion, content.getId())) {
                            removedItems.add(content);
                        }
                    }
                } catch (Exception e) {
                    L.e(e);
                } finally {
                    EventBus.getInst().sendViewMessage(1099, removedItems);
                }
            }
        }
    }
}
