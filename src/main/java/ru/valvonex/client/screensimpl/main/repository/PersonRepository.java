/*
 * Fetches a slice of persons between two positions, with extra query parameters. Each version pair
 * from the runner triggers RequesterWithExtendParams.getPersonItems with the shared cache. The
 * results go through throwApiExceptionIfNoResult, and then only SuccessResult values reach the
 * subscriber.
 */
package ru.valvonex.client.screensimpl.main.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Репозиторий для запроса списков персон.
 */
public final class PersonRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;
    @Inject
    public PersonRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        this.mVersionProvider = versionProvider;
        this.mCache = cache;
    }

    public Observable<RequestResult<Person[]>> request(Parameters parameters) {

        // The order matters: the transformer sees every result before the filter drops those that
        // are not SuccessResult. Other result kinds never emit, so the caller gets no item for
        // them.
        return mVersionProvider.fromVersion()
                .flatMap(pair -> RequesterWithExtendParams.INSTANCE.getPersonItems(pair.first, parameters.fromPosition, parameters.toPosition, parameters.extendParams, mCache))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult);
    }

    /**
     * A plain holder whose map is stored by reference, so changes the caller makes to it before
     * the request runs are seen by the request.
     */
    public static final class Parameters {
        public final Map<String, String> extendParams;
        public final int fromPosition;
        public final int toPosition;

        public Parameters(Map<String, String> extendParams, int fromPosition, int toPosition) {
            this.extendParams = extendParams;
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
        }
    }
}
