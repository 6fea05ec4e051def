/*
 * Fetches promo items from ContentRepository and emits each result as a list. Each request uses
 * the caller's extra parameters and the first value of the pair emitted by the runner's
 * fromVersion(). Unlike the paging use case, it keeps no state between calls.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Map;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.utils.Assert;

public final class GetPromoUseCase extends UseCase {

    private final VersionInfoProvider.Runner mRunner;
    final ContentRepository mContentRepository;

    public static final class Params {
        /**
         * Passed through unchanged to the repository.
         */
        final Map extendParams;

        private Params(Map extendParams) {
            this.extendParams = extendParams;
        }

        public static Params create(Map extendParams) {
            return new Params(extendParams);
        }
    }

    GetPromoUseCase(PostExecutionThread postExecutionThread, ContentRepository contentRepository,
                    VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mContentRepository = contentRepository;
        mRunner = runner;
    }

    @Override
    public final Observable buildUseCaseObservable(Object params) {
        // params must be a Params made by create, since it is cast below without a type check.
        Assert.assertNotNull(params);
        // flatMap starts one repository request for each value that fromVersion emits.
        // Arrays.asList wraps each returned array as a fixed-size list.
        return mRunner.fromVersion().flatMap(pair -> mContentRepository.getPromoItems(pair.first, ((Params) params).extendParams)
                .map(Arrays::asList));
    }
}
