/*
 * Dagger factory for UseCaseClosePictureInPictureOnDialogShowing. It holds providers for the
 * activity, IntentStarter and DialogsController, and on get() builds the use case, whose
 * constructor installs the dialog listener as a side effect.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.DialogsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseClosePictureInPictureOnDialogShowing_Factory implements Factory<UseCaseClosePictureInPictureOnDialogShowing> {
  public final Provider<Activity> activityProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public UseCaseClosePictureInPictureOnDialogShowing_Factory(
      Provider<Activity> activityProvider, Provider<IntentStarter> intentStarterProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.activityProvider = activityProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  @Override
  public UseCaseClosePictureInPictureOnDialogShowing get() {
    // Each call constructs a fresh use case, so each call also sets another DialogOpenedListener
    // on whichever controller the provider returns at that moment.
    return new UseCaseClosePictureInPictureOnDialogShowing(activityProvider.get(), intentStarterProvider.get(), dialogsControllerProvider.get());
  }
}
