/*
 * Dagger Factory that creates a new PreviewerScreenPresenter on every get(), reading one value
 * from each of five providers at that moment.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.DrawableResourceWrapper;

public final class PreviewerScreenPresenter_Factory implements Factory<PreviewerScreenPresenter> {
  /**
   * Providers are stored rather than resolved, so no dependency is obtained until get() is called.
   */
  private final Provider<Rocket> rocketProvider;
  private final Provider<ScreenResultProvider> screenResultProvider;
  private final Provider<UiKitInformerController> informerControllerProvider;
  private final Provider<DrawableResourceWrapper> drawableWrapperProvider;
  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public PreviewerScreenPresenter_Factory(
      Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<UiKitInformerController> informerControllerProvider,
      Provider<DrawableResourceWrapper> drawableWrapperProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.informerControllerProvider = informerControllerProvider;
    this.drawableWrapperProvider = drawableWrapperProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public PreviewerScreenPresenter get() {
    // Arguments follow the presenter constructor's order: rocket, screen result provider, informer
    // controller, drawable wrapper, base screen dependencies; each call yields a separate
    // presenter, so download progress state is not shared between instances.
    return new PreviewerScreenPresenter(rocketProvider.get(), screenResultProvider.get(), informerControllerProvider.get(), drawableWrapperProvider.get(), baseScreenDependenciesProvider.get());
  }

}
