/*
 * Makes ChatPhoneDeliveryMethodInteractor instances whose only dependency is a
 * VersionInfoProvider.Runner. Each get() call takes one runner from the stored provider and passes
 * it to newInstance, which calls the constructor.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPhoneDeliveryMethodInteractor_Factory implements Factory<ChatPhoneDeliveryMethodInteractor> {
  // Holds a Provider of VersionInfoProvider.Runner; get() calls it once for each interactor built.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public ChatPhoneDeliveryMethodInteractor_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public ChatPhoneDeliveryMethodInteractor get() {
    return newInstance(mVersionInfoProvider.get());
  }

  public static ChatPhoneDeliveryMethodInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    // Equivalent to calling the constructor directly.
    return new ChatPhoneDeliveryMethodInteractor_Factory(mVersionInfoProvider);
  }

  public static ChatPhoneDeliveryMethodInteractor newInstance(
      VersionInfoProvider.Runner mVersionInfoProvider) {
    return new ChatPhoneDeliveryMethodInteractor(mVersionInfoProvider);
  }
}
