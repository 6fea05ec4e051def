/*
 * Dagger factory that builds a ZenvirenNewReplySubscriber from an informer controller, the
 * Activity, a ZenvirenChatController and Rocket. The constructor stores the four providers, and
 * get() resolves them in order and returns a new subscriber each time.
 */
package ru.valvonex.client.appcore.entity.zenviren;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZenvirenNewReplySubscriber_Factory implements Factory {
  // Supplies the UiKitInformerController, which is the subscriber's first constructor argument.
  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<Activity> mActivityProvider;

  // Supplies the ZenvirenChatController as the third argument.
  public final Provider<ZenvirenChatController> mZenvirenChatControllerProvider;

  public final Provider<Rocket> mRocketProvider;

  public ZenvirenNewReplySubscriber_Factory(
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<Activity> mActivityProvider,
      Provider<ZenvirenChatController> mZenvirenChatControllerProvider,
      Provider<Rocket> mRocketProvider) {
    // Assignment only, so no provider runs until get().
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mActivityProvider = mActivityProvider;
    this.mZenvirenChatControllerProvider = mZenvirenChatControllerProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public final Object get() {
    // The providers are invoked in written order: informer, Activity, chat controller, Rocket. An
    // exception from one prevents the later ones from being called.
    return new ZenvirenNewReplySubscriber(
        mInformerControllerProvider.get(),
        mActivityProvider.get(),
        mZenvirenChatControllerProvider.get(),
        mRocketProvider.get());
  }
}
