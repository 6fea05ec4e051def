/*
 * Creates ChooseAvatarPresenterImpl instances for Dagger from six providers: the pages use case
 * and its factory, a rows creator, a dialog navigator, Rocket and a Boolean flag. The constructor
 * or create stores the providers. They are queried only in get(), which builds a new presenter on
 * each call from the six resolved values.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseFactory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesRowsCreator;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseAvatarPresenterImpl_Factory implements Factory<ChooseAvatarPresenterImpl> {
  public final Provider<GetPagesUseCase> mGetPagesUseCaseProvider;

  public final Provider<PagesUseCaseFactory> mPagesUseCaseFactoryProvider;

  public final Provider<PagesRowsCreator> mPagesRowsCreatorProvider;

  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<Rocket> mRocketProvider;

  /**
   * The only Boolean among the inputs. It reaches the presenter through its last position in
   * get().
   */
  public final Provider<Boolean> mIsChildProvider;

  public ChooseAvatarPresenterImpl_Factory(Provider<GetPagesUseCase> mGetPagesUseCaseProvider,
      Provider<PagesUseCaseFactory> mPagesUseCaseFactoryProvider,
      Provider<PagesRowsCreator> mPagesRowsCreatorProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider, Provider<Rocket> mRocketProvider,
      Provider<Boolean> mIsChildProvider) {
    this.mGetPagesUseCaseProvider = mGetPagesUseCaseProvider;
    this.mPagesUseCaseFactoryProvider = mPagesUseCaseFactoryProvider;
    this.mPagesRowsCreatorProvider = mPagesRowsCreatorProvider;
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mRocketProvider = mRocketProvider;
    this.mIsChildProvider = mIsChildProvider;
  }

  @Override
  public final ChooseAvatarPresenterImpl get() {
    // Providers are asked in argument order on every call and nothing is cached here. Two calls
    // may therefore yield presenters holding different dependency instances if the providers
    // return new objects.
    return new ChooseAvatarPresenterImpl(
        mGetPagesUseCaseProvider.get(),
        mPagesUseCaseFactoryProvider.get(),
        mPagesRowsCreatorProvider.get(),
        mDialogNavigatorProvider.get(),
        mRocketProvider.get(),
        mIsChildProvider.get()
        );
  }

  /**
   * Static equivalent of the constructor. Keep its parameter order in step with the constructor's.
   */
  public static ChooseAvatarPresenterImpl_Factory create(Provider<GetPagesUseCase> mGetPagesUseCaseProvider,
      Provider<PagesUseCaseFactory> mPagesUseCaseFactoryProvider,
      Provider<PagesRowsCreator> mPagesRowsCreatorProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<Rocket> mRocketProvider,
      Provider<Boolean> mIsChildProvider) {
    return new ChooseAvatarPresenterImpl_Factory(mGetPagesUseCaseProvider, mPagesUseCaseFactoryProvider, mPagesRowsCreatorProvider, mDialogNavigatorProvider, mRocketProvider, mIsChildProvider);
  }
}
