/*
 * Logs every change of the app's connected flag and records it as this use case's startup step.
 * The single subscription starts in the constructor and lives in the AliveRunner's disposable
 * container.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;

@Singleton
public class UseCaseNoConnectionActions extends BaseUseCase {

  /**
   * Repeated values are dropped, so connection events reporting true, true, false reach the
   * handler as true, then false. Errors go to RxUtils.assertOnError.
   */
  @Inject
  public UseCaseNoConnectionActions(final AliveRunner aliveRunner, AppStatesGraph appStatesGraph) {
    // Reacts only when the connection state actually changes.
    aliveRunner.mAliveDisposable.add(
        MapiRequestShapes.withCallSiteErrors(appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION)
            .doOnNext(RxUtils.EMPTY_CONSUMER)
            .map(AppStatesGraph.AppState::isConnected)
            .distinctUntilChanged()
            .doOnNext(RxUtils.EMPTY_CONSUMER))
            .subscribe(this::makeInitializationStartupActions, RxUtils.assertOnError(), Functions.EMPTY_ACTION));
  }

  /** Each connection change counts as this use case's startup step having happened. */
  private void makeInitializationStartupActions(final Boolean isConnected) {
    L.d("Connection changed, connected: ", isConnected);
    logStartupHappened(this);
  }
}
