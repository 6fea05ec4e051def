/*
 * Decides whether a trailer tap should expand the trailer. It reports the click through Rocket and
 * emits one ExpandTrailerState only for a trailer whose Y offset is zero; in every other case it
 * emits nothing.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.content.state.ExpandTrailerState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;

public final class ExpandTrailerInteractor {
    private final Rocket mRocket;

    public ExpandTrailerInteractor(Rocket rocket) {
        this.mRocket = rocket;
    }

    public final Observable<ExpandTrailerState> doBusinessLogic(ExpandTrailerInteractor.Parameters parameters) {
        // The default is an empty stream, so callers get completion with no state when the
        // condition fails.
        Observable<ExpandTrailerState> observable = Observable.empty();

        // Both checks must hold. For example, isTrailer true with trailerY 0 expands, while
        // trailerY 120 or a non-trailer returns the empty stream.
        if (parameters.isTrailer && parameters.trailerY == 0) {
            // The Rocket click runs when this method is called, not when the stream is subscribed.
            mRocket.click(RocketUiFactory.create(UIType.content_background_motivation));
            observable = Observable.just(new ExpandTrailerState());
        }
        return observable;
    }

    public static final class Parameters {
        boolean isTrailer;
        int trailerY;

        public Parameters(boolean isTrailer, int trailerY) {
            this.isTrailer = isTrailer;
            this.trailerY = trailerY;
        }
    }
}
