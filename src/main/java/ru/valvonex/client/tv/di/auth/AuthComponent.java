/*
 * Dagger component for the TV sign-in screens: each inject method fills the injected members of
 * one auth fragment type. The component is annotated with PresenterScope, so any binding in that
 * scope is created once per component instance and shared by every fragment injected from it,
 * which lets the auth screens work on common state.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.Component;

import javax.inject.Provider;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.auth.policy.AuthPolicyPresenter;
import ru.valvonex.client.tv.ui.fragment.auth.code.AuthCodeFragment;
import ru.valvonex.client.tv.ui.fragment.auth.emailotp.EmailOtpFragment;
import ru.valvonex.client.tv.ui.fragment.auth.login.AuthLoginFragment;
import ru.valvonex.client.tv.ui.fragment.auth.method.AuthMethodFragment;
import ru.valvonex.client.tv.ui.fragment.auth.method.AuthMethodNoQrFragment;
import ru.valvonex.client.tv.ui.fragment.auth.password.AuthPasswordFragment;
import ru.valvonex.client.tv.ui.fragment.auth.phone.AuthDomRuByPhoneFragment;
import ru.valvonex.client.tv.ui.fragment.auth.phone.AuthPhoneFragment;
import ru.valvonex.client.tv.ui.fragment.auth.register.AuthRegisterFragment;
import ru.valvonex.client.tv.ui.fragment.auth.success.AuthSuccessFragment;

@PresenterScope
@Component
public interface AuthComponent {

    /**
     * Dagger generates one member-injection routine for each overload and picks the overload from
     * the argument's static type, so a subclass needs its own method for its own injected fields
     * to be filled.
     */
    void inject(AuthCodeFragment authCodeFragment);

    void inject(EmailOtpFragment emailOtpFragment);

    void inject(AuthLoginFragment authLoginFragment);

    void inject(AuthMethodFragment authMethodFragment);

    void inject(AuthMethodNoQrFragment authMethodNoQrFragment);

    void inject(AuthPasswordFragment authPasswordFragment);

    void inject(AuthDomRuByPhoneFragment authDomRuByPhoneFragment);

    void inject(AuthPhoneFragment authPhoneFragment);

    void inject(AuthRegisterFragment authRegisterFragment);

    void inject(AuthSuccessFragment authSuccessFragment);

    /**
     * The policy fragment takes its presenter from this provider instead of an inject method.
     */
    Provider<AuthPolicyPresenter> providePolicyPresenterProvider();
}
