package ru.valvonex.client.player;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

/**
 * Holds the dependencies that the redirect function and consumer reach through it. All fields are
 * set once, by injection.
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
}
