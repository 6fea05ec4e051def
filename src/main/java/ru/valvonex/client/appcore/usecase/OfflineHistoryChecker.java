/*
 * Serves two roles, chosen by constructor. As the catalog's HistoryChecker it waits for the app
 * version, sends a history request for a content id and answers the listener. As a
 * SuccessVersionInfoListener it only logs session ids. The two Object fields hold an AliveRunner
 * and a VersionInfoProvider.Runner in the first role and two session strings in the second, so
 * checkHistory works only on an instance from the first constructor and onVersionInfo only on one
 * from the second.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.download.offlinecatalog.HistoryChecker;
import ru.valvonex.logging.L;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LoginOptionsFunction;
import ru.valvonex.models.VersionInfo;

public final class OfflineHistoryChecker implements HistoryChecker, VersionInfoProvider.SuccessVersionInfoListener {
        public final Object fAliveRunner;
        public final Object fVersionInfoRunner;
        public final UserController fUserController;

        public OfflineHistoryChecker(AliveRunner aliveRunner,
                                     VersionInfoProvider.Runner versionInfoRunner,
                                     UserController userController) {
            fAliveRunner = aliveRunner;
            fVersionInfoRunner = versionInfoRunner;
            fUserController = userController;
        }

        public OfflineHistoryChecker(UserController userController,
                                     String currentMasterSession,
                                     String diedSession) {
            fUserController = userController;
            fAliveRunner = currentMasterSession;
            fVersionInfoRunner = diedSession;
        }

        /**
         * The version from the runner is flat-mapped into a request built by LoginOptionsFunction
         * for the content id, mapped, and handed to a lambda holding the listener and user
         * controller. On error, OfflineErrorConsumer mode 1 logs and answers null and -1. The
         * subscription is added to the AliveRunner's disposable.
         */
        @Override
        public void checkHistory(int id, final Listener listener) {
            ((AliveRunner) fAliveRunner).mAliveDisposable.add(((VersionInfoProvider.Runner) fVersionInfoRunner).fromVersion()
                    .flatMap((Function) new LoginOptionsFunction(id, 1))
                    .map(new UseCaseRedirectMappers(5))
                    .subscribe(new UseCaseMapiActionLambda1(listener, fUserController, 8),
                            new OfflineErrorConsumer(id, 1, listener), Functions.EMPTY_ACTION));
        }

        /**
         * Only logs: both version arguments are ignored, and the current session is read from the
         * user controller at call time beside the two stored session strings.
         */
        @Override
        public void onVersionInfo(int versionInfo, VersionInfo versionInfoObj) {
            L.l1("session_died curr=" + fUserController.getCurrentUserSession()
                    + " currMaster=" + (String) fAliveRunner
                    + " died=" + (String) fVersionInfoRunner);
        }
    }
