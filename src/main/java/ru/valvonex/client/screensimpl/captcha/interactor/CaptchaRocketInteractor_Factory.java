/*
 * Dagger factory for CaptchaRocketInteractor. It holds one provider for a Rocket and one for a
 * StringResourceWrapper, and each get call resolves both and constructs a new interactor. Being a
 * Factory, it can serve as the Provider<CaptchaRocketInteractor> that
 * CaptchaScreenPresenter_Factory takes.
 */
package ru.valvonex.client.screensimpl.captcha.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptchaRocketInteractor_Factory implements Factory<CaptchaRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public CaptchaRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public CaptchaRocketInteractor get() {
    // The Rocket is resolved first and the string wrapper second, matching the constructor's
    // parameter order.
    return new CaptchaRocketInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
