/*
 * Supplies the sign-in flow's shared AuthContext and binds each auth presenter interface to its
 * implementation, all in PresenterScope. The module owns one AuthContext, which is either passed
 * in or created fresh, and can be pre-filled with a login and a registration flag.
 * provideAuthContext hands out that same object, so everything injected with AuthContext from this
 * module shares one state. The presenter methods only return the implementation Dagger built for
 * them, which is how the interface types become injectable.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.domru.AuthDomRuPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.domru.AuthDomRuPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.emailotp.EmailOtpPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.emailotp.EmailOtpPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhonePresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhonePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.register.AuthRegisterPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.register.AuthRegisterPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.success.AuthSuccessPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.success.AuthSuccessPresenterImpl;
import ru.valvonex.models.screen.AuthContext;

@Module
public class AuthModule {

    /**
     * Fixed at construction. The String constructors write the login and the registration flag
     * into it before it is ever handed out.
     */
    private final AuthContext mAuthContext;

    public AuthModule() {
        // With no arguments, the flow starts from an empty AuthContext.
        this(new AuthContext());
    }

    public AuthModule(AuthContext authContext) {
        // The given context is stored as is, without copying, so the caller and every injected
        // holder share the same object.
        this.mAuthContext = authContext;
    }

    /**
     * The sign-in screens opened with a login start from a new AuthContext holding it.
     */
    public AuthModule(String login) {
        this(login, false);
    }

    public AuthModule(String login, boolean isRegistration) {
        // The delegation runs first, so mAuthContext is a new object before the two fields are
        // written. For example, the single-argument constructor gives a context with that login
        // and isRegistration set to false.
        this(new AuthContext());
        mAuthContext.login = login;
        mAuthContext.isRegistration = isRegistration;
    }

    @PresenterScope
    @Provides
    public AuthContext provideAuthContext() {
        // Returns the same instance every time. The scope annotation therefore never changes which
        // object callers receive from this module.
        return mAuthContext;
    }

    @PresenterScope
    @Provides
    public AuthLoginPresenter provideLoginPresenter(AuthLoginPresenterImpl loginPresenter) {
        // Dagger constructs the implementation itself, and the PresenterScope on this method lets
        // a component cache the result so it is reused within that component.
        return loginPresenter;
    }

    @PresenterScope
    @Provides
    public AuthCodePresenter provideAuthMethodPresenter(AuthCodePresenterImpl authMethodPresenter) {
        return authMethodPresenter;
    }
    @PresenterScope
    @Provides
    public AuthDomRuPresenter provideAuthDomRuPresenter(AuthDomRuPresenterImpl authDomRuPresenter) {
        return authDomRuPresenter;
    }

    @PresenterScope
    @Provides
    public AuthPasswordPresenter provideAuthPasswordPresenter(AuthPasswordPresenterImpl authPasswordPresenter) {
        return authPasswordPresenter;
    }

    @PresenterScope
    @Provides
    public EmailOtpPresenter provideEmailOTPPresenter(EmailOtpPresenterImpl emailOtpPresenter) {
        return emailOtpPresenter;
    }

    @PresenterScope
    @Provides
    public AuthPhonePresenter provideAuthPhonePresenter(AuthPhonePresenterImpl authByPhonePresenter) {
        return authByPhonePresenter;
    }

    @PresenterScope
    @Provides
    public AuthRegisterPresenter provideAuthRegisterPresenter(AuthRegisterPresenterImpl authRegisterPresenter) {
        return authRegisterPresenter;
    }

    @PresenterScope
    @Provides
    public AuthSuccessPresenter provideAuthRegisterSuccessPresenter(AuthSuccessPresenterImpl authRegisterSuccessPresenterImpl) {
        return authRegisterSuccessPresenterImpl;
    }
}
