/*
 * Builds SendSubscriptionInvitationInteractor instances for Dagger. The constructor only keeps
 * five providers; get() resolves the navigator, the alive runner, the version info runner, the
 * Pivi requester and the subscription controller, then passes them positionally to a new
 * interactor on every call.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.GodFatherPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendSubscriptionInvitationInteractor_Factory implements Factory<SendSubscriptionInvitationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  // Typed on the nested VersionInfoProvider.Runner, not on VersionInfoProvider itself, despite the
  // field name, so callers must supply a provider of that nested type.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public SendSubscriptionInvitationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public final SendSubscriptionInvitationInteractor get() {
    // The five get() calls run left to right in constructor-parameter order; if one of them
    // throws, the later ones are not reached and no interactor is returned.
    return new SendSubscriptionInvitationInteractor(navigatorProvider.get(), aliveRunnerProvider.get(), versionInfoProvider.get(), godFatherPiviRequesterProvider.get(), subscriptionControllerProvider.get());
  }
}
