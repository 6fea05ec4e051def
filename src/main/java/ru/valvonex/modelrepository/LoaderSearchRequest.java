/*
 * Runs a search for the query held in mSearchRequest and fills that same object in place: videos
 * with watch time added, persons in the range personFrom to personTo, and each person's videos.
 * The filled request is then sent as view message 1047. A failure in the video or person search
 * sends 1092 instead.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.SearchRequest;
import ru.valvonex.models.content.Person;
import ru.valvonex.modelutils.WatchHistoryUtils;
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
            final String query = mSearchRequest.query;

            //video
            mSearchRequest.videos = Requester.searchVideo(mAppVersion, query, mSearchRequest.age, PersistCache.getInstance());
            WatchHistoryUtils.addWatchTime(mSearchRequest.videos);

            //person
            final int from = mSearchRequest.personFrom;
            final int to = mSearchRequest.personTo;
            final Person[] persons = Requester.searchPerson(mAppVersion, query, from, to, PersistCache.getInstance());
            mSearchRequest.persons = persons;
            // loadPersonVideos catches its own exceptions, so a failure there sends 1092 and then
            // 1047 still goes out.
            loadPersonVideos(mAppVersion, persons);
            EventBus.getInst().sendViewMessage(1047, mSearchRequest);
        } catch (Exception e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1092);
        }
    }

    /**
     * Loads videos into each Person object in turn; a null or empty array does nothing. An
     * exception stops at that person: if the second of three fails, the third is left unloaded.
     */
    private static void loadPersonVideos(int appVersion, Person[] persons) {
        try {
            if (!ArrayUtils.isEmpty(persons)) {
                for (Person person : persons) {
                    Requester.loadPersonVideos(appVersion, person, PersistCache.getInstance());
                }
            }
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
