/*
 * Adapts EditProfileModule.provideEditProfileNickPresenter to Dagger's Factory interface. get()
 * first obtains an EditProfileNickPresenterImpl from the injected provider, then passes it to the
 * module, which returns it as an EditProfileNickPresenter.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfileNickPresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfileNickPresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EditProfileModule_ProvideEditProfileNickPresenterFactory implements Factory<EditProfileNickPresenter> {
  private final EditProfileModule module;

  private final Provider<EditProfileNickPresenterImpl> presenterProvider;

  public EditProfileModule_ProvideEditProfileNickPresenterFactory(EditProfileModule module,
      Provider<EditProfileNickPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditProfileNickPresenter get() {
    // Asks presenterProvider on every call. Any single-instance behaviour comes from the
    // DoubleCheck wrapper the component puts around this factory.
    return provideEditProfileNickPresenter(module, presenterProvider.get());
  }

  public static EditProfileModule_ProvideEditProfileNickPresenterFactory create(
      EditProfileModule module, Provider<EditProfileNickPresenterImpl> presenterProvider) {
    return new EditProfileModule_ProvideEditProfileNickPresenterFactory(module, presenterProvider);
  }

  public static EditProfileNickPresenter provideEditProfileNickPresenter(EditProfileModule instance,
      EditProfileNickPresenterImpl presenter) {
    // Turns a null from the module into a NullPointerException rather than an empty presenter
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileNickPresenter(presenter));
  }
}
