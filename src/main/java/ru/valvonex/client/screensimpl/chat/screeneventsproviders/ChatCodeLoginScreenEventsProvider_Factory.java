/*
 * Builds a ChatCodeLoginScreenEventsProvider from five providers: two rocket interactors, a
 * code-login interactor, an informer controller and the chat context data interactor. The
 * constructor keeps the providers, and each get() resolves all five and passes them, in that
 * order, to a new events provider. Because the factory is unscoped and holds no instance, repeated
 * get() calls return different objects.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatCodeLoginScreenEventsProvider_Factory implements Factory<ChatCodeLoginScreenEventsProvider> {
  public final Provider<RocketAuthInteractor> mRocketAuthInteractorProvider;

  public final Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider;

  public final Provider<ChatCodeLoginInteractor> mChatCodeLoginInteractorProvider;

  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public ChatCodeLoginScreenEventsProvider_Factory(
      Provider<RocketAuthInteractor> mRocketAuthInteractorProvider,
      Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider,
      Provider<ChatCodeLoginInteractor> mChatCodeLoginInteractorProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider) {
    // Only assignments; no provider is invoked, so creating the factory has no effect on the
    // dependencies themselves.
    this.mRocketAuthInteractorProvider = mRocketAuthInteractorProvider;
    this.mRocketCodeLoginInteractorProvider = mRocketCodeLoginInteractorProvider;
    this.mChatCodeLoginInteractorProvider = mChatCodeLoginInteractorProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
  }

  @Override
  public ChatCodeLoginScreenEventsProvider get() {
    // mRocketAuthInteractorProvider is resolved first and mChatContextDataInteractorProvider last;
    // a failure in any provider aborts construction and propagates to the caller.
    return new ChatCodeLoginScreenEventsProvider(mRocketAuthInteractorProvider.get(), mRocketCodeLoginInteractorProvider.get(), mChatCodeLoginInteractorProvider.get(), mInformerControllerProvider.get(), mChatContextDataInteractorProvider.get());
  }
}
