/*
 * Fetches the persons attached to a video or compilation as an array of PersonsPack. request waits
 * on the version-info provider. For each emitted version it builds a persons call with the field
 * list and that version's default params. It then runs the call through the HTTP requester with
 * the injected cache, so one subscription can yield several results.
 */
package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PersonsPack;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public class CreatorsRequestRepository implements Repository<PersonsPack[], IContent> {

    public final VersionInfoProvider.Runner mVersionProvider;
    /**
     * Handed to each array request so the requester can use it for these calls.
     */
    public final ICacheManager mCache;

    @Inject
    public CreatorsRequestRepository(VersionInfoProvider.Runner versionInfoProvider, ICacheManager cache) {
        mVersionProvider = versionInfoProvider;
        mCache = cache;
    }

    /**
     * The fields parameter is derived from the PersonsPack class, the same type the array request
     * is given for the response.
     */
    @Override
    public Observable<RequestResult<PersonsPack[]>> request(IContent content) {
        // The request waits on version info and is rebuilt for each version emitted.
        // The path segment is "video" for a video and "compilation" otherwise.
        return mVersionProvider.fromVersion().flatMap(versionData -> IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(
                Requester.GENERAL_API.getContentPersons(content.isVideo() ? "video" : "compilation", content.getId(),
                        JacksonJsoner.getFieldsParameter(PersonsPack.class), new DefaultParams(versionData.first)),
                mCache, PersonsPack.class)));
    }

}
