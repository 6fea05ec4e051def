/*
 * Builds the object graph for the authentication screens. It wires presenters, use cases and
 * network requesters from a parent MainComponent and two modules, then injects the resulting
 * presenters into the auth fragments. A caller gets a Builder, supplies the MainComponent,
 * optionally supplies the modules, and calls build, which constructs AuthComponentImpl. The
 * constructor fills every provider field in dependency order across two initialize methods, so
 * later providers hold references to earlier ones. Presenter bindings are wrapped in DoubleCheck,
 * so repeated injections within one component receive the same presenter object. Objects taken
 * from MainComponent pass through small adapter classes that reject null.
 */
package ru.valvonex.client.tv.di.auth;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.CaptchaProvider;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.EmailOtpUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.EmailOtpUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeCheckUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeCheckUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeRequestUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeRequestUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailOtpUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailOtpUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.LoginPhoneUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.LoginPhoneUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.RegistrationUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.RegistrationUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.ResetPasswordUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.ResetPasswordUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.SendEmailConfirmationUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.SendEmailConfirmationUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.SendSmsUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.SendSmsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.ValidateLoginUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.ValidateLoginUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.auth.domru.AuthDomRuPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.domru.AuthDomRuPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.domru.AuthDomRuPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.auth.emailotp.EmailOtpPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.emailotp.EmailOtpPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.emailotp.EmailOtpPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.auth.interactor.AuthRegisterPhoneInteractor;
import ru.valvonex.client.tv.presentation.presenter.auth.interactor.AuthRegisterPhoneInteractor_Factory;
import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhonePresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhonePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhonePresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.auth.register.AuthRegisterPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.register.AuthRegisterPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.register.AuthRegisterPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.auth.success.AuthSuccessPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.success.AuthSuccessPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.success.AuthSuccessPresenterImpl_Factory;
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
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideLoginRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.AuthPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.RabbiRequester;
import ru.valvonex.pivi.RabbiRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.client.tv.domain.usecase.user.SetAgreedGdprUserPropertyUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SetAgreedGdprUserPropertyUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.auth.policy.AuthPolicyPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.policy.AuthPolicyPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.auth.policy.AuthPolicyPresenterImpl_Factory;
import ru.valvonex.modelrepository.rx.UserRepository;

/**
 * Holder for the Builder and the component implementation; the static builder method is the only
 * way in from outside.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAuthComponent {
  // Private so the class cannot be instantiated; everything is reached through builder().
  private DaggerAuthComponent() {
  }

  // Each call returns a fresh Builder with no fields set. Components built from separate builders
  // do not share presenter caches.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required: build fails if this is still null when called.
     */
    private MainComponent mainComponent;

    /**
     * Optional: build substitutes a new RepositoriesModule when this is left null.
     */
    private RepositoriesModule repositoriesModule;

    /**
     * Optional: build substitutes a new AuthModule when this is left null.
     */
    private AuthModule authModule;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException, so a missing parent is reported here
     * rather than inside a provider later. Calling the setter twice keeps the last value.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Passing null throws here. To use the default module, skip this call instead of passing null.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Same rule as the other setters: null throws at once, and omitting the call means build
     * creates a default AuthModule.
     */
    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * Defaults are filled in before the requirement check, so only mainComponent can make build
     * fail. For example, builder().mainComponent(m).build() uses new default modules, while
     * builder().build() throws IllegalStateException from the check.
     */
    public AuthComponent build() {
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The defaulted modules stay stored in the builder. Calling build a second time reuses the
      // same module instances but creates a new component with new DoubleCheck caches.
      return new AuthComponentImpl(repositoriesModule, authModule, mainComponent);
    }
  }

  // Holds one provider per binding. Each provider field is assigned once during construction and
  // never reassigned afterwards.
  public static final class AuthComponentImpl implements AuthComponent {
    private final AuthComponentImpl authComponentImpl = this;

    /**
     * Providers from here down are either adapters over MainComponent accessors or factories. Only
     * those assigned through DoubleCheck.provider, meaning the auth context and the presenter
     * bindings, are cached by this component.
     */
    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<AuthPiviRequester> authPiviRequesterProvider;

    private Provider<RabbiRequester> rabbiRequesterProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<Rocket> rocketProvider;

    /**
     * Scoped to this component, so every presenter built here receives the same AuthContext
     * object. A second AuthComponent gets its own.
     */
    private Provider<AuthContext> provideAuthContextProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<UserController> userControllerProvider;

    /**
     * Shared by the validate-login, send-email-confirmation, reset-password, SMS and email-OTP use
     * cases, the register-phone interactor, and the login and phone presenters. It is not wrapped
     * in DoubleCheck, so this component does not cache the repository.
     */
    private Provider<LoginRepository> provideLoginRepositoryImplProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<Auth> authProvider;

    private Provider<ValidateLoginUseCase> validateLoginUseCaseProvider;

    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<AuthRegisterPhoneInteractor> authRegisterPhoneInteractorProvider;

    private Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

    /**
     * Builds a new login presenter implementation on demand. Fragments never read it directly;
     * they go through the cached binding below.
     */
    private Provider<AuthLoginPresenterImpl> authLoginPresenterImplProvider;

    /**
     * The interface binding that login fragments receive. It passes through AuthModule and is
     * cached per component.
     */
    private Provider<AuthLoginPresenter> provideLoginPresenterProvider;

    private Provider<RegistrationUseCase> registrationUseCaseProvider;

    private Provider<AuthRegisterPresenterImpl> authRegisterPresenterImplProvider;

    private Provider<AuthRegisterPresenter> provideAuthRegisterPresenterProvider;

    private Provider<SendEmailConfirmationUseCase> sendEmailConfirmationUseCaseProvider;

    private Provider<AuthSuccessPresenterImpl> authSuccessPresenterImplProvider;

    private Provider<AuthSuccessPresenter> provideAuthRegisterSuccessPresenterProvider;

    private Provider<LoginEmailUseCase> loginEmailUseCaseProvider;

    private Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

    private Provider<AuthPasswordPresenterImpl> authPasswordPresenterImplProvider;

    private Provider<AuthPasswordPresenter> provideAuthPasswordPresenterProvider;

    private Provider<CaptchaProvider> captchaProvider;

    private Provider<SendSmsUseCase> sendSmsUseCaseProvider;

    private Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider;

    private Provider<AuthPhonePresenterImpl> authPhonePresenterImplProvider;

    private Provider<AuthPhonePresenter> provideAuthPhonePresenterProvider;

    private Provider<EmailOtpUseCase> emailOtpUseCaseProvider;

    private Provider<LoginEmailOtpUseCase> loginEmailOtpUseCaseProvider;

    private Provider<EmailOtpPresenterImpl> emailOtpPresenterImplProvider;

    private Provider<EmailOtpPresenter> provideEmailOTPPresenterProvider;

    private Provider<LoginCodeRequestUseCase> loginCodeRequestUseCaseProvider;

    private Provider<LoginCodeCheckUseCase> loginCodeCheckUseCaseProvider;

    private Provider<AuthCodePresenterImpl> authCodePresenterImplProvider;

    /**
     * Backed by AuthCodePresenterImpl and read by three inject helpers, so AuthMethodFragment,
     * AuthMethodNoQrFragment and AuthCodeFragment share one presenter instance per component.
     */
    private Provider<AuthCodePresenter> provideAuthMethodPresenterProvider;

    private Provider<AuthDomRuPresenterImpl> authDomRuPresenterImplProvider;

    private Provider<AuthDomRuPresenter> provideAuthDomRuPresenterProvider;

    /**
     * These last four providers use the javax.inject type, which matches the policy factories they
     * are handed to.
     */
    private javax.inject.Provider<UserRepository> userRepositoryProvider;

    private javax.inject.Provider<SetAgreedGdprUserPropertyUseCase> setAgreedGdprUserPropertyUseCaseProvider;

    private javax.inject.Provider<AuthPolicyPresenterImpl> authPolicyPresenterImplProvider;

    // The policy factories are javax.inject providers, so this chain keeps that type.
    private javax.inject.Provider<AuthPolicyPresenter> providePolicyPresenterProvider;

    /**
     * Private, and reached only through Builder.build, which guarantees that all three arguments
     * are non-null.
     */
    private AuthComponentImpl(RepositoriesModule repositoriesModuleParam,
        AuthModule authModuleParam, MainComponent mainComponentParam) {

      // initialize must run first. initialize2 reads fields it sets, such as
      // authPhonePresenterImplProvider, provideLoginRepositoryImplProvider and authProvider.
      // Swapping the two calls would hand null providers to those factories.
      initialize(repositoriesModuleParam, authModuleParam, mainComponentParam);
      initialize2(repositoriesModuleParam, authModuleParam, mainComponentParam);

    }

    /**
     * Assigns fields strictly in dependency order. Each factory captures the provider references
     * it receives when it is constructed, so any provider it needs must already be assigned on an
     * earlier line.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final AuthModule authModuleParam, final MainComponent mainComponentParam) {
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);
      // For example, this client factory needs okHttpProvider and preferencesManagerProvider, and
      // both are assigned just above it.
      this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider, preferencesManagerProvider);
      // Both requesters receive the same Pivi client provider. Because that provider is not cached
      // here, each requester that is constructed asks the client factory again.
      this.authPiviRequesterProvider = new AuthPiviRequester_Factory(piviRetrofitClientProvider);
      this.rabbiRequesterProvider = new RabbiRequester_Factory(piviRetrofitClientProvider);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      // With DoubleCheck, the module's context method runs at most once, on the first get. Every
      // later read, from any presenter factory, returns that cached AuthContext.
      this.provideAuthContextProvider = DoubleCheck.provider(AuthModule_ProvideAuthContextFactory.create(authModuleParam));
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      // The raw cast lets the module factory be stored in the LoginRepository provider field; the
      // method-level SuppressWarnings covers the unchecked conversion.
      this.provideLoginRepositoryImplProvider = (Provider) new RepositoriesModule_ProvideLoginRepositoryImplFactory(repositoriesModuleParam, versionInfoProvider, deviceIdProvider, userControllerProvider, authPiviRequesterProvider, rabbiRequesterProvider);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.authProvider = new AuthProvider(mainComponentParam);
      // Use-case and interactor factories get no DoubleCheck, so this component keeps no instance
      // of them between gets.
      this.validateLoginUseCaseProvider = (Provider) new ValidateLoginUseCase_Factory(provideLoginRepositoryImplProvider);
      this.aliveRunnerProvider = new AliveRunnerProvider(mainComponentParam);
      this.authRegisterPhoneInteractorProvider = new AuthRegisterPhoneInteractor_Factory(provideLoginRepositoryImplProvider);
      this.whoAmIProvider = new WhoAmIProviderProvider(mainComponentParam);
      // Arguments are matched by position to create's parameters, so these ten providers must stay
      // in the order that factory declares.
      this.authLoginPresenterImplProvider = AuthLoginPresenterImpl_Factory.create(navigatorProvider, versionInfoProvider, provideAuthContextProvider, rocketProvider, stringResourceWrapperProvider, validateLoginUseCaseProvider, aliveRunnerProvider, provideLoginRepositoryImplProvider, authRegisterPhoneInteractorProvider, whoAmIProvider);
      // AuthModule receives the Impl provider and returns the interface binding, and DoubleCheck
      // caches the result. The first injection into an AuthLoginFragment builds the presenter; any
      // later injection, for example into a recreated fragment, gets that same object for as long
      // as the component lives.
      this.provideLoginPresenterProvider = DoubleCheck.provider((Provider) AuthModule_ProvideLoginPresenterFactory.create(authModuleParam, authLoginPresenterImplProvider));
      // Registration, email login, phone login, email-OTP login and both code use cases take Auth
      // from MainComponent. The validate-login, email-confirmation, reset-password, SMS and
      // email-OTP use cases, and the register-phone interactor, take the login repository instead.
      this.registrationUseCaseProvider = new RegistrationUseCase_Factory(authProvider);
      this.authRegisterPresenterImplProvider = AuthRegisterPresenterImpl_Factory.create(navigatorProvider, versionInfoProvider, registrationUseCaseProvider, stringResourceWrapperProvider, provideAuthContextProvider, rocketProvider, userControllerProvider, resultProvider);
      this.provideAuthRegisterPresenterProvider = DoubleCheck.provider((Provider) AuthModule_ProvideAuthRegisterPresenterFactory.create(authModuleParam, authRegisterPresenterImplProvider));
      this.sendEmailConfirmationUseCaseProvider = new SendEmailConfirmationUseCase_Factory(provideLoginRepositoryImplProvider);
      this.authSuccessPresenterImplProvider = AuthSuccessPresenterImpl_Factory.create(navigatorProvider, versionInfoProvider, userControllerProvider, sendEmailConfirmationUseCaseProvider, stringResourceWrapperProvider, provideAuthContextProvider, rocketProvider, resultProvider, subscriptionControllerProvider);
      // The success presenter is the only one that receives subscriptionControllerProvider.
      this.provideAuthRegisterSuccessPresenterProvider = DoubleCheck.provider((Provider) AuthModule_ProvideAuthRegisterSuccessPresenterFactory.create(authModuleParam, authSuccessPresenterImplProvider));
      this.loginEmailUseCaseProvider = new LoginEmailUseCase_Factory(authProvider);
      this.resetPasswordUseCaseProvider = new ResetPasswordUseCase_Factory(provideLoginRepositoryImplProvider);
      this.authPasswordPresenterImplProvider = AuthPasswordPresenterImpl_Factory.create(navigatorProvider, versionInfoProvider, stringResourceWrapperProvider, loginEmailUseCaseProvider, resetPasswordUseCaseProvider, stringResourceWrapperProvider, provideAuthContextProvider, rocketProvider, userControllerProvider, resultProvider);
      this.provideAuthPasswordPresenterProvider = DoubleCheck.provider((Provider) AuthModule_ProvideAuthPasswordPresenterFactory.create(authModuleParam, authPasswordPresenterImplProvider));
      // Read only by the AuthCodePresenterImpl factory, which is built in initialize2.
      this.captchaProvider = new CaptchaProviderProvider(mainComponentParam);
      // Both the SMS use case and the phone-login use case are reused by the
      // AuthDomRuPresenterImpl factory in initialize2.
      this.sendSmsUseCaseProvider = new SendSmsUseCase_Factory(provideLoginRepositoryImplProvider);
      this.loginPhoneUseCaseProvider = new LoginPhoneUseCase_Factory(authProvider);
      // The phone presenter implementation is created here, but it is wrapped with its module
      // binding only in initialize2. This is one reason the two methods must run in constructor
      // order.
      this.authPhonePresenterImplProvider = AuthPhonePresenterImpl_Factory.create(navigatorProvider, versionInfoProvider, provideAuthContextProvider, rocketProvider, userControllerProvider, resultProvider, stringResourceWrapperProvider, sendSmsUseCaseProvider, loginPhoneUseCaseProvider, aliveRunnerProvider, provideLoginRepositoryImplProvider);
    }

    /**
     * Continues the wiring and depends on every field that initialize has already assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final RepositoriesModule repositoriesModuleParam,
        final AuthModule authModuleParam, final MainComponent mainComponentParam) {
      this.provideAuthPhonePresenterProvider = DoubleCheck.provider((Provider) AuthModule_ProvideAuthPhonePresenterFactory.create(authModuleParam, authPhonePresenterImplProvider));
      this.emailOtpUseCaseProvider = new EmailOtpUseCase_Factory(provideLoginRepositoryImplProvider);
      this.loginEmailOtpUseCaseProvider = new LoginEmailOtpUseCase_Factory(authProvider);
      this.emailOtpPresenterImplProvider = EmailOtpPresenterImpl_Factory.create(navigatorProvider, versionInfoProvider, provideAuthContextProvider, rocketProvider, userControllerProvider, resultProvider, stringResourceWrapperProvider, emailOtpUseCaseProvider, loginEmailOtpUseCaseProvider);
      this.provideEmailOTPPresenterProvider = DoubleCheck.provider((Provider) AuthModule_ProvideEmailOTPPresenterFactory.create(authModuleParam, emailOtpPresenterImplProvider));
      this.loginCodeRequestUseCaseProvider = new LoginCodeRequestUseCase_Factory(authProvider);
      this.loginCodeCheckUseCaseProvider = new LoginCodeCheckUseCase_Factory(authProvider);
      // The code presenter is the only one that receives captchaProvider. Like the login and phone
      // presenters, it also receives aliveRunnerProvider.
      this.authCodePresenterImplProvider = AuthCodePresenterImpl_Factory.create(navigatorProvider, versionInfoProvider, userControllerProvider, loginCodeRequestUseCaseProvider, loginCodeCheckUseCaseProvider, resultProvider, rocketProvider, provideAuthContextProvider, stringResourceWrapperProvider, captchaProvider, aliveRunnerProvider);
      this.provideAuthMethodPresenterProvider = DoubleCheck.provider((Provider) AuthModule_ProvideAuthMethodPresenterFactory.create(authModuleParam, authCodePresenterImplProvider));
      // AuthDomRuPresenterImpl is the only presenter that takes preferencesManagerProvider
      // directly.
      this.authDomRuPresenterImplProvider = AuthDomRuPresenterImpl_Factory.create(navigatorProvider, versionInfoProvider, preferencesManagerProvider, stringResourceWrapperProvider, sendSmsUseCaseProvider, loginPhoneUseCaseProvider, provideAuthContextProvider, rocketProvider, userControllerProvider, resultProvider);
      this.provideAuthDomRuPresenterProvider = DoubleCheck.provider((Provider) AuthModule_ProvideAuthDomRuPresenterFactory.create(authModuleParam, authDomRuPresenterImplProvider));
      // The UserRepository adapter is used only by the GDPR use case, which also needs
      // versionInfoProvider.
      this.userRepositoryProvider = new UserRepositoryProvider(mainComponentParam);
      this.setAgreedGdprUserPropertyUseCaseProvider = new SetAgreedGdprUserPropertyUseCase_Factory(versionInfoProvider, userRepositoryProvider);
      this.authPolicyPresenterImplProvider = new AuthPolicyPresenterImpl_Factory(navigatorProvider, versionInfoProvider, setAgreedGdprUserPropertyUseCaseProvider, stringResourceWrapperProvider, provideAuthContextProvider, rocketProvider, userControllerProvider);
      // Same scoping as the other presenters: the first get builds the policy presenter through
      // AuthModule, and later gets reuse it.
      this.providePolicyPresenterProvider = DoubleCheck.provider((javax.inject.Provider) new AuthModule_ProvidePolicyPresenterFactory(authModuleParam, authPolicyPresenterImplProvider));
    }

    /**
     * No fragment inject method exists for the policy screen. Callers pull its presenter through
     * this provider, and repeated get calls return one instance per component.
     */
    @Override
    public javax.inject.Provider<AuthPolicyPresenter> providePolicyPresenterProvider() {
      return providePolicyPresenterProvider;
    }

    /**
     * Each inject overload delegates to a private helper that assigns mPresenter. Java chooses the
     * overload from the static type of the argument.
     */
    @Override
    public void inject(AuthLoginFragment fragment) {
      injectAuthLoginFragment(fragment);
    }

    @Override
    public void inject(AuthRegisterFragment fragment) {
      injectAuthRegisterFragment(fragment);
    }

    @Override
    public void inject(AuthSuccessFragment fragment) {
      injectAuthSuccessFragment(fragment);
    }

    @Override
    public void inject(AuthPasswordFragment fragment) {
      injectAuthPasswordFragment(fragment);
    }

    @Override
    public void inject(AuthPhoneFragment fragment) {
      injectAuthPhoneFragment(fragment);
    }

    @Override
    public void inject(EmailOtpFragment fragment) {
      injectEmailOtpFragment(fragment);
    }

    @Override
    public void inject(AuthMethodFragment fragment) {
      injectAuthMethodFragment(fragment);
    }

    @Override
    public void inject(AuthMethodNoQrFragment fragment) {
      injectAuthMethodNoQrFragment(fragment);
    }

    @Override
    public void inject(AuthCodeFragment fragment) {
      injectAuthCodeFragment(fragment);
    }

    @Override
    public void inject(AuthDomRuByPhoneFragment fragment) {
      injectAuthDomRuByPhoneFragment(fragment);
    }

    /**
     * Assigns the field directly from another package, so mPresenter must stay public on each
     * fragment class. The returned instance is ignored by the inject methods.
     */
    @CanIgnoreReturnValue
    private AuthLoginFragment injectAuthLoginFragment(AuthLoginFragment instance) {
      // The first call triggers the whole chain: DoubleCheck asks AuthModule, which calls the Impl
      // factory, which pulls the navigator, the context, the use cases and the other dependencies.
      // Later calls skip all of that.
      instance.mPresenter = provideLoginPresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthRegisterFragment injectAuthRegisterFragment(AuthRegisterFragment instance) {
      instance.mPresenter = provideAuthRegisterPresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthSuccessFragment injectAuthSuccessFragment(AuthSuccessFragment instance) {
      instance.mPresenter = provideAuthRegisterSuccessPresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthPasswordFragment injectAuthPasswordFragment(AuthPasswordFragment instance) {
      instance.mPresenter = provideAuthPasswordPresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthPhoneFragment injectAuthPhoneFragment(AuthPhoneFragment instance) {
      instance.mPresenter = provideAuthPhonePresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private EmailOtpFragment injectEmailOtpFragment(EmailOtpFragment instance) {
      instance.mPresenter = provideEmailOTPPresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthMethodFragment injectAuthMethodFragment(AuthMethodFragment instance) {
      // Reads the code-presenter binding, as the next two helpers also do.
      instance.mPresenter = provideAuthMethodPresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthMethodNoQrFragment injectAuthMethodNoQrFragment(AuthMethodNoQrFragment instance) {
      // Because the provider is shared, injecting an AuthMethodFragment and then an
      // AuthMethodNoQrFragment hands both the same AuthCodePresenter reference.
      instance.mPresenter = provideAuthMethodPresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthCodeFragment injectAuthCodeFragment(AuthCodeFragment instance) {
      // The third reader of the same binding, so an AuthCodeFragment also joins that shared
      // presenter.
      instance.mPresenter = provideAuthMethodPresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthDomRuByPhoneFragment injectAuthDomRuByPhoneFragment(
        AuthDomRuByPhoneFragment instance) {
      // The DomRu presenter binding is read only here.
      instance.mPresenter = provideAuthDomRuPresenterProvider.get();
      return instance;
    }

    /**
     * Adapts a MainComponent accessor into a Provider. It keeps the component and calls through on
     * every get, so any caching is up to MainComponent. The adapter classes below follow the same
     * pattern.
     */
    public static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
      private final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PreferencesManager get() {
        // Called anew on every get rather than once at build.
        PreferencesManager preferencesManager = mainComponent.preferencesManager();
        // Null is checked on each get, so a MainComponent that returns null fails only when a
        // dependent object is first created, not when the component is built.
        if (preferencesManager == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return preferencesManager;
      }
    }

    /**
     * Used only by the Pivi retrofit client factory.
     */
    public static final class OkHttpProviderProvider implements Provider<OkHttpHolder.OkHttpProvider> {
      private final MainComponent mainComponent;

      public OkHttpProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public OkHttpHolder.OkHttpProvider get() {
        OkHttpHolder.OkHttpProvider okHttpProvider = mainComponent.okHttpProvider();
        if (okHttpProvider == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return okHttpProvider;
      }
    }

    /**
     * Reaches every presenter factory, the login repository factory and the GDPR use case.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        VersionInfoProvider.Runner versionInfoProvider = mainComponent.versionInfoProvider();
        if (versionInfoProvider == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return versionInfoProvider;
      }
    }

    /**
     * Passed as the first argument to every presenter factory.
     */
    public static final class NavigatorProvider implements Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        Navigator navigator = mainComponent.navigator();
        if (navigator == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return navigator;
      }
    }

    /**
     * Supplied to every presenter factory.
     */
    public static final class RocketProvider implements Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        Rocket rocket = mainComponent.rocket();
        if (rocket == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rocket;
      }
    }

    /**
     * Supplied to every presenter factory.
     */
    public static final class StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
      private final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        StringResourceWrapper stringResourceWrapper = mainComponent.stringResourceWrapper();
        if (stringResourceWrapper == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return stringResourceWrapper;
      }
    }

    /**
     * Used only by the login repository factory.
     */
    public static final class DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
      private final MainComponent mainComponent;

      public DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DeviceIdProvider get() {
        DeviceIdProvider deviceIdProvider = mainComponent.deviceIdProvider();
        if (deviceIdProvider == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return deviceIdProvider;
      }
    }

    /**
     * Used by the login repository factory and by every presenter except the login presenter.
     */
    public static final class UserControllerProvider implements Provider<UserController> {
      private final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserController get() {
        UserController userController = mainComponent.userController();
        if (userController == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return userController;
      }
    }

    /**
     * Used by the register, success, password, phone, email-OTP, code and DomRu presenters, but
     * not by the login or policy presenters.
     */
    public static final class ResultProviderProvider implements Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        ScreenResultProvider screenResultProvider = mainComponent.resultProvider();
        if (screenResultProvider == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return screenResultProvider;
      }
    }

    /**
     * Used only by the success presenter.
     */
    public static final class SubscriptionControllerProvider implements Provider<SubscriptionController> {
      private final MainComponent mainComponent;

      public SubscriptionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SubscriptionController get() {
        SubscriptionController subscriptionController = mainComponent.subscriptionController();
        if (subscriptionController == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return subscriptionController;
      }
    }

    /**
     * Used only by the six use cases built on Auth.
     */
    public static final class AuthProvider implements Provider<Auth> {
      private final MainComponent mainComponent;

      public AuthProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Auth get() {
        Auth auth = mainComponent.auth();
        if (auth == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return auth;
      }
    }

    /**
     * Used by the login, phone and code presenters.
     */
    public static final class AliveRunnerProvider implements Provider<AliveRunner> {
      private final MainComponent mainComponent;

      public AliveRunnerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AliveRunner get() {
        AliveRunner aliveRunner = mainComponent.aliveRunner();
        if (aliveRunner == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return aliveRunner;
      }
    }

    /**
     * Note that the adapter calls MainComponent.whoAmIProvider. Its only consumer is the login
     * presenter factory.
     */
    public static final class WhoAmIProviderProvider implements Provider<VersionInfoProvider.WhoAmIRunner> {
      private final MainComponent mainComponent;

      public WhoAmIProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.WhoAmIRunner get() {
        VersionInfoProvider.WhoAmIRunner whoAmIRunner = mainComponent.whoAmIProvider();
        if (whoAmIRunner == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return whoAmIRunner;
      }
    }

    /**
     * Used only by the code presenter factory.
     */
    public static final class CaptchaProviderProvider implements Provider<CaptchaProvider> {
      private final MainComponent mainComponent;

      public CaptchaProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public CaptchaProvider get() {
        CaptchaProvider captchaProvider = mainComponent.captchaProvider();
        if (captchaProvider == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return captchaProvider;
      }
    }

    /**
     * Same call-through behaviour as the adapters above.
     */
    public static final class UserRepositoryProvider implements Provider<UserRepository> {
      private final MainComponent mainComponent;

      public UserRepositoryProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserRepository get() {
        // Preconditions.checkNotNull gives the same result as the explicit checks above: a
        // NullPointerException with the same message whenever MainComponent returns null.
        return Preconditions.checkNotNull(mainComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
  }
}
