/*
 * Builds ChatNavigatorInteractor objects for Dagger from eight providers covering navigation,
 * resources, two version-info runners, chat context data, intent starting, the app states graph
 * and subscriptions. The constructor only records the providers. Each get() call resolves every
 * provider once and passes the values by position to a new interactor. The factory keeps no
 * instance between calls, so reuse of dependencies depends solely on the providers it was given.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatNavigatorInteractor_Factory implements Factory<ChatNavigatorInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  /**
   * Provides VersionInfoProvider.Runner objects and is the third argument in get().
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  /**
   * Typed as VersionInfoProvider.WhoAmIRunner, a different nested type from the one above, so the
   * two fields cannot be swapped without a compile error.
   */
  public final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<IntentStarter> mIntentStarterProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Parameter order matches the argument order used in get(). Since all eight types differ, a
   * misassigned field fails to compile.
   */
  public ChatNavigatorInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<IntentStarter> mIntentStarterProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.whoAmIProvider = whoAmIProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mIntentStarterProvider = mIntentStarterProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public ChatNavigatorInteractor get() {
    // Providers are queried left to right in this order. An exception from one skips the rest, and
    // no interactor is returned.
    return new ChatNavigatorInteractor(navigatorProvider.get(), resourcesProvider.get(), versionInfoProvider.get(), whoAmIProvider.get(), mChatContextDataInteractorProvider.get(), mIntentStarterProvider.get(), mAppStatesGraphProvider.get(), mSubscriptionControllerProvider.get());
  }
}
