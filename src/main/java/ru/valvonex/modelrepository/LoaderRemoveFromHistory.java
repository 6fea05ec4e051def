/*
 * Removes each given content item from the server-side watch history, one request at a time, and
 * reports the items that succeeded as view message 1099.
 */
package ru.valvonex.modelrepository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;

public final class LoaderRemoveFromHistory implements Runnable {
    private final int mAppVersion;
    private final Collection<IContent> mToRemove;

    public LoaderRemoveFromHistory(int appVersion,
                                   Collection<IContent> toRemove) {
        mAppVersion = appVersion;
        mToRemove = toRemove;
    }

    @Override
    public void run() {
        // An empty collection or a missing session returns without sending any message.
        if (mToRemove == null || mToRemove.isEmpty() || TextUtils.isEmpty(UserControllerImpl.getInstance().getCurrentUserSession())) {
            return;
        }
        final Collection<IContent> removed = new ArrayList<>();
        try {
            for (IContent content : mToRemove) {
                // An exception stops the loop, so later items are not attempted; items removed
                // before it are still reported by the finally block.
                if (Requester.removeFromWatchHistory(mAppVersion, content.getId())) {
                    removed.add(content);
                }
            }
        } catch (Exception e) {
            L.e(e);
        } finally {
            EventBus.getInst().sendViewMessage(1099, removed);
        }
    }
}
