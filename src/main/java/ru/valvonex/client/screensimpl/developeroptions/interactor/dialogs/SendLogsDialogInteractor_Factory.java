/*
 * Builds SendLogsDialogInteractor objects from a SendLogsInteractor, string resources and the
 * preferences manager. The SendLogsInteractor arrives through its own provider, so each get() here
 * can cause a new one to be built. If that provider is backed by SendLogsInteractor_Factory, the
 * nested interactor receives the log database only lazily.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.developeroptions.interactor.SendLogsInteractor;
import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendLogsDialogInteractor_Factory implements Factory<SendLogsDialogInteractor> {
  /**
   * Provides the lower-level interactor. It is listed first to match its position as the first
   * constructor argument.
   */
  public final Provider<SendLogsInteractor> sendLogsInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private SendLogsDialogInteractor_Factory(Provider<SendLogsInteractor> sendLogsInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.sendLogsInteractorProvider = sendLogsInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SendLogsDialogInteractor get() {
    // Creates a new dialog interactor per call. The arguments are resolved left to right and must
    // stay in the constructor's order.
    return new SendLogsDialogInteractor(sendLogsInteractorProvider.get(), stringsProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Only stores the three providers; none is resolved until get().
   */
  public static SendLogsDialogInteractor_Factory create(
      Provider<SendLogsInteractor> sendLogsInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SendLogsDialogInteractor_Factory(sendLogsInteractorProvider, stringsProvider, preferencesManagerProvider);
  }
}
