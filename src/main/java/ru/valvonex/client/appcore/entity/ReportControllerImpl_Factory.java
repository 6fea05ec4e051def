/*
 * Supplies ReportControllerImpl to dependency injection: the five providers, among them the
 * Activity, are kept by the constructor, and get() asks each of them once per call and hands the
 * results to a fresh controller.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

/**
 * Builds ReportControllerImpl from its providers, in the order of its constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportControllerImpl_Factory implements Factory<ReportControllerImpl> {
  public final Provider<Activity> activityProvider;

  /**
   * Typed as the nested VersionInfoProvider.Runner; its value becomes the controller's second
   * constructor argument.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<LogController> logControllerProvider;

  /**
   * Only stores the providers; a null one is not checked here and would throw a
   * NullPointerException once get() calls it.
   */
  public ReportControllerImpl_Factory(Provider<Activity> activityProvider, Provider<VersionInfoProvider.Runner> versionProvider, Provider<UserController> userControllerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<LogController> logControllerProvider) {
    this.activityProvider = activityProvider;
    this.versionProvider = versionProvider;
    this.userControllerProvider = userControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.logControllerProvider = logControllerProvider;
  }

  @Override
  public ReportControllerImpl get() {
    // No caching: each call builds a new controller, asking the providers from left to right.
    return new ReportControllerImpl(activityProvider.get(), versionProvider.get(), userControllerProvider.get(), preferencesManagerProvider.get(), logControllerProvider.get());
  }
}
