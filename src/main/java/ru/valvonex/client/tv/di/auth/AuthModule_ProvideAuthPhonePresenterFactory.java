/*
 * Supplies the AuthPhonePresenter binding by taking an AuthPhonePresenterImpl from a provider and
 * passing it through AuthModule.provideAuthPhonePresenter. The instance path (create, then get)
 * and the static provideAuthPhonePresenter helper share that one conversion step. Because of this,
 * the module method and its null check behave the same whichever entry point the graph uses.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhonePresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhonePresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideAuthPhonePresenterFactory implements Factory<AuthPhonePresenter> {
  private final AuthModule module;

  private final Provider<AuthPhonePresenterImpl> authPhonePresenterProvider;

  public AuthModule_ProvideAuthPhonePresenterFactory(AuthModule module,
      Provider<AuthPhonePresenterImpl> authPhonePresenterProvider) {
    this.module = module;
    this.authPhonePresenterProvider = authPhonePresenterProvider;
  }

  @Override
  public AuthPhonePresenter get() {
    // Each call pulls a value from the provider before the module sees it, so whether the
    // presenter is reused depends on that provider and not on this factory.
    return provideAuthPhonePresenter(module, authPhonePresenterProvider.get());
  }

  public static AuthModule_ProvideAuthPhonePresenterFactory create(
      AuthModule module, Provider<AuthPhonePresenterImpl> authPhonePresenterProvider) {
    return new AuthModule_ProvideAuthPhonePresenterFactory(module, authPhonePresenterProvider);
  }

  public static AuthPhonePresenter provideAuthPhonePresenter(AuthModule module,
      AuthPhonePresenterImpl impl) {
    AuthPhonePresenter presenter = module.provideAuthPhonePresenter(impl);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
