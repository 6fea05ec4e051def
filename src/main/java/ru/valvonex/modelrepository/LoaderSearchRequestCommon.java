/*
 * Runnable that loads one page of a common search into a shared SearchRequest and announces the
 * updated request on the event bus. The first page loaded becomes the result list as returned;
 * later pages append only persons and user-list contents not already present. Success sends
 * message 1049, and any exception is logged and sends 1050, both carrying the request.
 */
package ru.valvonex.modelrepository;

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
    private final Integer mPage;
    private final SearchRequest mSearchRequest;

    public LoaderSearchRequestCommon(int appVersion, SearchRequest searchRequest, Integer page) {
        this.mAppVersion = appVersion;
        this.mSearchRequest = searchRequest;
        this.mPage = page;
    }

    public final void run() {
        // Only pages beyond the last one loaded run, so repeated or older page numbers do nothing;
        // mPage must be non-null since it is unboxed.
        if (this.mPage.intValue() > this.mSearchRequest.page) {
            // The page is recorded before the request, so after a failure a new run for the same
            // page is skipped.
            this.mSearchRequest.page = this.mPage;
            try {
                // Pages hold 20 items: page 2 passes 40 and 60 as the bounds.
                List<Object> found = Requester.searchCommon(this.mAppVersion, this.mSearchRequest.query, this.mSearchRequest.age, this.mPage.intValue() * 20, (this.mPage.intValue() + 1) * 20, PersistCache.getInstance());
                if (this.mSearchRequest.result == null) {
                    this.mSearchRequest.result = found;
                } else {
                    SearchRequest searchRequest = this.mSearchRequest;
                    Collection res = new ArrayList<>();
                    // append only persons and contents that are not in the result yet
                    for (Object temp : found) {
                        if (temp instanceof Person) {
                            Person person = (Person) temp;
                            if (!searchRequest.hasPerson(person)) {
                                res.add(person);
                            }
                        } else if (temp instanceof UserlistContent) {
                            UserlistContent content = (UserlistContent) temp;
                            if (!searchRequest.hasContentInfo(content)) {
                                res.add(content);
                            }
                        }
                    }
                    searchRequest.result.addAll(res);
                }
                EventBus.getInst().sendViewMessage(1049, this.mSearchRequest);
            } catch (Exception e) {
                L.e(e);
                EventBus.getInst().sendViewMessage(1050, this.mSearchRequest);
            }
        }
    }

}
