/*
 * Fetches the watch-time entries of one compilation as a stream of request results. Each time the
 * version runner emits, request() builds a Retrofit call to the general API with the compilation
 * id, the fake flag and default parameters built from that version. It then runs the call through
 * the HTTP requester as an array request tied to the shared cache manager.
 */
package ru.valvonex.client.screens.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import retrofit2.Call;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CompilationWatchtime;
import ru.valvonex.tools.cache.ICacheManager;

public class CompilationWatchTimeRepository implements Repository<CompilationWatchtime[], CompilationWatchTimeRepository.Parameters> {

    public final ICacheManager mCacheManager;
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public CompilationWatchTimeRepository(VersionInfoProvider.Runner versionProvider,
                                          final ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
    }

    /**
     * The compilation's watch times from the server for each version emission, through the cache
     * manager (BillingManager$$ExternalSyntheticLambda33 case 10 holds the same step).
     */
    public final Observable<RequestResult<CompilationWatchtime[]>> request(final Parameters parameters) {
        // flatMap keeps every earlier inner request alive, so a second version emission adds a
        // second request rather than replacing the first, and results from both reach the
        // subscriber.
        return mVersionProvider.fromVersion().flatMap(versionData -> {
            // The type segment is fixed to "compilation", so this path never asks for a single
            // video's watch time. isFake is sent exactly as given.
            final Call<byte[]> call = Requester.GENERAL_API.getContentWatchtime("compilation",
                    parameters.contentId, parameters.isFake, new DefaultParams(versionData.first));
            // The array request is typed with CompilationWatchtime.class, matching the
            // CompilationWatchtime[] result that request() declares.
            return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(call, mCacheManager, CompilationWatchtime.class));
        });
    }

    /**
     * Request key. Both fields are final and go straight into the call.
     */
    public static class Parameters {
        public final int contentId;
        public final boolean isFake;

        public Parameters(final int contentId,
                          final boolean isFake) {
            this.contentId = contentId;
            this.isFake = isFake;
        }
    }
}
