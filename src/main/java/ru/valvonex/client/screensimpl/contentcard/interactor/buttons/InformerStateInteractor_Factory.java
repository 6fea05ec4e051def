/*
 * Produces InformerStateInteractor instances from four dependencies: color and string resource
 * wrappers, a time provider and a subscription controller. Providers are stored at construction
 * and resolved on each get(), which forwards the results to newInstance. create wraps the
 * constructor for callers that prefer a static method.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class InformerStateInteractor_Factory implements Factory<InformerStateInteractor> {
  public final Provider<ColorResourceWrapper> mColorResourceWrapperProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<TimeProvider> mTimeProvider;

  /**
   * Supplies the SubscriptionController that reaches the interactor as its fourth constructor
   * argument.
   */
  public final Provider<SubscriptionController> mUserControllerProvider;

  public InformerStateInteractor_Factory(
      Provider<ColorResourceWrapper> mColorResourceWrapperProvider,
      Provider<StringResourceWrapper> mStringsProvider, Provider<TimeProvider> mTimeProvider,
      Provider<SubscriptionController> mUserControllerProvider) {
    this.mColorResourceWrapperProvider = mColorResourceWrapperProvider;
    this.mStringsProvider = mStringsProvider;
    this.mTimeProvider = mTimeProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public InformerStateInteractor get() {
    // Each call resolves all four providers in parameter order, colors first and subscription
    // controller last, then builds a new interactor, so nothing is cached in this factory.
    return newInstance(mColorResourceWrapperProvider.get(), mStringsProvider.get(), mTimeProvider.get(), mUserControllerProvider.get());
  }

  public static InformerStateInteractor_Factory create(
      Provider<ColorResourceWrapper> mColorResourceWrapperProvider,
      Provider<StringResourceWrapper> mStringsProvider, Provider<TimeProvider> mTimeProvider,
      Provider<SubscriptionController> mUserControllerProvider) {
    return new InformerStateInteractor_Factory(mColorResourceWrapperProvider, mStringsProvider, mTimeProvider, mUserControllerProvider);
  }

  /**
   * Lets code build the interactor directly from ready objects, skipping the providers entirely.
   */
  public static InformerStateInteractor newInstance(
      ColorResourceWrapper mColorResourceWrapper, StringResourceWrapper mStrings,
      TimeProvider mTimeProvider, SubscriptionController mUserController) {
    return new InformerStateInteractor(mColorResourceWrapper, mStrings, mTimeProvider, mUserController);
  }
}
