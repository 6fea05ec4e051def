/*
 * Clears all prefetched images each time a player fragment show event is published on the app
 * state graph. The subscription is kept in the alive runner's disposable set.
 */
package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.player.ShowPlayerFragmentEvent;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@Singleton
public class UseCaseClearImageCachesOnPlayerStart extends BaseUseCase {

    @Inject
    public UseCaseClearImageCachesOnPlayerStart(AliveRunner aliveRunner,
                                                 AppStatesGraph appStatesGraph,
                                                 ImageFetcher imageFetcher,
                                                 Prefetcher prefetcher) {
        //on player start, free some memory
        Observable<ShowPlayerFragmentEvent> playerShowObservable = appStatesGraph
                .eventsOfType(AppStatesGraph.Type.PLAYER_FRAGMENT, ShowPlayerFragmentEvent.class)
                .doOnNext(l("show player"))
                .doOnNext(l("use case!"));

        // Every event clears again, with no filtering or debounce, so two show events in a row
        // clear twice; the event's contents are not read.
        Disposable disposable = MapiRequestShapes.withCallSiteErrors(playerShowObservable).subscribe(showPlayerFragmentEvent -> {
            prefetcher.clearAllImages();
        }, RxUtils.assertOnError(), Functions.EMPTY_ACTION);
        // Added to the alive runner's set, so that set controls when clearing stops.
        aliveRunner.mAliveDisposable.add(disposable);
    }
}
