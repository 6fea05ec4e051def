/*
 * Loads the card of one video or compilation and can keep it for later calls. The first call asks
 * the version provider for version data, requests the content info with its first component, drops
 * empty results and maps each result to its content. When useCachedContent is set, that content is
 * stored in mCachedContent, and every later call returns it at once without a request. The kept
 * content lives as long as this instance, which carries the presenter scope annotation.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public class ContentRequestInteractor implements Interactor<IContent, ContentRequestInteractor.Parameters> {

    public static class Parameters {
        /**
         * Each type carries the flag passed to the content request: VIDEO sends true, COMPILATION
         * false.
         */
        public enum ContentType {
            VIDEO(true),
            COMPILATION(false);

            boolean flag;

            ContentType(boolean flag) {
                this.flag = flag;
            }
        }

        public final int contentId;
        public final ContentType contentType;
        public final boolean useCachedContent;

        /**
         * This form turns on keeping the loaded content for later calls.
         */
        public Parameters(int contentId, ContentType contentType) {
            this.contentId = contentId;
            this.contentType = contentType;
            this.useCachedContent = true;
        }

        public Parameters(int contentId, ContentType contentType, boolean useCachedContent) {
            this.contentId = contentId;
            this.contentType = contentType;
            this.useCachedContent = useCachedContent;
        }
    }

    public final ICacheManager mCacheManager;
    public final VersionInfoProvider.Runner mVersionProvider;

    public IContent mCachedContent;

    @Inject
    public ContentRequestInteractor(VersionInfoProvider.Runner versionProvider, ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
    }

    @Override
    public final Observable<IContent> doBusinessLogic(Parameters params) {
        // Once content is kept, the parameters of later calls are ignored, so a call with another
        // contentId still returns the first content.
        if (mCachedContent == null) {
            return mVersionProvider.fromVersion()
                    .flatMap(versionData -> Requester.getContentInfoRx(versionData.first, params.contentId, params.contentType.flag, false, false, mCacheManager, FilmSerialCardContent.class)
                            .filter(RequestResult::notEmpty))
                    .map(result -> {
                        IContent content;
                        if (params.useCachedContent) {
                            content = result.get();
                            mCachedContent = content;
                        } else {
                            content = result.get();
                        }
                        return content;
                    });
        } else {
            return Observable.just(mCachedContent);
        }
    }
}
