/*
 * Bridges EditProfileModule.provideEditProfilePresenter and Dagger. The component builds this
 * factory through create, and each get() pulls an EditProfilePresenterImpl from presenterProvider
 * and lets the module expose it as an EditProfilePresenter.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfilePresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfilePresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EditProfileModule_ProvideEditProfilePresenterFactory implements Factory<EditProfilePresenter> {
  private final EditProfileModule module;

  private final Provider<EditProfilePresenterImpl> presenterProvider;

  public EditProfileModule_ProvideEditProfilePresenterFactory(EditProfileModule module,
      Provider<EditProfilePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // presenterProvider is asked again on each call. DoubleCheck in the component makes this run
    // only once per component.
    return provideEditProfilePresenter(module, presenterProvider.get());
  }

  public static EditProfileModule_ProvideEditProfilePresenterFactory create(EditProfileModule module,
      Provider<EditProfilePresenterImpl> presenterProvider) {
    return new EditProfileModule_ProvideEditProfilePresenterFactory(module, presenterProvider);
  }

  /**
   * Static, so the same module call and null check can be used without a factory instance.
   */
  public static EditProfilePresenter provideEditProfilePresenter(EditProfileModule instance,
      EditProfilePresenterImpl presenter) {
    // A null from the module becomes a NullPointerException here instead of a null presenter in
    // the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfilePresenter(presenter));
  }
}
