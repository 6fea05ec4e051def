/*
 * Builds the observable that loads one set of content blocks for an id and column width and emits
 * them as a list. It first takes a value from the runner, passes that value's first element with
 * the params to the blocks repository, and turns each returned page's blocks array into a list.
 * The inherited mIsLoading and mCanLoadElse flags decide whether a request is made, and this class
 * reads mCanLoadElse but never changes it.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Arrays;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;
import ru.valvonex.utils.Assert;

public final class GetBlocksUseCase extends PagingUseCase {
    private final VersionInfoProvider.Runner mRunner;
    final BlocksRepository mBlocksRepository;

    GetBlocksUseCase(PostExecutionThread postExecutionThread, BlocksRepository blocksRepository, VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mBlocksRepository = blocksRepository;
        mRunner = runner;
    }

    @Override
    public final Observable buildUseCaseObservable(Object o) {
        // The caller must pass a Params, since any other type fails this cast with
        // ClassCastException.
        Params params = (Params) o;
        Assert.assertNotNull(params);
        // If a load is already running or paging has stopped, this returns an observable that
        // never emits, so no request is made. mIsLoading is set on subscribe and cleared on
        // complete, error or dispose.
        return !mIsLoading && mCanLoadElse
                ? mRunner.fromVersion()
                .flatMap(version -> mBlocksRepository.getPagesRx(version.first,
                        params.id, params.columnWidth)
                        .map(page -> page.blocks)
                        .map(Arrays::asList)
                        .doOnSubscribe(disposable -> mIsLoading = true)
                        .doOnTerminate(() -> mIsLoading = false)
                        .doOnDispose(() -> mIsLoading = false))
                : RxJavaPlugins.onAssembly(ObservableNever.INSTANCE);
    }

    /**
     * Request values that cannot change once built; instances come only from create, because the
     * constructor is private.
     */
    public final static class Params {
        final int id;
        final int columnWidth;

        private Params(int id, int columnWidth) {
            this.id = id;
            this.columnWidth = columnWidth;
        }

        public static Params create(int id, int columnWidth) {
            return new Params(id, columnWidth);
        }
    }
}
