/*
 * Builds ChatSendSubscriptionInvitationInteractor for Dagger from nine providers. The constructor
 * only stores them, and get() resolves each provider once, in field order, passing the nine values
 * by position to a new interactor. Two of the providers, versionInfoProvider and versionProvider,
 * share the type VersionInfoProvider.Runner, so their positions are the only thing that tells them
 * apart.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketSendSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.GodFatherPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatSendSubscriptionInvitationInteractor_Factory implements Factory<ChatSendSubscriptionInvitationInteractor> {
  public final Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<AuthPiviRequester> authPiviRequesterProvider;

  // This is the second provider of VersionInfoProvider.Runner, after versionInfoProvider. Its
  // value is the sixth constructor argument while versionInfoProvider's is the second, and
  // exchanging the two would still compile.
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<RocketSendSubscriptionInvitationInteractor> rocketInteractorProvider;

  public ChatSendSubscriptionInvitationInteractor_Factory(
      Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<AuthPiviRequester> authPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserController> userControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<RocketSendSubscriptionInvitationInteractor> rocketInteractorProvider) {
    this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.authPiviRequesterProvider = authPiviRequesterProvider;
    this.versionProvider = versionProvider;
    this.userControllerProvider = userControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public ChatSendSubscriptionInvitationInteractor get() {
    // Arguments are evaluated left to right, so godFatherPiviRequesterProvider is asked first and
    // rocketInteractorProvider ninth. A throw from, for example, the fourth provider
    // (repositoryProvider) leaves the remaining five uncalled and creates no interactor. The two
    // version providers are each called once, even if both fields hold the same provider object.
    return new ChatSendSubscriptionInvitationInteractor(godFatherPiviRequesterProvider.get(), versionInfoProvider.get(), chatContextDataInteractorProvider.get(), repositoryProvider.get(), authPiviRequesterProvider.get(), versionProvider.get(), userControllerProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get());
  }
}
