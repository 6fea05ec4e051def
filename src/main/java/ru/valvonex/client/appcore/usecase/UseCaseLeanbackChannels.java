/*
 * Singleton use case that, once built, listens for LifecycleEventStop events of type 11 from
 * AppStatesGraph. Each event goes through a flatMap function built from appStatesGraph, and each
 * result goes to a consumer built from the Context.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStop;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.mapi.RxUtils;

@Singleton
public class UseCaseLeanbackChannels extends BaseUseCase {

  @Inject
  public UseCaseLeanbackChannels(AliveRunner aliveRunner, AppStatesGraph appStatesGraph, final Context context) {
    // The subscription is kept in aliveRunner's disposable container, so disposing that container
    // ends it; there is no other reference to it.
    aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfType(11, LifecycleEventStop.class)
                    .flatMap(new UseCaseHideSplash$$ExternalSyntheticLambda0(appStatesGraph, 7))
                    .compose(RxUtils.betterErrorStackTrace())
                    .subscribe(new UseCaseInitPartnerId$$ExternalSyntheticLambda0(context, 3))
    );
  }
}
