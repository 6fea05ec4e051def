/*
 * Serves the AuthPolicyPresenterImpl taken from its provider as the auth policy presenter binding.
 * On each get() call it resolves the presenter, checks that the module and the presenter are not
 * null, and then returns that same instance unchanged.
 */
package ru.valvonex.client.tv.di.auth;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.policy.AuthPolicyPresenterImpl;

public final class AuthModule_ProvidePolicyPresenterFactory implements Provider {
  public final AuthModule module;

  public final Provider<AuthPolicyPresenterImpl> authPolicyPresenterProvider;

  public AuthModule_ProvidePolicyPresenterFactory(AuthModule module,
      Provider<AuthPolicyPresenterImpl> authPolicyPresenterProvider) {
    this.module = module;
    this.authPolicyPresenterProvider = authPolicyPresenterProvider;
  }

  @Override
  public final Object get() {
    AuthModule module = this.module;
    AuthPolicyPresenterImpl authPolicyPresenter = authPolicyPresenterProvider.get();
    // The module is checked only after the presenter is resolved, so a null module still lets the
    // presenter provider run before this throws NullPointerException.
    Objects.requireNonNull(module);
    Objects.requireNonNull(authPolicyPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return authPolicyPresenter;
  }
}
