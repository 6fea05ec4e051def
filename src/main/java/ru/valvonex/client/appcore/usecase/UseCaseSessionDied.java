/*
 * Reacts to session-died events from AppStatesGraph. The constructor subscribes once, and for each
 * event it either reports the dead session and may show a popup, or sends a model message. In both
 * cases it then resets the user. The subscription is added to the alive runner's disposable, so it
 * lasts until that container is disposed.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.SessionDiedEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.logging.applog.ExceptionManager;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class UseCaseSessionDied extends BaseUseCase {


    public UseCaseSessionDied(final Activity activity,
                              AliveRunner aliveRunner,
                              AppStatesGraph graph,
                              final UserController userController,
                              final VersionInfoProvider.Sender busProvider,
                              final VersionInfoProvider.Runner versionProvider,
                              final Navigator navigator) {
        aliveRunner.mAliveDisposable.add(graph.eventsOfTypeWithData(AppStatesGraph.Type.SESSION_DIED, SessionDiedEvent.class).doOnNext(l("use case!")).doOnNext(value -> {
            if (userController.isCurrentUserIvi()) {
                // The report goes through the version callback because it needs the id and
                // subsite_id, and its text carries the current session and the event value.
                versionProvider.withVersion((id, versionInfo) -> {
                    final String message = "session_died " + userController.getCurrentUserSession() + " " + value;
                    ExceptionManager.getInstance().handleException(new Exception(message), id, versionInfo.subsite_id, message);
                });
                // A finishing activity gets no popup, and neither does one where the navigator
                // refuses.
                if (!activity.isFinishing() && navigator.canShowSessionDied()) {
                    navigator.showSessionDiedPopupScreen();
                }
            }
            else {
                busProvider.sendModelMessage(11054, false);
            }
            // Runs after either branch, so every event clears the user.
            userController.resetIviUser();
        }).subscribe());
    }
}
