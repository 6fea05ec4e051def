package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import javax.inject.Inject;

import ru.valvonex.exodownloader.ExoTask$$ExternalSyntheticOutline0;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.requester.RequesterAuthVerimatrix$$ExternalSyntheticLambda1;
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
    public final ObservableMap getTabsPagesRx(int siteId, int tabId) {
        // RepositoryFilter(0) drops every non-success result, so a failed request gives an empty
        // stream unless upstream signals onError.
        return ExoTask$$ExternalSyntheticOutline0.m$1(IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(
                        Requester.GENERAL_API.getTabsPages(tabId, null, new DefaultParams(siteId)), null, Page.class)))
                .filter(new RepositoryFilter(0))
                .map(new RequesterAuthVerimatrix$$ExternalSyntheticLambda1(26));
    }
}
