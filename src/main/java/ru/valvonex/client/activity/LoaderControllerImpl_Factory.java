/*
 * A Dagger factory that assembles a LoaderControllerImpl from a content View, a Navigator and an
 * ActivityCallbacksProvider. Each comes from a stored provider that is read afresh whenever get()
 * runs.
 */
package ru.valvonex.client.activity;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.ActivityCallbacksProvider;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoaderControllerImpl_Factory implements Factory<LoaderControllerImpl> {
  public final Provider<View> contentViewProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  // This factory only keeps the three providers and never calls them here, so building it does not
  // resolve any dependency.
  private LoaderControllerImpl_Factory(Provider<View> contentViewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider) {
    this.contentViewProvider = contentViewProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
  }

  @Override
  public LoaderControllerImpl get() {
    // Argument order follows the controller constructor: view, navigator, callbacks. A new
    // controller is returned per call, and any sharing of the inner objects comes from the
    // providers' own bindings.
    return new LoaderControllerImpl(contentViewProvider.get(), navigatorProvider.get(), activityCallbacksProvider.get());
  }

  public static LoaderControllerImpl_Factory create(Provider<View> contentViewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider) {
    return new LoaderControllerImpl_Factory(contentViewProvider, navigatorProvider, activityCallbacksProvider);
  }
}
