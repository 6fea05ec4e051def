/*
 * Declares the data source behind content cards. Lookups for a video, the card content,
 * recommendations, creators and product options return RxJava Observables of RequestResult
 * wrappers. checkIsInQueue emits a plain Boolean. The watch time lookups and
 * checkIsLightAllowedDownload return their values directly, with no Observable.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import io.reactivex.Observable;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.CompilationWatchtime;
import ru.valvonex.models.content.CreatorsPack;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public interface FilmSerialCardRepository {
    int getVideoWatchtime(int contentId, int videoId);
    CompilationWatchtime getCompilationWatchtime(int compilationId, int contentId);
    Observable<RequestResult<Video>> getVideoStub();
    Observable<RequestResult<Video>> getVideo(int id, int contentId);
    Observable<RequestResult<FilmSerialCardContent>> getFilmSerialContent(int id, IContent iContent);
    Observable<RequestResult<BaseRecommendationInfo>> getRecommendations(int id, int contentType, boolean withFilter);
    /**
     * The creators and queue queries take both an int content type and an isCompilation flag;
     * recommendations take a type and a filter flag instead.
     */
    Observable<RequestResult<CreatorsPack>> getContentCreators(int id, int type, boolean isCompilation);
    Observable<Boolean> checkIsInQueue(int id, int contentType, boolean isCompilation);
    boolean checkIsLightAllowedDownload(int id);
    Observable<RequestResult<ProductOptions>> getProductOptions(int contentId, IContent iContent);
}
