/*
 * Produces the CreateProfilePresenter binding from a CreateProfilePresenterImpl. Each get() asks
 * the stored provider for an implementation and routes it through
 * CreateProfileModule.provideCreateProfilePresenter. The static helper then enforces a non-null
 * result. Only the module and provider captured by the constructor are used.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.CreateProfilePresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.CreateProfilePresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileModule_ProvideCreateProfilePresenterFactory implements Factory<CreateProfilePresenter> {
  private final CreateProfileModule module;

  /**
   * This provider is resolved lazily inside get(), so no implementation exists until a presenter
   * is actually requested.
   */
  private final Provider<CreateProfilePresenterImpl> presenterProvider;

  public CreateProfileModule_ProvideCreateProfilePresenterFactory(CreateProfileModule module,
                                                                  Provider<CreateProfilePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CreateProfilePresenter get() {
    return provideCreateProfilePresenter(module, presenterProvider.get());
  }

  public static CreateProfileModule_ProvideCreateProfilePresenterFactory create(
      CreateProfileModule module, Provider<CreateProfilePresenterImpl> presenterProvider) {
    return new CreateProfileModule_ProvideCreateProfilePresenterFactory(module, presenterProvider);
  }

  public static CreateProfilePresenter provideCreateProfilePresenter(CreateProfileModule instance,
                                                                     CreateProfilePresenterImpl presenter) {
    // A null returned by the module ends here with a NullPointerException, so injection sites can
    // rely on a present presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateProfilePresenter(presenter));
  }
}
