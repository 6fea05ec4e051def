/*
 * Builds DeveloperOptionsScreenPresenter instances for Dagger from twenty-four providers. create
 * hands them to the private constructor, which keeps each in its own final field. Every get() call
 * draws one value from each provider and passes all twenty-four to the presenter constructor in
 * declaration order. The first sixteen are interactors for developer option actions and dialogs,
 * followed by strings, preferences, navigation, app restart, channel updates, screen results, the
 * rocket interactor and error handling. The class holds only providers, so repeated get() calls
 * yield separate presenters.
 */
package ru.valvonex.client.screensimpl.developeroptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.ChannelsRuntimeUpdater;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.developeroptions.interactor.ClearDownloadsInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.SetUserSessionsInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.AbTestDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.EditTextDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.FeatureTogglesDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.FpsBenchmarkConfigDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.LogcatDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.QualitativeRestrictionTogglesDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.QuantitativeRestrictionsDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.ReplacementBaseApiUrlK8sDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.RestrictionTogglesDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SelectPlatformParameterDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SendLogsDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SendPushDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SetUserSessionDialogInteractor;
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.TestPullNotificationDialogInteractor;
import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.apprestarter.AppRestarter;

/**
 * No scope is recorded in ScopeMetadata, so the binding is unscoped. Any reuse of a presenter has
 * to come from the code holding this factory, not from the factory itself.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperOptionsScreenPresenter_Factory implements Factory<DeveloperOptionsScreenPresenter> {
  // The first two providers supply the interactors that are not tied to a dialog, and they fill
  // the first two presenter constructor parameters.
  public final Provider<SetUserSessionsInteractor> setUserSessionsInteractorProvider;

  public final Provider<ClearDownloadsInteractor> clearDownloadsInteractorProvider;

  // This provider and the next thirteen, through fpsBenchmarkConfigDialogInteractorProvider, each
  // back one dialog interactor. Their declaration order is the order in which get() passes them to
  // the presenter.
  public final Provider<FeatureTogglesDialogInteractor> featureTogglesDialogInteractorProvider;

  public final Provider<RestrictionTogglesDialogInteractor> restrictionTogglesDialogInteractorProvider;

  public final Provider<QualitativeRestrictionTogglesDialogInteractor> qualitativeRestrictionTogglesDialogInteractorProvider;

  public final Provider<AbTestDialogInteractor> abTestDialogInteractorProvider;

  public final Provider<SelectPlatformParameterDialogInteractor> selectPlatformParameterDialogInteractorProvider;

  public final Provider<SetUserSessionDialogInteractor> setUserSessionDialogInteractorProvider;

  public final Provider<EditTextDialogInteractor> editTextDialogInteractorProvider;

  public final Provider<TestPullNotificationDialogInteractor> testPullNotificationDialogInteractorProvider;

  public final Provider<LogcatDialogInteractor> logcatDialogInteractorProvider;

  public final Provider<ReplacementBaseApiUrlK8sDialogInteractor> replacementBaseApiUrlK8sDialogInteractorProvider;

  public final Provider<SendLogsDialogInteractor> sendLogsDialogInteractorProvider;

  public final Provider<QuantitativeRestrictionsDialogInteractor> quantitativeRestrictionsDialogInteractorProvider;

  public final Provider<SendPushDialogInteractor> sendPushDialogInteractorProvider;

  public final Provider<FpsBenchmarkConfigDialogInteractor> fpsBenchmarkConfigDialogInteractorProvider;

  // The eight providers from here on supply shared services rather than screen interactors. They
  // follow the dialog interactors in the presenter's parameter list.
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppRestarter> appRestarterProvider;

  public final Provider<ChannelsRuntimeUpdater> channelsRuntimeUpdaterProvider;

  // The field name lacks the extra Provider suffix the other fields add to their type name. It
  // still holds a Provider of ScreenResultProvider, so calling get() on it yields a
  // ScreenResultProvider, not another Provider.
  public final Provider<ScreenResultProvider> screenResultProvider;

  // The interactor type here is built in this package from a Rocket provider. Whether each
  // presenter receives a fresh interactor depends on the provider passed to create.
  public final Provider<DeveloperOptionsRocketInteractor> rocketInteractorProvider;

  // This is the last parameter, so the error handler is the final value requested in each get()
  // call.
  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // The constructor is private, so create is the only way to obtain this factory. It performs no
  // null checks, so a null provider is only noticed when get() dereferences it.
  private DeveloperOptionsScreenPresenter_Factory(
      Provider<SetUserSessionsInteractor> setUserSessionsInteractorProvider,
      Provider<ClearDownloadsInteractor> clearDownloadsInteractorProvider,
      Provider<FeatureTogglesDialogInteractor> featureTogglesDialogInteractorProvider,
      Provider<RestrictionTogglesDialogInteractor> restrictionTogglesDialogInteractorProvider,
      Provider<QualitativeRestrictionTogglesDialogInteractor> qualitativeRestrictionTogglesDialogInteractorProvider,
      Provider<AbTestDialogInteractor> abTestDialogInteractorProvider,
      Provider<SelectPlatformParameterDialogInteractor> selectPlatformParameterDialogInteractorProvider,
      Provider<SetUserSessionDialogInteractor> setUserSessionDialogInteractorProvider,
      Provider<EditTextDialogInteractor> editTextDialogInteractorProvider,
      Provider<TestPullNotificationDialogInteractor> testPullNotificationDialogInteractorProvider,
      Provider<LogcatDialogInteractor> logcatDialogInteractorProvider,
      Provider<ReplacementBaseApiUrlK8sDialogInteractor> replacementBaseApiUrlK8sDialogInteractorProvider,
      Provider<SendLogsDialogInteractor> sendLogsDialogInteractorProvider,
      Provider<QuantitativeRestrictionsDialogInteractor> quantitativeRestrictionsDialogInteractorProvider,
      Provider<SendPushDialogInteractor> sendPushDialogInteractorProvider,
      Provider<FpsBenchmarkConfigDialogInteractor> fpsBenchmarkConfigDialogInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<AppRestarter> appRestarterProvider,
      Provider<ChannelsRuntimeUpdater> channelsRuntimeUpdaterProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<DeveloperOptionsRocketInteractor> rocketInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // Each parameter is stored in the field of the same name. All twenty-four parameter types
    // differ, so passing arguments in the wrong order fails to compile rather than silently
    // swapping dependencies.
    this.setUserSessionsInteractorProvider = setUserSessionsInteractorProvider;
    this.clearDownloadsInteractorProvider = clearDownloadsInteractorProvider;
    this.featureTogglesDialogInteractorProvider = featureTogglesDialogInteractorProvider;
    this.restrictionTogglesDialogInteractorProvider = restrictionTogglesDialogInteractorProvider;
    this.qualitativeRestrictionTogglesDialogInteractorProvider = qualitativeRestrictionTogglesDialogInteractorProvider;
    this.abTestDialogInteractorProvider = abTestDialogInteractorProvider;
    this.selectPlatformParameterDialogInteractorProvider = selectPlatformParameterDialogInteractorProvider;
    this.setUserSessionDialogInteractorProvider = setUserSessionDialogInteractorProvider;
    this.editTextDialogInteractorProvider = editTextDialogInteractorProvider;
    this.testPullNotificationDialogInteractorProvider = testPullNotificationDialogInteractorProvider;
    this.logcatDialogInteractorProvider = logcatDialogInteractorProvider;
    this.replacementBaseApiUrlK8sDialogInteractorProvider = replacementBaseApiUrlK8sDialogInteractorProvider;
    this.sendLogsDialogInteractorProvider = sendLogsDialogInteractorProvider;
    this.quantitativeRestrictionsDialogInteractorProvider = quantitativeRestrictionsDialogInteractorProvider;
    this.sendPushDialogInteractorProvider = sendPushDialogInteractorProvider;
    this.fpsBenchmarkConfigDialogInteractorProvider = fpsBenchmarkConfigDialogInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.appRestarterProvider = appRestarterProvider;
    this.channelsRuntimeUpdaterProvider = channelsRuntimeUpdaterProvider;
    this.screenResultProvider = screenResultProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  // This is the only method here that touches the providers, and it does not retain the presenter
  // it returns.
  @Override
  public DeveloperOptionsScreenPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // from setUserSessionsInteractorProvider to presenterErrorHandlerProvider. If any get()
    // throws, the presenter is not built and the providers after it are never called. Each call
    // obtains values from all twenty-four providers, so two get() calls produce two presenters.
    // Those presenters share a dependency only when its provider returns the same object twice.
    return new DeveloperOptionsScreenPresenter(setUserSessionsInteractorProvider.get(), clearDownloadsInteractorProvider.get(), featureTogglesDialogInteractorProvider.get(), restrictionTogglesDialogInteractorProvider.get(), qualitativeRestrictionTogglesDialogInteractorProvider.get(), abTestDialogInteractorProvider.get(), selectPlatformParameterDialogInteractorProvider.get(), setUserSessionDialogInteractorProvider.get(), editTextDialogInteractorProvider.get(), testPullNotificationDialogInteractorProvider.get(), logcatDialogInteractorProvider.get(), replacementBaseApiUrlK8sDialogInteractorProvider.get(), sendLogsDialogInteractorProvider.get(), quantitativeRestrictionsDialogInteractorProvider.get(), sendPushDialogInteractorProvider.get(), fpsBenchmarkConfigDialogInteractorProvider.get(), stringsProvider.get(), preferencesManagerProvider.get(), navigatorProvider.get(), appRestarterProvider.get(), channelsRuntimeUpdaterProvider.get(), screenResultProvider.get(), rocketInteractorProvider.get(), presenterErrorHandlerProvider.get());
  }

  // This static entry point takes the providers in the same order as the private constructor and
  // the presenter constructor. Adding a presenter dependency means adding a parameter here and in
  // the constructor, a field, and an argument in get(), all at the same position.
  public static DeveloperOptionsScreenPresenter_Factory create(
      Provider<SetUserSessionsInteractor> setUserSessionsInteractorProvider,
      Provider<ClearDownloadsInteractor> clearDownloadsInteractorProvider,
      Provider<FeatureTogglesDialogInteractor> featureTogglesDialogInteractorProvider,
      Provider<RestrictionTogglesDialogInteractor> restrictionTogglesDialogInteractorProvider,
      Provider<QualitativeRestrictionTogglesDialogInteractor> qualitativeRestrictionTogglesDialogInteractorProvider,
      Provider<AbTestDialogInteractor> abTestDialogInteractorProvider,
      Provider<SelectPlatformParameterDialogInteractor> selectPlatformParameterDialogInteractorProvider,
      Provider<SetUserSessionDialogInteractor> setUserSessionDialogInteractorProvider,
      Provider<EditTextDialogInteractor> editTextDialogInteractorProvider,
      Provider<TestPullNotificationDialogInteractor> testPullNotificationDialogInteractorProvider,
      Provider<LogcatDialogInteractor> logcatDialogInteractorProvider,
      Provider<ReplacementBaseApiUrlK8sDialogInteractor> replacementBaseApiUrlK8sDialogInteractorProvider,
      Provider<SendLogsDialogInteractor> sendLogsDialogInteractorProvider,
      Provider<QuantitativeRestrictionsDialogInteractor> quantitativeRestrictionsDialogInteractorProvider,
      Provider<SendPushDialogInteractor> sendPushDialogInteractorProvider,
      Provider<FpsBenchmarkConfigDialogInteractor> fpsBenchmarkConfigDialogInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<AppRestarter> appRestarterProvider,
      Provider<ChannelsRuntimeUpdater> channelsRuntimeUpdaterProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<DeveloperOptionsRocketInteractor> rocketInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // The providers are passed through unchanged and unvalidated. A new factory object is returned
    // on every call, so factories made by separate create calls share only the providers given to
    // them.
    return new DeveloperOptionsScreenPresenter_Factory(setUserSessionsInteractorProvider, clearDownloadsInteractorProvider, featureTogglesDialogInteractorProvider, restrictionTogglesDialogInteractorProvider, qualitativeRestrictionTogglesDialogInteractorProvider, abTestDialogInteractorProvider, selectPlatformParameterDialogInteractorProvider, setUserSessionDialogInteractorProvider, editTextDialogInteractorProvider, testPullNotificationDialogInteractorProvider, logcatDialogInteractorProvider, replacementBaseApiUrlK8sDialogInteractorProvider, sendLogsDialogInteractorProvider, quantitativeRestrictionsDialogInteractorProvider, sendPushDialogInteractorProvider, fpsBenchmarkConfigDialogInteractorProvider, stringsProvider, preferencesManagerProvider, navigatorProvider, appRestarterProvider, channelsRuntimeUpdaterProvider, screenResultProvider, rocketInteractorProvider, presenterErrorHandlerProvider);
  }
}
