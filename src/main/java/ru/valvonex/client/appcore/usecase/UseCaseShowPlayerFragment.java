/*
 * Subscribes on construction to type 3 ShowPlayerFragmentEvent events from AppStatesGraph and
 * passes each event to a consumer built from the ActivityViewController.
 */
package ru.valvonex.client.appcore.usecase;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.player.ShowPlayerFragmentEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.mapi.RxUtils;

public class UseCaseShowPlayerFragment extends BaseUseCase {

    /**
     * All the work happens in the constructor; the instance keeps no fields.
     */
    @Inject
    public UseCaseShowPlayerFragment(AppStatesGraph appStatesGraph, ActivityViewController viewController) {
        appStatesGraph.eventsOfType(3, ShowPlayerFragmentEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .subscribe(new UseCaseHideSplash$$ExternalSyntheticLambda1(viewController, 1));
    }
}
