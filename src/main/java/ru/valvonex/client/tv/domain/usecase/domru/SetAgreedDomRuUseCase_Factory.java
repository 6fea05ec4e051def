/*
 * Supplies SetAgreedDomRuUseCase instances to Dagger from Provider handles for a DomRuRepository,
 * a LoginRepository and a UserController. Unlike the other DomRu factories, it takes no Context or
 * TimeProvider. Instead it pairs the DomRu repository with the login repository and the user
 * controller. The handles are stored on construction and read only when get() is called.
 */
package ru.valvonex.client.tv.domain.usecase.domru;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.rx.DomRuRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetAgreedDomRuUseCase_Factory implements Factory<SetAgreedDomRuUseCase> {
  public final Provider<DomRuRepository> mDomRuRepositoryProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<UserController> mUserControllerProvider;

  public SetAgreedDomRuUseCase_Factory(Provider<DomRuRepository> mDomRuRepositoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mDomRuRepositoryProvider = mDomRuRepositoryProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public SetAgreedDomRuUseCase get() {
    // Argument order must match the use case constructor: the DomRu repository, then the login
    // repository, then the user controller. Each get() yields a new object.
    return new SetAgreedDomRuUseCase(mDomRuRepositoryProvider.get(), mLoginRepositoryProvider.get(), mUserControllerProvider.get());
  }

  public static SetAgreedDomRuUseCase_Factory create(Provider<DomRuRepository> mDomRuRepositoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<UserController> mUserControllerProvider) {
    return new SetAgreedDomRuUseCase_Factory(mDomRuRepositoryProvider, mLoginRepositoryProvider, mUserControllerProvider);
  }
}
