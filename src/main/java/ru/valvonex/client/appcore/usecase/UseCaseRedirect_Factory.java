/*
 * Dagger factory that builds UseCaseRedirect from 24 injected providers. The constructor only
 * stores the providers. Each get() call asks every provider for its value, in the order of
 * UseCaseRedirect's constructor parameters, and returns a new UseCaseRedirect. Whether two results
 * share the same collaborators depends on how the providers are scoped, not on this class. Adding
 * or reordering a UseCaseRedirect dependency means changing the field list, this constructor and
 * the argument list in get() together.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.PushNotificationsController;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.interactor.AcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.appcore.interactor.AuthWithTokenInteractor;
import ru.valvonex.client.appcore.interactor.CollectionInfoInteractor;
import ru.valvonex.client.appcore.interactor.OpenContentPageInteractor;
import ru.valvonex.client.appcore.interactor.OpenLiveStreamInteractor;
import ru.valvonex.client.appcore.interactor.RabbiRocketInteractor;
import ru.valvonex.client.appcore.interactor.SendSubscriptionInvitationInteractor;
import ru.valvonex.client.player.PlayContentRedirectInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

/**
 * Implements Factory, so a component can hand it out wherever a Provider of UseCaseRedirect is
 * required; the metadata annotations carry no scope or qualifier arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseRedirect_Factory implements Factory<UseCaseRedirect> {
    /**
     * The order the fields are declared in has no effect; only the argument order in get() has to
     * line up with UseCaseRedirect's constructor.
     */
    public final Provider<Auth> authProvider;
    public final Provider<AcceptSubscriptionInvitationInteractor> acceptSubscriptionInvitationInteractorProvider;
    public final Provider<ActivityCleaner> cleanerProvider;
    public final Provider<AliveRunner> aliveRunnerProvider;
    public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;
    public final Provider<AppStatesGraph> appStatesGraphProvider;
    public final Provider<AuthWithTokenInteractor> authWithTokenInteractorProvider;
    public final Provider<CollectionInfoInteractor> collectionInfoInteractorProvider;
    /**
     * Supplies the Android Context that get() passes on as UseCaseRedirect's seventh argument.
     */
    public final Provider<Context> contextProvider;
    public final Provider<DialogsController> dialogsControllerProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<OpenContentPageInteractor> openContentPageInteractorProvider;
    public final Provider<OpenLiveStreamInteractor> openLiveStreamInteractorProvider;
    public final Provider<PlayContentRedirectInteractor> playContentRedirectInteractorProvider;
    public final Provider<PreferencesManager> preferencesProvider;
    public final Provider<PushNotificationsController> pushNotificationsControllerProvider;
    public final Provider<ZenvirenChatController> zenvirenChatControllerProvider;
    public final Provider<RabbiRocketInteractor> rabbiRocketInteractorProvider;
    public final Provider<Rocket> rocketProvider;
    public final Provider<SendSubscriptionInvitationInteractor> sendSubscriptionInvitationInteractorProvider;
    public final Provider<SubscriptionController> subscriptionControllerProvider;
    public final Provider<SuperVpkController> superVpkControllerProvider;
    public final Provider<UserController> userControllerProvider;
    /**
     * Despite its name, this holds a Provider of the nested VersionInfoProvider.Runner type, not
     * of VersionInfoProvider itself.
     */
    public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

    /**
     * All 24 parameters have distinct generic types, so passing providers in the wrong order fails
     * to compile rather than wiring the wrong dependency.
     */
    public UseCaseRedirect_Factory(Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider,
                                   Provider<Navigator> navigatorProvider, Provider<DialogsController> dialogsControllerProvider,
                                   Provider<UserController> userControllerProvider, Provider<SubscriptionController> subscriptionControllerProvider,
                                   Provider<Context> contextProvider,
                                   Provider<PlayContentRedirectInteractor> playContentRedirectInteractorProvider,
                                   Provider<OpenContentPageInteractor> openContentPageInteractorProvider,
                                   Provider<CollectionInfoInteractor> collectionInfoInteractorProvider,
                                   Provider<PushNotificationsController> pushNotificationsControllerProvider,
                                   Provider<ZenvirenChatController> zenvirenChatControllerProvider, Provider<Auth> authProvider,
                                   Provider<ActivityCleaner> cleanerProvider, Provider<PreferencesManager> preferencesProvider,
                                   Provider<RabbiRocketInteractor> rabbiRocketInteractorProvider,
                                   Provider<VersionInfoProvider.Runner> versionInfoProvider,
                                   Provider<SuperVpkController> superVpkControllerProvider,
                                   Provider<AppBuildConfiguration> appBuildConfigurationProvider,
                                   Provider<AcceptSubscriptionInvitationInteractor> acceptSubscriptionInvitationInteractorProvider,
                                   Provider<SendSubscriptionInvitationInteractor> sendSubscriptionInvitationInteractorProvider,
                                   Provider<AuthWithTokenInteractor> authWithTokenInteractorProvider, Provider<Rocket> rocketProvider,
                                   Provider<OpenLiveStreamInteractor> openLiveStreamInteractorProvider) {
        // No provider is called during construction, so dependencies are resolved only when get()
        // runs.
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.navigatorProvider = navigatorProvider;
        this.dialogsControllerProvider = dialogsControllerProvider;
        this.userControllerProvider = userControllerProvider;
        this.subscriptionControllerProvider = subscriptionControllerProvider;
        this.contextProvider = contextProvider;
        this.playContentRedirectInteractorProvider = playContentRedirectInteractorProvider;
        this.openContentPageInteractorProvider = openContentPageInteractorProvider;
        this.collectionInfoInteractorProvider = collectionInfoInteractorProvider;
        this.pushNotificationsControllerProvider = pushNotificationsControllerProvider;
        this.zenvirenChatControllerProvider = zenvirenChatControllerProvider;
        this.authProvider = authProvider;
        this.cleanerProvider = cleanerProvider;
        this.preferencesProvider = preferencesProvider;
        this.rabbiRocketInteractorProvider = rabbiRocketInteractorProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.superVpkControllerProvider = superVpkControllerProvider;
        this.appBuildConfigurationProvider = appBuildConfigurationProvider;
        this.acceptSubscriptionInvitationInteractorProvider = acceptSubscriptionInvitationInteractorProvider;
        this.sendSubscriptionInvitationInteractorProvider = sendSubscriptionInvitationInteractorProvider;
        this.authWithTokenInteractorProvider = authWithTokenInteractorProvider;
        this.rocketProvider = rocketProvider;
        this.openLiveStreamInteractorProvider = openLiveStreamInteractorProvider;
    }

    /**
     * Every call resolves all 24 providers again and constructs a fresh UseCaseRedirect, so
     * callers that need one shared instance must keep the result themselves.
     */
    @Override // javax.inject.Provider
    public final UseCaseRedirect get() {
        // Arguments are evaluated left to right, so the providers are called in this order; if one
        // throws, the later ones are not called and no UseCaseRedirect is created.
        return new UseCaseRedirect(this.aliveRunnerProvider.get(), this.appStatesGraphProvider.get(), this.navigatorProvider.get(),
                this.dialogsControllerProvider.get(), this.userControllerProvider.get(), this.subscriptionControllerProvider.get(),
                this.contextProvider.get(), this.playContentRedirectInteractorProvider.get(), this.openContentPageInteractorProvider.get(),
                this.collectionInfoInteractorProvider.get(), this.pushNotificationsControllerProvider.get(), this.zenvirenChatControllerProvider.get(),
                this.authProvider.get(), this.cleanerProvider.get(), this.preferencesProvider.get(), this.rabbiRocketInteractorProvider.get(),
                this.versionInfoProvider.get(), this.superVpkControllerProvider.get(), this.appBuildConfigurationProvider.get(),
                this.acceptSubscriptionInvitationInteractorProvider.get(), this.sendSubscriptionInvitationInteractorProvider.get(),
                this.authWithTokenInteractorProvider.get(), this.rocketProvider.get(), this.openLiveStreamInteractorProvider.get());
    }
}
