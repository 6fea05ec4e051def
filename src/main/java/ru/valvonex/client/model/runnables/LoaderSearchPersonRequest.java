/*
 * Runs the person part of a search over personFrom..personTo. The found persons are then passed to
 * LoaderSearchRequest.loadPersonVideos before the request is posted as view message 1219. An
 * exception in either step is logged and sends 1092 instead of 1219, and persons may already have
 * been replaced by then.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.SearchRequest;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.utils.L;

public class LoaderSearchPersonRequest implements Runnable {

    private final int mAppVersion;
    private final SearchRequest mSearchRequest;

    public LoaderSearchPersonRequest(int appVersion, SearchRequest searchRequest) {
        mAppVersion = appVersion;
        mSearchRequest = searchRequest;
    }

    @Override
    public void run() {
        try {
            mSearchRequest.persons = Requester.searchPerson(mAppVersion, mSearchRequest.query, mSearchRequest.personFrom, mSearchRequest.personTo);
            LoaderSearchRequest.loadPersonVideos(mAppVersion, mSearchRequest.persons);
            Presenter.getInst().sendViewMessage(1219, mSearchRequest);
        } catch (Exception e) {
            L.e(e);
            Presenter.getInst().sendViewMessage(1092);
        }
    }
}
