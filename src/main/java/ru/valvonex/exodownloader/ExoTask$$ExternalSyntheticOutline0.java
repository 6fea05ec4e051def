package ru.valvonex.exodownloader;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * The request shapes many repositories share, each turning a MAPI Retrofit call into an
 * Observable of its RequestResult. The overloads differ by what the call answers: success only,
 * one object, or an array of objects.
 */
public final class ExoTask$$ExternalSyntheticOutline0 {

    private ExoTask$$ExternalSyntheticOutline0() {
    }

    /**
     * A POST whose answer is only whether it succeeded; never read from or written to the cache.
     */
    public static Observable<RequestResult<Boolean>> m(final Call<byte[]> call, final boolean dropUserOnSessionError) {
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(call), dropUserOnSessionError);
    }

    /**
     * One object of resultClass, cached through cacheManager when one is given. resultWrapped
     * says whether the object sits in the answer's "result" field.
     */
    public static <T> Observable<RequestResult<T>> m(final Call<byte[]> call,
                                                     final ICacheManager cacheManager,
                                                     final Class<T> resultClass,
                                                     final boolean resultWrapped) {
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, cacheManager, resultClass, resultWrapped));
    }

    /**
     * An array of resultClass objects, cached through cacheManager when one is given.
     */
    public static <T extends BaseValue> Observable<RequestResult<T[]>> m(final Call<byte[]> call,
                                                                         final ICacheManager cacheManager,
                                                                         final Class<T> resultClass) {
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(call, cacheManager, resultClass));
    }
}
