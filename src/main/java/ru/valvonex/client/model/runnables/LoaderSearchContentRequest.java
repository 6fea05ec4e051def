/*
 * Runs the video part of a search: the SearchRequest's query, contentFrom..contentTo range and age
 * go to the video search, the result is stored in its videos, and the request is posted as view
 * message 1217. On failure the error is logged first and 1092 is sent instead.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.SearchRequest;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.utils.L;

public class LoaderSearchContentRequest implements Runnable {

    private final int mAppVersion;
    private final SearchRequest mSearchRequest;

    public LoaderSearchContentRequest(int appVersion, SearchRequest searchRequest) {
        mAppVersion = appVersion;
        mSearchRequest = searchRequest;
    }

    @Override
    public void run() {
        try {
            mSearchRequest.videos = Requester.searchVideo(mAppVersion, mSearchRequest.query, mSearchRequest.contentFrom, mSearchRequest.contentTo, mSearchRequest.age);
            Presenter.getInst().sendViewMessage(1217, mSearchRequest);
        } catch (Exception e) {
            L.e(e);
            Presenter.getInst().sendViewMessage(1092);
        }
    }
}
