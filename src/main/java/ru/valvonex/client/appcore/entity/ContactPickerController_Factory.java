/*
 * A Dagger factory for ContactPickerController, combining a PermissionManager, a Context and a
 * DialogsController from three stored providers. None of them is touched until get() runs.
 */
package ru.valvonex.client.appcore.entity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.PermissionManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactPickerController_Factory implements Factory<ContactPickerController> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  // The constructor is private, so instances come only from create(). It stores the providers
  // without invoking them.
  private ContactPickerController_Factory(Provider<PermissionManager> permissionManagerProvider,
      Provider<Context> contextProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.contextProvider = contextProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  @Override
  public ContactPickerController get() {
    // The order of provider calls is permission manager, context, dialogs controller. Each get()
    // creates a new picker, and a failure in any provider stops construction.
    return new ContactPickerController(permissionManagerProvider.get(), contextProvider.get(), dialogsControllerProvider.get());
  }

  public static ContactPickerController_Factory create(
      Provider<PermissionManager> permissionManagerProvider, Provider<Context> contextProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new ContactPickerController_Factory(permissionManagerProvider, contextProvider, dialogsControllerProvider);
  }
}
