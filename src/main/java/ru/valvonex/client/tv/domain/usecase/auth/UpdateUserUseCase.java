/*
 * Refreshes the signed-in user's data by running four UserRepository requests in a fixed order. It
 * then saves and emits the user held by UserController, passing the app version from Params to
 * every request.
 */
package ru.valvonex.client.tv.domain.usecase.auth;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.user.User;

public final class UpdateUserUseCase extends UseCase {

  final UserController mUserController;
  final UserRepository mUserRepository;
  /**
   * The lambdas below read this field when each step runs, not when the chain is built.
   */
  Params mParams;

  UpdateUserUseCase(final PostExecutionThread postExecutionThread,
                           final UserRepository userRepository,
                           final UserController userController) {
    super(postExecutionThread);
    mUserRepository = userRepository;
    mUserController = userController;
  }

  @Override
  public Observable buildUseCaseObservable(final Object o) {
    // The input must be a Params; any other type causes a ClassCastException here.
    mParams = (Params) o;
    // Each request starts only after the previous one emits, and its result is discarded. An error
    // at any step ends the chain before the user is saved.
    return mUserRepository.getUserBalance(mParams.mAppVersion)
        .flatMap(ignored -> mUserRepository.getUserPsAccounts(mParams.mAppVersion))
        .flatMap(ignored -> mUserRepository.getSubscriptionProductOptions(mParams.mAppVersion))
        .flatMap(ignored -> mUserRepository.getSubscriptionInfo(mParams.mAppVersion))
        .map(ignored -> {
          // Returns the controller's current user after it is saved, not data built from the
          // responses.
          User user = mUserController.getCurrentUser();
          mUserController.saveUpdatedUserSettings(user);
          return user;
        });
  }

  public static final class Params {

    final int mAppVersion;

    public Params(final int appVersion) {
      mAppVersion = appVersion;
    }
  }
}
