/*
 * Use case that exposes the app's user-authentication events as an Observable of UserLoginEvent
 * data taken from the AppStatesGraph.
 */
package ru.valvonex.client.tv.domain.usecase.auth;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.auth.UserLoginEvent;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;

public final class GetLoginStateUseCase extends UseCase {

  private final AppStatesGraph mAppStatesGraph;

  public GetLoginStateUseCase(final PostExecutionThread postExecutionThread,
                              final AppStatesGraph AppStatesGraph) {
    super(postExecutionThread);
    mAppStatesGraph = AppStatesGraph;
  }

  /**
   * The argument is ignored, so any value works. The stream comes straight from the graph's
   * USER_AUTH events, filtered to the UserLoginEvent class.
   */
  @Override
  public Observable buildUseCaseObservable(final Object o) {
    return mAppStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER_AUTH, UserLoginEvent.class);
  }
}
