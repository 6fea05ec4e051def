/*
 * Runnable that fetches autocomplete suggestions for a query and a restrict value through
 * Requester with the shared PersistCache, and posts them as view message 1063.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.EventBus;

public final class LoaderAutoComplete implements Runnable {
    private final int mAppVersion;
    private final String mQuery;
    private final String mRestrict;

    public LoaderAutoComplete(int appVersion, String query, String restrict) {
        mAppVersion = appVersion;
        mQuery = query;
        mRestrict = restrict;
    }

    @Override
    public void run() {
        // No try/catch here, so an exception from getAutoComplete goes to whatever runs this task,
        // and no message is sent.
        EventBus.getInst().sendViewMessage(1063, Requester.getAutoComplete(mAppVersion, mQuery, mRestrict, PersistCache.getInstance()));
    }
}
