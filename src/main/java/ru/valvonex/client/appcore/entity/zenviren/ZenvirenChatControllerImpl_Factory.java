/*
 * Dagger factory that builds a ZenvirenChatControllerImpl from eight providers: the Activity, a
 * Context, the user controller, two version-info runners, a ZenvirenRequester, the app state graph
 * and an AliveRunner. The constructor only stores the providers, and each get() call resolves all
 * of them and constructs a new controller. Both runners come from VersionInfoProvider, and both
 * the Activity and the Context are passed separately, so their positions in the argument list are
 * what tell them apart.
 */
package ru.valvonex.client.appcore.entity.zenviren;

import android.app.Activity;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.ZenvirenRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZenvirenChatControllerImpl_Factory implements Factory {
  // The Activity and Context providers are distinct bindings, and the controller receives both
  // values as its first two arguments.
  public final Provider<Activity> mActivityProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<UserController> mUserControllerProvider;

  // Supplies a VersionInfoProvider.WhoAmIRunner, passed as the fourth argument.
  public final Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider;

  // Supplies a VersionInfoProvider.Runner, passed as the fifth argument right after the
  // WhoAmIRunner. Swapping these two would fail to compile, because their types differ.
  public final Provider<VersionInfoProvider.Runner> mAppVersionProvider;

  public final Provider<ZenvirenRequester> mZenvirenRequesterProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public ZenvirenChatControllerImpl_Factory(
      Provider<Activity> mActivityProvider,
      Provider<Context> mContextProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider,
      Provider<VersionInfoProvider.Runner> mAppVersionProvider,
      Provider<ZenvirenRequester> mZenvirenRequesterProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<AliveRunner> mAliveRunnerProvider) {
    // Nothing is resolved here. Providers are called only from get().
    this.mActivityProvider = mActivityProvider;
    this.mContextProvider = mContextProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mWhoAmIRunnerProvider = mWhoAmIRunnerProvider;
    this.mAppVersionProvider = mAppVersionProvider;
    this.mZenvirenRequesterProvider = mZenvirenRequesterProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
  }

  @Override
  public final Object get() {
    // The eight providers are called left to right in field order. If, for example, the user
    // controller provider throws, the remaining five are skipped and no controller is returned.
    return new ZenvirenChatControllerImpl(
        mActivityProvider.get(),
        mContextProvider.get(),
        mUserControllerProvider.get(),
        mWhoAmIRunnerProvider.get(),
        mAppVersionProvider.get(),
        mZenvirenRequesterProvider.get(),
        mAppStatesGraphProvider.get(),
        mAliveRunnerProvider.get());
  }
}
