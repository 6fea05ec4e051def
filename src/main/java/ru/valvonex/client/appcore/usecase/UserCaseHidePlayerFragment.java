/*
 * Subscribes on construction to type 3 ClosePlayerFragmentEvent events from AppStatesGraph and
 * passes each event to a consumer built from the ActivityViewController.
 */
package ru.valvonex.client.appcore.usecase;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.player.ClosePlayerFragmentEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.mapi.RxUtils;

public class UserCaseHidePlayerFragment extends BaseUseCase {

    /**
     * Same event type as the show-player use case but filtered to the close event class; the
     * instance keeps no fields.
     */
    @Inject
    public UserCaseHidePlayerFragment(AppStatesGraph appStatesGraph, ActivityViewController viewController) {
        appStatesGraph.eventsOfType(3, ClosePlayerFragmentEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .subscribe(new UseCaseHideSplash$$ExternalSyntheticLambda1(viewController, 2));
    }
}
