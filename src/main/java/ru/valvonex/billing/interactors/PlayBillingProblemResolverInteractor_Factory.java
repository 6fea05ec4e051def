/*
 * Builds a PlayBillingProblemResolverInteractor for Dagger from an Activity provider. Each get()
 * call fetches the Activity and constructs a new interactor around it. That interactor then runs
 * its Play services availability checks against that Activity.
 */
package ru.valvonex.billing.interactors;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayBillingProblemResolverInteractor_Factory implements Factory<PlayBillingProblemResolverInteractor> {
  public final Provider<Activity> activityProvider;

  public PlayBillingProblemResolverInteractor_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PlayBillingProblemResolverInteractor get() {

    Activity activityProvider = this.activityProvider.get();
    return new PlayBillingProblemResolverInteractor(activityProvider);
  }
}
