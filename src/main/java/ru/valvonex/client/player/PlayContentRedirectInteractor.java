package ru.valvonex.client.player;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.IContent;

/**
 * Plays the content a redirect names (doBusinessLogic). The redirect function and consumer reach
 * its dependencies through it; all fields are set once, by injection.
 */
public class PlayContentRedirectInteractor {
    public final AliveRunner mAliveRunner;
    public final MovieDetailsRepository mMovieDetailsRepository;
    public final Navigator mNavigator;
    public final VersionInfoProvider.Runner mRunner;

    @Inject
    public PlayContentRedirectInteractor(AliveRunner aliveRunner, MovieDetailsRepository movieDetailsRepository, Navigator navigator, VersionInfoProvider.Runner runner) {
        mAliveRunner = aliveRunner;
        mMovieDetailsRepository = movieDetailsRepository;
        mNavigator = navigator;
        mRunner = runner;
    }

    /**
     * Resolves what to play for the content: a compilation's video from its first available
     * season, else the video itself with its watch time. The first result reaches ready, on the
     * main thread, as the navigation to the content card and the player; an error shows
     * something-went-wrong.
     */
    public void doBusinessLogic(final IContent content, final Navigator.OnNavigationReady ready) {
        final Consumer<Throwable> onError = error -> mNavigator.showSomethingWentWrong(error);
        mAliveRunner.mAliveDisposable.add(mRunner.fromVersion()
                .flatMap(new PlayContentRedirectInteractor$RedirectFunction(this, content, 0))
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlayContentRedirectInteractor$RedirectConsumer(this, ready), onError));
    }
}
