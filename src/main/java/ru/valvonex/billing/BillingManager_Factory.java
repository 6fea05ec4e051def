/*
 * Builds BillingManager objects for Dagger from ten providers, one per constructor argument. The
 * constructor only stores the providers, so no dependency is resolved until get() runs. Each get()
 * call asks every provider for a value once, in the same order as BillingManager's constructor
 * parameters. It then returns a new BillingManager, so the factory itself keeps no instance
 * between calls.
 */
package ru.valvonex.billing;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.TrialConsiderationInteractor;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingManager_Factory implements Factory<BillingManager> {
  /**
   * Supplies the Activity that becomes BillingManager's first constructor argument. It is read
   * only inside get(), not when the factory is built.
   */
  public final Provider<Activity> activityProvider;

  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> appVersionProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<TrialConsiderationInteractor> trialConsiderationInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Auth> authProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no objects. The
   * parameter order is the order in which get() passes the resolved values on.
   */
  public BillingManager_Factory(Provider<Activity> activityProvider,
      Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> appVersionProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<UserController> userControllerProvider,
      Provider<TrialConsiderationInteractor> trialConsiderationInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Auth> authProvider) {
    this.activityProvider = activityProvider;

    this.lifecycleProvider = lifecycleProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.appVersionProvider = appVersionProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.trialConsiderationInteractorProvider = trialConsiderationInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.authProvider = authProvider;
  }

  /**
   * Resolves the providers one after another and hands the results straight to the BillingManager
   * constructor. Each local reuses the name of its field, so the explicit this. is what reaches
   * the provider. Without it, the name would mean the local being declared and the line would not
   * compile. A provider that throws stops get() before the constructor runs.
   */
  @Override
  public BillingManager get() {

    Activity activityProvider = this.activityProvider.get();

    ActivityCallbacksProvider lifecycleProvider = this.lifecycleProvider.get();

    BillingRepository billingRepositoryProvider = this.billingRepositoryProvider.get();

    VersionInfoProvider.Runner appVersionProvider = this.appVersionProvider.get();

    AppStatesGraph appStatesGraphProvider = this.appStatesGraphProvider.get();

    AliveRunner aliveRunnerProvider = this.aliveRunnerProvider.get();

    UserController userControllerProvider = this.userControllerProvider.get();

    TrialConsiderationInteractor trialConsiderationInteractorProvider = this.trialConsiderationInteractorProvider.get();

    StringResourceWrapper stringsProvider = this.stringsProvider.get();

    Auth authProvider = this.authProvider.get();
    return new BillingManager(activityProvider, lifecycleProvider, billingRepositoryProvider, appVersionProvider, appStatesGraphProvider, aliveRunnerProvider, userControllerProvider, trialConsiderationInteractorProvider, stringsProvider, authProvider);
  }
}
