/*
 * Fetches what a film or series card needs: product options, card content, recommendations,
 * creators, queue state, watch times and download availability. The stream methods return
 * Observables of RequestResult that drop repeated payloads. Several of them also report failures
 * through RxUtils.checkErrors, using a flag scoped to that call, and then filter them out. The
 * watch time and download checks run synchronously, swallow exceptions and return a default.
 * Creator packs are split into directors and actors, with each person's videos filled in before
 * the pack is handed on.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.material.presenter.filmserialcard.FilmSerialCardRepository;
import ru.valvonex.client.model.MovieRecommendationHelper;
import ru.valvonex.client.utils.RepositoryUtils;
import ru.valvonex.client.utils.RepositoryUtils$$Lambda$0;
import ru.valvonex.client.utils.RepositoryUtils$$Lambda$4;
import ru.valvonex.client.utils.RepositoryUtils$$Lambda$5;
import ru.valvonex.client.utils.RepositoryUtils$$Lambda$6;
import ru.valvonex.client.utils.RepositoryUtils$$Lambda$7;
import ru.valvonex.client.utils.RepositoryUtils$$Lambda$8;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.db.Database;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.SuccessResult;
import ru.valvonex.mapi.light.BaseIviJsonRpc;
import ru.valvonex.mapi.light.IviJsonRpc;
import ru.valvonex.mapi.light.RpcContextFactory;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.CompilationWatchtime;
import ru.valvonex.models.content.CreatorsPack;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.PersonsPack;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.utils.ArrayUtils;

public final class FilmSerialCardRepositoryImpl implements FilmSerialCardRepository {

    @Override
    public final Observable<RequestResult<ProductOptions>> getProductOptions(int appVersion, IContent content) {
        if (content.isCompilation()) {
            // for a compilation the product options are requested through the videos of its season
            final AtomicBoolean isFirstError = new AtomicBoolean(false);
            Observable observable = Requester.videosFromCompilationRx$62635ee4(appVersion, content.getId(), content.getSeason(),
                    PersistCache.getInstance()).doOnNext(new RepositoryUtils$$Lambda$4(isFirstError))
                    .filter(RepositoryUtils$$Lambda$5.$instance).distinct(RepositoryUtils$$Lambda$6.$instance)
                    .doOnNext(RepositoryUtils$$Lambda$7.$instance).doOnNext(RepositoryUtils$$Lambda$8.$instance)
                    .flatMap(new RepositoryUtils$$Lambda$0(content, appVersion), Integer.MAX_VALUE);
            return observable;
        }
        // Content that is not a compilation is requested directly by its own id.
        return RepositoryUtils.getProductOptions(appVersion, content, content.getId());
    }

    @Override
    public final Observable<RequestResult<FilmSerialCardContent>> getFilmSerialContent(int app, IContent content) {
        return RepositoryUtils.getContent(app, content.getId(), content.isVideo(), FilmSerialCardContent.class)
            .distinct(RequestResult::get);
    }

    @Override
    public final Observable<RequestResult<Video>> getVideo(int app, int id) {
        return RepositoryUtils.getContent(app, id, true, Video.class)
            .distinct(RequestResult::get);
    }

    @Override
    public final Observable<RequestResult<Video>> getVideoStub() {
        // Emits a single success wrapping a blank Video right away, without any request.
        return Observable.just(new SuccessResult<>(new Video()));
    }

    @Override
    public final Observable<RequestResult<BaseRecommendationInfo>> getRecommendations(int app, int id, boolean isVideo) {
        final AtomicBoolean isFirstError = new AtomicBoolean(false);
        return MovieRecommendationHelper.Factory.create().hydraGetRecommendationsRx(app, "ITEM_PAGE",
            id, isVideo, 24)
            .doOnNext(p -> RxUtils.checkErrors(p, isFirstError))
            .filter(p -> p instanceof SuccessResult)
            .distinct(RequestResult::get)
            .map(p -> {
                final BaseRecommendationInfo recommendationInfo = p.get();
                // Tags the payload with the same scenario string used for the request, then
                // rewraps it in a result built from p.
                recommendationInfo.scenarioId = "ITEM_PAGE";
                return Requester.getSameTypeRequestResult(p, recommendationInfo);
            });
    }

    @Override
    public final Observable<RequestResult<CreatorsPack>> getContentCreators(int app, int id, boolean isVideo) {
        final AtomicBoolean isFirstError = new AtomicBoolean(false);
        return Requester.getContentPersonsRx(app, id, isVideo, PersistCache.getInstance())
            .doOnNext(p -> RxUtils.checkErrors(p, isFirstError))
            .filter(p -> p instanceof SuccessResult)
            .distinct(RequestResult::get)
            .map(p -> {
                final CreatorsPack creatorsPack = new CreatorsPack();
                final PersonsPack[] personsPacks = p.get();
                // A null or empty array leaves both lists unset but still yields a result built
                // from p. Example: packs with ids 6, 3, 9 set actors from the first and directors
                // from the second, then stop before the third. Other ids are ignored, and a
                // repeated id seen before both are found overwrites the earlier pack.
                if (!ArrayUtils.isEmpty(personsPacks)) {
                    boolean isDirectorsSet = false;
                    boolean isActorsSet = false;
                    for (PersonsPack personsPack : personsPacks) {
                        final Person[] persons = personsPack.persons;
                        // pack id 3 holds the directors, 6 the actors
                        if (personsPack.id == 3) {
                            fillPersonsVideos(persons);
                            creatorsPack.directors = persons;
                            isDirectorsSet = true;
                        } else if (personsPack.id == 6) {
                            fillPersonsVideos(persons);
                            creatorsPack.actors = persons;
                            isActorsSet = true;
                        }
                        if (isDirectorsSet && isActorsSet) break;
                    }
                }
                return Requester.getSameTypeRequestResult(p, creatorsPack);
            });
    }

    /**
     * Overwrites each person's videos in place with a one-element array holding that person's
     * eng_title. A null or empty array is left untouched.
     */
    static void fillPersonsVideos(Person[] persons){
        if(!ArrayUtils.isEmpty(persons)) {
            final int count = persons.length;
            for (int i = 0; i < count; i++) {
                final Person person = persons[i];
                person.videos = new String[]{person.eng_title};
            }
        }
    }

    @Override
    public final Observable<Boolean> checkIsInQueue(int appVersion, int id, boolean isVideo) {
        // With no session, no request is made and the stream emits only false.
        if (TextUtils.isEmpty(UserController.getInstance().getCurrentUserSession())) {
            return Observable.just(false);
        }
        return Requester.checkInQueueRx(appVersion, id, isVideo);
    }

    @Override
    public final int getVideoWatchtime(int appVersion, int videoId) {
        // Stays 0 when there is no session or when the request throws; the exception is only
        // logged.
        int watchtime = 0;
        if (!TextUtils.isEmpty(UserController.getInstance().getCurrentUserSession())) {
            try {
                watchtime = Requester.getVideoWatchtime(appVersion, videoId);
            } catch (Exception e) {
                L.e(e);
            }
        }
        return watchtime;
    }

    @Override
    public final CompilationWatchtime getCompilationWatchtime(int appVersion, int id) {
        // Returns only the first entry. It returns null when the response is empty or the request
        // throws.
        CompilationWatchtime watchtime = null;
        try {
            CompilationWatchtime[] watchtimes = Requester.getCompilationWatchtimes(appVersion, id);
            if (!ArrayUtils.isEmpty(watchtimes)) {
                watchtime = watchtimes[0];
            }
        } catch (Exception e) {
            L.e(e);
        }
        return watchtime;
    }

    @Override
    public final boolean checkIsLightAllowedDownload(int videoId) {
        // True only when the response is non-null and lists at least one file. Any exception is
        // printed and leaves false.
        boolean isLightContentAvailable = false;
        IviJsonRpc api = (IviJsonRpc) BaseIviJsonRpc.getInstance(IviJsonRpc.class);
        // The context carries the base app version, the current user and the video id. The
        // signature keys are looked up for that same version.
        final RpcContext rpcContext = RpcContextFactory.create(AppConfiguration.getBaseAppVersion(), UserController.getInstance().getCurrentUser(), videoId);
        try {
            Database.getInstance();
            final VideoFull videoFull = api.contentDownload(
                    rpcContext,
                    videoId,
                    AbTestsManager.getUserAbBucket(),
                    RequestSignatureKeysHolder.getKeys(rpcContext.baseAppVersion));
            if (videoFull != null && !ArrayUtils.isEmpty(videoFull.files)) {
                isLightContentAvailable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLightContentAvailable;
    }

}
