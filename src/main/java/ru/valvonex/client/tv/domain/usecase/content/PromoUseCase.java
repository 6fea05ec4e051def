/*
 * Fetches promo items in one call: buildUseCaseObservable passes the Params fields straight to
 * ContentRepository.getPromoItems and returns that observable unchanged. It keeps no paging state,
 * so repeated runs are independent and need no reset.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogType;

public final class PromoUseCase extends UseCase {
    private final ContentRepository mContentRepository;

    @Override
    public Observable buildUseCaseObservable(Object params) {
        // The cast throws ClassCastException if params is not a PromoUseCase.Params.
        final Params taskParams = (Params) params;
        return mContentRepository.getPromoItems(taskParams.mAppVersion, taskParams.mVersionInfo, taskParams.mCatalogType);
    }

    PromoUseCase(PostExecutionThread postExecutionThread,
                 final ContentRepository contentRepository) {
        super(postExecutionThread);

        this.mContentRepository = contentRepository;
    }

    public static final class Params {
        final int mAppVersion;
        final VersionInfo mVersionInfo;
        final CatalogType mCatalogType;

        private Params(int appVersion, VersionInfo versionInfo, CatalogType catalogType) {
            this.mAppVersion = appVersion;
            this.mVersionInfo = versionInfo;
            this.mCatalogType = catalogType;
        }

        /**
         * All three fields are final and set only in the constructor, so a Params keeps the same
         * references once created.
         */
        public static Params create(int appVersion, VersionInfo versionInfo, CatalogType catalogType) {
            return new Params(appVersion, versionInfo, catalogType);
        }
    }
}
