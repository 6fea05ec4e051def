/*
 * Loads one more page of combined search results into a SearchRequest. A run proceeds only when
 * its page is greater than the page already recorded on the request. On the first load the
 * returned list is used as is; later pages append only the persons and user-list contents that are
 * not already present. Message 1049 follows success and 1050 follows failure.
 */
package ru.valvonex.client.model.runnables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.SearchRequest;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.tools.EventBus;

public final class LoaderSearchRequestCommon implements Runnable {
    private final int mAppVersion;
    private final SearchRequest mSearchRequest;

    private final Integer mPage;

    public LoaderSearchRequestCommon(int appVersion, SearchRequest searchRequest, Integer page) {
        mAppVersion = appVersion;
        mSearchRequest = searchRequest;
        mPage = page;
    }

    @Override
    public void run() {
        // Example: with page 1 recorded, a run for page 1 does nothing and a run for page 2
        // proceeds.
        if (mPage > mSearchRequest.page) {
            // The page is recorded before the request, so after a failure a later run for the same
            // page number is skipped.
            mSearchRequest.page = mPage;
            try {
                // For page 2 the bounds passed are 40 and 60.
                final List<Object> result = Requester.searchCommon(mAppVersion, mSearchRequest.query, mSearchRequest.age, mPage * 20, (mPage + 1) * 20, PersistCache.getInstance());
                if (mSearchRequest.result == null) {
                    mSearchRequest.result = result;
                } else {
                    // append only the items not already present in the result
                    final Collection<Object> uniqueResults = new ArrayList<>();
                    for (Object item : result) {
                        if (item instanceof Person) {
                            final Person person = (Person) item;
                            if (!mSearchRequest.hasPerson(person)) {
                                uniqueResults.add(person);
                            }
                            continue;
                        }
                        // Objects that are neither Person nor UserlistContent are left out of
                        // appended pages, while the first page keeps whatever was returned.
                        if (item instanceof UserlistContent) {
                            final UserlistContent content = (UserlistContent) item;
                            if (!mSearchRequest.hasContentInfo(content)) {
                                uniqueResults.add(content);
                            }
                        }
                    }
                    mSearchRequest.result.addAll(uniqueResults);
                }
                EventBus.getInst().sendViewMessage(1049, mSearchRequest);
            } catch (Exception e) {
                L.e(e);
                EventBus.getInst().sendViewMessage(1050, mSearchRequest);
            }
        }
    }
}
