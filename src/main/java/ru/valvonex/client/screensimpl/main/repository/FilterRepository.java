/*
 * Requests the list of filters from the API, once for each version value emitted. Each request
 * uses the first three default parameter setters, the caller's parameters unchanged, and a fields
 * list derived from Filter. Results without data become API exceptions, and other non-success
 * results are dropped, so subscribers see only SuccessResult values or an error.
 */
package ru.valvonex.client.screensimpl.main.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Map;

import ru.valvonex.mapi.FieldsParameterBuilder;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.MapiUrls;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiArrayRequest;
import ru.valvonex.mapi.request.Request;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Filter;
import ru.valvonex.tools.cache.ICacheManager;

public final class FilterRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    public FilterRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        mVersionProvider = versionProvider;
        mCache = cache;
    }

    /**
     * flatMap with Integer.MAX_VALUE lets requests for successive version values overlap without a
     * limit.
     */
    public Observable<RequestResult<Filter[]>> request(Parameters p) {
        return mVersionProvider.fromVersion()
                .flatMap(v -> {
                    // No range or flag keys are added here, so the caller's map is not written to
                    // and is sent as given.
                    Map<String, String> currentParams = p.extendParams;

                    // Keeps only the first three default parameter setters. If fewer exist,
                    // Arrays.copyOf pads the copy with nulls.
                    final RequestBuilder requestBuilder = RequestBuilderParams.putAll(new RequestBuilder(MapiUrls.FILTERS,
                            Arrays.copyOf(Requester.getDefaultParamSetters(v.first).mRequestParamSetters, 3)), currentParams)
                            // putParam takes the value first, then the name
                            .putParam(FieldsParameterBuilder.getFieldsParameter(Filter.class), "fields");

                    Request request = new MapiArrayRequest(requestBuilder, mCache, Filter.class);
                    return IviHttpRequester.<Filter[]>getWithRx(request);
                }, Integer.MAX_VALUE)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(filterRequestResult -> filterRequestResult instanceof SuccessResult);
    }

    /**
     * Holds only the extra request parameters. They are added to the request as they are, and
     * nothing is added to the map.
     */
    public static final class Parameters {
        public final Map<String, String> extendParams;

        public Parameters(Map<String, String> extendParams) {
            this.extendParams = extendParams;
        }
    }
}
