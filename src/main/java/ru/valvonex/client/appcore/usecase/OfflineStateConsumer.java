/*
 * An RxJava Consumer with five reactions chosen by classId, each casting owner, subject and
 * dependency to the types that mode needs. Mode 0 pushes the current user into the downloader and
 * the offline catalog. Mode 1 requests version info for the versions a WhoAmI names, and mode 2
 * shows the main page once version info is known. Mode 3 decides whether a session error means the
 * session died. Any other classId treats the value as a Throwable, showing an error screen when
 * online or raising a no-data event when offline.
 */
package ru.valvonex.client.appcore.usecase;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.events.NoDataToShowEvent;
import ru.valvonex.appcore.events.SessionDiedEvent;
import ru.valvonex.appcore.version.VersionInfoProviderFactory;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.user.ICurrentUserProvider;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.Assert;

public final class OfflineStateConsumer implements Consumer {
        public final int classId;
        public final Object owner;
        public final Object subject;
        public final Object dependency;

        public OfflineStateConsumer(int classId, Object owner, Object subject, Object dependency) {
            this.classId = classId;
            this.owner = owner;
            this.subject = subject;
            this.dependency = dependency;
        }

        @Override
        public final void accept(Object e) {
            final Object owner = this.owner;
            final Object subject = this.subject;
            final Object dependency = this.dependency;

            switch (this.classId) {
                case 0:
                    // The emitted value is ignored; the user is read from the controller. A null
                    // master session leaves the download handler's previous session in place
                    // rather than clearing it.
                    final UserController userController = (UserController) subject;
                    final User user = userController.getCurrentUser();
                    final ContentDownloader downloader = (ContentDownloader) owner;
                    final String masterSession = user.getMasterSession();
                    if (masterSession != null) {
                        downloader.mFilesDownloadProcessHandler.session = masterSession;
                    }
                    downloader.mCurrentUser = user;
                    ((OfflineCatalogManager) dependency).updateUser(userController.getCurrentUser());
                    ((OfflineCatalogManager) dependency).updatePurchasesForAllFiles();
                    ((OfflineCatalogManager) dependency).updateHistoryForAllFiles();
                    return;
                case 1:
                    final WhoAmI whoAmI = (WhoAmI) e;
                    final UseCaseAppCheckVersionInfoAfterWhoAmI useCase = (UseCaseAppCheckVersionInfoAfterWhoAmI) owner;

                    // A null WhoAmI is reported through Assert.fail, and no version request is
                    // made.
                    if (whoAmI == null) {
                        Assert.fail("whoami is null here: requestVersionInfoForVersionsInWhoAmI(");
                        return;
                    }

                    final int curVersion;
                    final int newVersion;

                    // A child profile uses the kids version as current and the actual version as
                    // the other one; an adult uses the actual version and the kids version if
                    // present. Example: a child with kids 3 and actual 7 gives cur 3 and new 7; an
                    // adult with no kids version gives cur 7 and new 0.
                    if (((ICurrentUserProvider) subject).isActiveProfileChild()) {
                        if (whoAmI.kids_app_version != null) {
                            curVersion = whoAmI.kids_app_version;
                            newVersion = whoAmI.actual_app_version;
                        } else {
                            // A child profile without a kids version falls back to the actual
                            // version and skips the second request.
                            Assert.fail("Where is kids app_version?\n" + whoAmI);
                            curVersion = whoAmI.actual_app_version;
                            newVersion = 0;
                        }
                    } else {
                        curVersion = whoAmI.actual_app_version;
                        newVersion = (whoAmI.kids_app_version != null) ? whoAmI.kids_app_version : 0;
                    }

                    Assert.assertFalse(curVersion == 0);
                    // The current version is fetched synchronously for a listener holding the use
                    // case and WhoAmI. The other version, if any, is requested asynchronously
                    // afterwards with its own listener.
                    VersionInfoProviderFactory.getVersionInfoProvider(curVersion)
                            .getVersionInfoSync(new WhoAmIVersionInfoListener(useCase, whoAmI));
                    // newVersion 0 means there is no other version; here break and return end the
                    // method the same way.
                    if (newVersion == 0) break;
                    VersionInfoProviderFactory.getVersionInfoProvider(newVersion)
                            .getVersionInfo(new VersionInfoStoreListener(useCase), true);
                    return;
                case 2:
                    // The fragment container is shown right away, before any version info exists.
                    final Pair pair2 = (Pair) e;
                    final BaseUseCaseShowMainPageAfterOnboardings method = (BaseUseCaseShowMainPageAfterOnboardings) owner;

                    ((ActivityViewController) subject).showFragmentContainer();

                    // The main page is shown with the version info once it is known.
                    ((VersionInfoProvider.Runner) dependency).withVersion(
                            (VersionInfoProvider.SuccessVersionInfoListener) (appVersion, versionInfo) -> method.showPage(pair2, versionInfo));
                    return;
                case 3:
                    // Checks a session that got an error: subject is that session and dependency
                    // its master session, both as they were when the check began. Each early
                    // return below means the user or a session has changed since, so the old error
                    // no longer applies.
                    final RequestResult result = (RequestResult)e;
                    final UseCaseCheckConnectionOnSessionError useCase2 = (UseCaseCheckConnectionOnSessionError) owner;

                    final User currentUser = useCase2.mUserController.getCurrentUser();
                    if (currentUser == null) {
                        Assert.fail("User is absent now, but old user was ok");
                        return;
                    }

                    if (!((String) subject).equals(currentUser.getSession())) {
                        L.d("current session already changed");
                        return;
                    }

                    if (currentUser.getMasterSession() == null || !currentUser.getMasterSession().equals(dependency)) {
                        L.d("session already changed");
                        return;
                    }

                    // A result with data means the request succeeded with this session, so only
                    // the profile session check runs.
                    if (result.notEmpty()) {
                        useCase2.mAuth.checkOnProfileSessionDied();
                        return;
                    }

                    // Only a server answer whose error container holds a session error counts as a
                    // died session; any other failed result does not.
                    boolean sessionDied = false;
                    if (result instanceof ServerAnswerError) {
                        final RequestRetrier.MapiErrorContainer container = ((ServerAnswerError) result).mErrorContainer;
                        if (container != null && container.mError.isSessionError()) {
                            sessionDied = true;
                        }
                    }

                    if (sessionDied) {
                        // The event carries the master session, not the profile session.
                        final SessionDiedEvent sessionDiedEvent = new SessionDiedEvent((String) dependency);
                        useCase2.mAppStatesGraph.notifyEvent(sessionDiedEvent);
                        return;
                    }

                    // Neither data nor a session error: the session is removed from
                    // mCheckedDiedSessions.
                    useCase2.mCheckedDiedSessions.remove(subject);
                    return;
                // Any classId above 3 lands here: owner is the connection controller, subject the
                // navigator and dependency the app states graph.
                default:
                    final Throwable t = (Throwable) e;
                    // Online, the error is shown to the user; offline, a NoDataToShowEvent is
                    // raised instead of the error screen.
                    if (((ConnectionController) owner).checkIsNetworkConnected()) {
                        ((Navigator) subject).showSomethingWentWrong(t);
                    } else {
                        ((AppStatesGraph) dependency).notifyEvent(new NoDataToShowEvent());
                    }
                    return;
            }
        }
    }
