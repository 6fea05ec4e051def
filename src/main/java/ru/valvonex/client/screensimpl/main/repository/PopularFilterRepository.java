/*
 * Requests the popular filter list. For each version pair it builds a MapiArrayRequest against
 * MapiUrls.FILTERS_POPULAR and sends it through IviHttpRequester.getWithRx with the shared cache.
 * Results then pass through throwApiExceptionIfNoResult, and only SuccessResult values are kept.
 * The request is assembled by hand rather than through a Requester helper, so default parameters,
 * caller parameters and the fields list are combined in this method.
 */
package ru.valvonex.client.screensimpl.main.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.mapi.FieldsParameterBuilder;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.MapiUrls;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiArrayRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Filter;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Репозиторий для запроса популярных фильтров.
 */
public final class PopularFilterRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    @Inject
    public PopularFilterRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        this.mVersionProvider = versionProvider;
        this.mCache = cache;
    }

    public Observable<RequestResult<Filter[]>> request(Parameters parameters) {

        return mVersionProvider.fromVersion()
                .flatMap(pair -> {
                    // The builder steps run in order. First, copy the first three default setters
                    // for this version; Arrays.copyOf pads the copy with null if fewer exist.
                    // Next, add every entry from extendParams via RequestBuilderParams.putAll.
                    // Last, add a fields parameter listing the Filter fields. Results are parsed
                    // as Filter.
                    return IviHttpRequester.getWithRx(
                            new MapiArrayRequest<>(
                                    RequestBuilderParams.putAll(new RequestBuilder(MapiUrls.FILTERS_POPULAR,
                                            Arrays.copyOf(Requester.getDefaultParamSetters(pair.first).mRequestParamSetters, 3)), parameters.extendParams)
                                            // putParam takes the value first, then the name
                                            .putParam(FieldsParameterBuilder.getFieldsParameter(Filter.class),
                                                    "fields"),
                                    mCache,
                                    Filter.class));
                })
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult);
    }

    /**
     * Holds only the extra query parameters added to the popular-filters request.
     */
    public static final class Parameters {
        public final Map<String, String> extendParams;

        public Parameters(Map<String, String> extendParams) {
            this.extendParams = extendParams;
        }
    }
}
