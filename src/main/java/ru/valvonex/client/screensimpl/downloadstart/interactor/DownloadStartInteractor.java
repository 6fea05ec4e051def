package ru.valvonex.client.screensimpl.downloadstart.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.repository.DownloadStartRepository;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;

/**
 * Has two paths. With choose data, it fetches the video and queues a download with the chosen
 * languages and qualities. Without it, it requests the video's download descriptor and emits it.
 */
@BasePresenterScope
public class DownloadStartInteractor implements Interactor<Video, DownloadStartInteractor.Parameters> {

    public final DownloadStartRepository mRepository;
    public final ContentDownloader mContentDownloader;
    public final ContentSafeRequestInteractor mContentSafeRequestInteractor;

    @Override
    public Observable<Video> doBusinessLogic(Parameters arg) {
        final DownloadChooseScreenInitData chooseInitData = arg.downloadChoose;
        final IContent content = arg.content;
        // content is dereferenced on both paths, so it must not be null.
        if (chooseInitData != null) {
            final ContentSafeRequestInteractor.Parameters parameters = new ContentSafeRequestInteractor.Parameters(content.getContentId(), content.isVideo(), content.isFake());
            parameters.setUseVersionForChildren(true);
            // The loaded card gives its availability to a video of the content, which is queued
            // with the chosen language and quality (BillingManager$$ExternalSyntheticLambda33 17).
            final Observable video = mContentSafeRequestInteractor.doBusinessLogic(parameters).take(1)
                    .map(new BillingManager$$ExternalSyntheticLambda33(this, arg, 17));
            return (Observable<Video>) video;
        } else {
            // The video's download descriptor: a server error becomes an ApiException, and a
            // result without a descriptor ends the stream without emitting a video.
            return mRepository.request(new DownloadStartRepository.Params(content.getId()))
                    .map(result -> (RequestResult<?>) result)
                    .compose(RxUtils.throwApiExceptionIfServerError())
                    .filter(RequestResult::notEmpty)
                    .map(result -> (Video) result.get());
        }
    }

    @Inject
    public DownloadStartInteractor(DownloadStartRepository repository, ContentDownloader contentDownloader, ContentSafeRequestInteractor contentSafeRequestInteractor) {
        mRepository = repository;
        mContentDownloader = contentDownloader;
        mContentSafeRequestInteractor = contentSafeRequestInteractor;
    }

    public static class Parameters {
        public final DownloadChooseScreenInitData downloadChoose;
        public final IContent content;

        public Parameters(IContent content, DownloadChooseScreenInitData downloadChoose) {
            this.content = content;
            this.downloadChoose = downloadChoose;
        }
    }
}
