/*
 * Shared base for login use cases that emit a Boolean. It merges a user session into the stored
 * Verimatrix user through LoginRepository and, on success, updates app-wide login state.
 * Subclasses call one of the merge overloads from their own observable chains.
 */
package ru.valvonex.client.tv.domain.usecase.auth.base;

import io.reactivex.rxjava3.core.ObservableSource;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.auth.UserLoginEvent;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.gcm.GcmHelper;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.db.Database;
import ru.valvonex.mapi.Requester;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.models.Merge;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;

public abstract class BaseAuthUseCase<Params> extends UseCase<Boolean, Params> {

  final AppStatesGraph mAppStatesGraph;
  final UserController mUserController;
  protected final LoginRepository mLoginRepository;
  final EventBus mEventBus;

  protected BaseAuthUseCase(PostExecutionThread postExecutionThread,
                            LoginRepository loginRepository,
                            AppStatesGraph appStatesGraph,
                            EventBus eventBus,
                            UserController userController) {
    super(postExecutionThread);
    mLoginRepository = loginRepository;
    mAppStatesGraph = appStatesGraph;
    mEventBus = eventBus;
    mUserController = userController;
  }

  /**
   * Wraps a bare session string in a new User that has only the session set, then follows the same
   * path as the User overload.
   */
  protected final ObservableSource<Boolean> merge(final String session, final int appVersion) throws Exception {
    User user = new User();
    user.session = session;
    return merge(user, appVersion);
  }

  protected final ObservableSource<Boolean> merge(final User user, final int appVersion) throws Exception {
    final VerimatrixUser verimatrixUser = mUserController.getVerimatrixUser();
    // A merge needs an existing Verimatrix session. Without one, this method throws at once and
    // makes no repository call.
    if (verimatrixUser == null) throw new Exception("Verimatrix user not found");
    // The Merge pairs the new user's session with the Verimatrix session that will be merged into
    // it.
    final Merge userMerge = new Merge(user.getSession(), verimatrixUser.getSession());
    return mergeUser(user, userMerge, appVersion);
  }

  /**
   * Passes through each Boolean from the repository unchanged, after running the side effects for
   * it.
   */
  private ObservableSource<Boolean> mergeUser(final User user, final Merge merge, final int appVersion) {
    return mLoginRepository.mergeVerimatrix(appVersion, merge)
            .doOnNext(arg -> {
              // A false result becomes an error in the stream, so none of the state changes below
              // take place.
              if (!(boolean) arg) throw new Exception("Error to merge user");
              // The event goes out first, then the Verimatrix user is cleared and the merged user
              // becomes current. Later steps that read the controller, such as the subscription
              // check, therefore see the new user.
              mAppStatesGraph.notifyEvent(new UserLoginEvent(false));
              mUserController.setVerimatrixUser(null);
              mUserController.setCurrentUser(user);
              Requester.sendWatchHistory(appVersion, Database.getInstance().getWatchHistories());
              // Records that a user has been authorized at least once. Push is then enabled or
              // disabled depending on the new user's subscription.
              PreferencesManager.getInst().put("PREF_USER_WAS_AUTHORIZED", true);
              GcmHelper.setPushEnabled(mUserController.isUserSubscribed());
              mEventBus.sendViewMessage(6204);
            });
  }
}
