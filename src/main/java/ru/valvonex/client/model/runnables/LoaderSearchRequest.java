/*
 * Runs a search for videos and persons and publishes the filled SearchRequest. Videos are searched
 * by query and age and get watch times added; persons are searched by query and a from/to range,
 * and then each person's videos are loaded. If loading person videos fails, 1092 is sent but
 * message 1047 still goes out. If either search fails, 1092 is sent without 1047.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.SearchRequest;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderSearchRequest implements Runnable {
    private final int mAppVersion;
    private final SearchRequest mSearchRequest;

    public LoaderSearchRequest(int appVersion, SearchRequest searchRequest) {
        mAppVersion = appVersion;

        mSearchRequest = searchRequest;
    }

    @Override
    public void run() {
        try {
            mSearchRequest.videos = Requester.searchVideo(mAppVersion, mSearchRequest.query, mSearchRequest.age, PersistCache.getInstance());
            WatchHistoryUtils.addWatchTime(mSearchRequest.videos);
            mSearchRequest.persons = Requester.searchPerson(mAppVersion, mSearchRequest.query, mSearchRequest.personFrom, mSearchRequest.personTo, PersistCache.getInstance());
            final Person[] persons = mSearchRequest.persons;
            // The inner try means a failure while loading one person's videos ends the person loop
            // but keeps the search results already stored.
            try {
                if (!ArrayUtils.isEmpty(persons)) {
                    for (Person person : persons) {
                        Requester.loadPersonVideos(mAppVersion, person, PersistCache.getInstance());
                    }
                }
            } catch (Exception e) {
                EventBus.getInst().sendViewMessage(1092);
                L.e(e);
            }
            EventBus.getInst().sendViewMessage(1047, mSearchRequest);
        } catch (Exception e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1092);
        }
    }
}
