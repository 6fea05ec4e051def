/*
 * Supplies ContentButtonsBlockInteractor objects for Dagger from ten stored providers. Compared
 * with the compilation block factory, it adds an AliveRunner and takes a
 * ContentButtonsNavigationInteractor. It has no content-card info, season, current-episode or
 * build-configuration inputs. The constructor stores the providers untouched, and each get()
 * resolves them in order and constructs a new interactor, so calls share no state beyond what the
 * providers themselves share.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.HomerButtonsStateInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentButtonsBlockInteractor_Factory implements Factory<ContentButtonsBlockInteractor> {
  public final Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider;

  public final Provider<HomerButtonsStateInteractor> mHomerButtonsStateInteractorProvider;

  public final Provider<ButtonsStateInteractor> mStateInteractorProvider;

  /**
   * The type is ContentButtonsNavigationInteractor, the type built by
   * ContentButtonsNavigationInteractor_Factory, not the compilation variant.
   */
  public final Provider<ContentButtonsNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider;

  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public final Provider<ButtonsRocketInteractor> mRocketInteractorProvider;

  public final Provider<ButtonsTypeDataInteractor> mButtonsTypeDataInteractorProvider;

  /**
   * The AliveRunner is resolved at get() time like the other inputs. It is the only input here
   * that none of the other three factories request.
   */
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * The parameter order sets the field order that get() later relies on. Adding a dependency means
   * changing the parameters, the fields and the argument list together.
   */
  public ContentButtonsBlockInteractor_Factory(
      Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider,
      Provider<HomerButtonsStateInteractor> mHomerButtonsStateInteractorProvider,
      Provider<ButtonsStateInteractor> mStateInteractorProvider,
      Provider<ContentButtonsNavigationInteractor> mNavigationInteractorProvider,
      Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider,
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<ButtonsRocketInteractor> mRocketInteractorProvider,
      Provider<ButtonsTypeDataInteractor> mButtonsTypeDataInteractorProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mHomerContentCardButtonsInteractorProvider = mHomerContentCardButtonsInteractorProvider;
    this.mHomerButtonsStateInteractorProvider = mHomerButtonsStateInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mSubscribeDataInteractorProvider = mSubscribeDataInteractorProvider;
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mButtonsTypeDataInteractorProvider = mButtonsTypeDataInteractorProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public ContentButtonsBlockInteractor get() {
    // The ten providers are evaluated left to right, and an exception from any of them aborts
    // construction before the later ones run. Example: if every binding is unscoped, three calls
    // to get() yield three interactors, each with its own dependency objects.
    return new ContentButtonsBlockInteractor(mHomerContentCardButtonsInteractorProvider.get(), mHomerButtonsStateInteractorProvider.get(), mStateInteractorProvider.get(), mNavigationInteractorProvider.get(), mSubscribeDataInteractorProvider.get(), mProductOptionsDataInteractorProvider.get(), mRocketInteractorProvider.get(), mButtonsTypeDataInteractorProvider.get(), mAliveRunnerProvider.get(), contentParamsHolderProvider.get());
  }
}
