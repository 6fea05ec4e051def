/*
 * Builds the observable request for a content card. Parameters made with a human-readable url
 * (hru) go through the general API's compilation-info call with the field list of
 * FilmSerialCardContent. Otherwise the request uses the content id and the video and fake flags.
 * Both routes use the injected cache manager and the app version, and the result passes through
 * MapiRequestShapes.withCallerFrames before it is returned.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import retrofit2.Call;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public class ContentRequestRepository implements Repository<FilmSerialCardContent, ContentRequestRepository.Parameters> {

    public static class Parameters {
        /**
         * Not final, unlike the flags; only the id constructor sets it, and the hru form leaves it
         * 0.
         */
        public int contentId;
        public final boolean isVideo;
        public final boolean isFake;
        public final int appVersion;
        public String hru;

        public Parameters(int contentId, boolean isVideo, boolean isFake, int appVersion) {
            this.contentId = contentId;
            this.isVideo = isVideo;
            this.isFake = isFake;
            this.appVersion = appVersion;
        }

        /**
         * The hru form fixes isVideo true and isFake false; a non-null hru alone picks the
         * compilation route.
         */
        public Parameters(String hru, int appVersion) {
            this.hru = hru;
            this.isVideo = true;
            this.isFake = false;
            this.appVersion = appVersion;
        }
    }

    public final ICacheManager mCache;

    @Inject
    public ContentRequestRepository(ICacheManager cache) {
        mCache = cache;
    }

    @Override
    public final Observable request(Parameters params) {
        final Observable<RequestResult<FilmSerialCardContent>> result;

        if (params.hru != null) {
            // A human-readable url identifies a compilation
            Call compilationInfo = Requester.GENERAL_API.getCompilationInfo(params.hru, JacksonJsoner.getFieldsParameter(FilmSerialCardContent.class), Boolean.TRUE, GeneralConstants.DevelopOptions.AdvReplacement.getAdrOrderId(), new DefaultParams(params.appVersion));
            result = IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(compilationInfo, mCache, FilmSerialCardContent.class));
        } else {
            // The fifth argument is true here, while ContentRequestInteractor passes false at the
            // same place.
            result = Requester.getContentInfoRx(params.appVersion, params.contentId, params.isVideo, params.isFake, true, mCache, FilmSerialCardContent.class);
        }

        return MapiRequestShapes.withCallerFrames(result);
    }
}
