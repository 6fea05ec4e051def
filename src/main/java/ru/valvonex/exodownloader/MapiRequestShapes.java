package ru.valvonex.exodownloader;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Array;
import java.util.List;

import retrofit2.Call;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * The request shapes many repositories share, each turning a MAPI Retrofit call into an
 * Observable of its RequestResult. The overloads differ by what the call answers: success only,
 * one object, or an array of objects. The Observable forms add the call site's frames to the
 * chain's errors, and the list form makes a typed array.
 */
public final class MapiRequestShapes {

    private MapiRequestShapes() {
    }

    /**
     * A POST whose answer is only whether it succeeded; never read from or written to the cache.
     */
    public static Observable<RequestResult<Boolean>> postForSuccess(final Call<byte[]> call, final boolean dropUserOnSessionError) {
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(call), dropUserOnSessionError);
    }

    /**
     * One object of resultClass, from the server only: the answer is the first result (its
     * callers pass no cache manager). resultWrapped says whether the object sits in the answer's
     * "result" field.
     */
    public static <T> Observable<RequestResult<T>> requestObject(final Call<byte[]> call,
                                                                 final ICacheManager cacheManager,
                                                                 final Class<T> resultClass,
                                                                 final boolean resultWrapped) {
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(call, cacheManager, resultClass, resultWrapped));
    }

    /**
     * An array of resultClass objects, cached through cacheManager when one is given.
     */
    public static <T extends BaseValue> Observable<RequestResult<T[]>> requestArray(final Call<byte[]> call,
                                                                                    final ICacheManager cacheManager,
                                                                                    final Class<T> resultClass) {
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(call, cacheManager, resultClass));
    }

    /**
     * The chain, with the frames of the call site that built it added to its errors
     * (RxUtils.betterErrorStackTrace).
     */
    public static <T> Observable<T> withCallSiteErrors(final Observable<T> source) {
        return Observable.wrap(RxUtils.<T>betterErrorStackTrace().apply(source));
    }

    /** The same, for callers that hand the chain twice; the first is the one wrapped. */
    public static <T> Observable<T> withCallSiteErrors(final Observable<T> source, final Observable<?> same) {
        return withCallSiteErrors(source);
    }

    /** The same as withCallSiteErrors(source). */
    public static <T> Observable<T> withCallerFrames(final Observable<T> source) {
        return withCallSiteErrors(source);
    }

    /** The same as withCallSiteErrors(source, same). */
    public static <T> Observable<T> withCallerFrames(final Observable<T> source, final Observable<?> same) {
        return withCallSiteErrors(source);
    }

    /**
     * The list's items in an array of elementClass (typically the runtime class of the first
     * item), so that the array can be cast to that class's array type.
     */
    public static Object[] toArrayOf(final Class<?> elementClass, final List<?> items) {
        return items.toArray((Object[]) Array.newInstance(elementClass, items.size()));
    }
}
