/*
 * Lets Dagger build RateAppNavigationInteractor from a Navigator provider and a
 * ZenvirenChatController provider. Both are resolved anew on each get() call.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RateAppNavigationInteractor_Factory implements Factory<RateAppNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ZenvirenChatController> zenvirenChatControllerProvider;

  public RateAppNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ZenvirenChatController> zenvirenChatControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.zenvirenChatControllerProvider = zenvirenChatControllerProvider;
  }

  @Override
  public RateAppNavigationInteractor get() {
    // Navigator goes first to match the constructor. The controller obtained here is captured by
    // the chat handlers the interactor registers, so each interactor keeps the instance it was
    // given at creation.
    return new RateAppNavigationInteractor(navigatorProvider.get(), zenvirenChatControllerProvider.get());
  }
}
