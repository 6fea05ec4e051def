package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxRequests;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.models.Page;

public class BlocksRepositoryImpl implements BlocksRepository {

    @Inject
    public BlocksRepositoryImpl() {

    }

    /**
     * The interface names this argument pageId; it is passed on as the tab id.
     */
    @Override
    public final Observable<Page> getTabsPagesRx(int siteId, int tabId) {
        // Only successful results with a page go on, so a failed request gives an empty stream;
        // a server answer error is raised as an ApiException.
        return RxRequests.successValues(IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(
                Requester.GENERAL_API.getTabsPages(tabId, null, new DefaultParams(siteId)), null, Page.class)));
    }
}
