/*
 * Loads collections by spreading an app version and the filters held in a LoaderInfo across the
 * repository's loadCollections parameters. It returns that observable for the UseCase base class
 * to run.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.LoaderInfo;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class CollectionsUseCase
extends UseCase {
    private final ContentRepository mContentRepository;

    /**
     * Package-private, so only code in this package, such as CollectionsUseCase_Factory, can
     * construct it.
     */
    CollectionsUseCase(PostExecutionThread postExecutionThread, ContentRepository contentRepository) {
        super(postExecutionThread);
        this.mContentRepository = contentRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object object) {
        // Unlike the billing use cases there is no null assertion here. A null Params or a null
        // LoaderInfo throws NullPointerException at the first field or getter access.
        Params params = (Params)object;
        return this.mContentRepository.loadCollections(params.mAppVersion, params.mLoaderInfo.getScenario(),
                params.mLoaderInfo.getCategory(), params.mLoaderInfo.getGenres(), params.mLoaderInfo.getPaidTypesIndex(),
                params.mLoaderInfo.getCatalogSortType(), params.mLoaderInfo.getPageSize(), params.mLoaderInfo.getContentId(),
                params.mLoaderInfo.getCompilationId(), params.mLoaderInfo.isPurchasable());
    }

    public static final class Params {
        final int mAppVersion;
        final LoaderInfo mLoaderInfo;

        public Params(int appVersion, LoaderInfo loaderInfo) {
            this.mAppVersion = appVersion;
            this.mLoaderInfo = loaderInfo;
        }
    }

}
