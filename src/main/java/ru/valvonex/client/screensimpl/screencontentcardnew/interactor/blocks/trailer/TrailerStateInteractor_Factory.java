/*
 * Builds a TrailerStateInteractor on each get() from the content params holder plus two state
 * interactors from the contentcard trailer package: the content shield one and the trailer tech
 * shields one. TrailerBlockInteractor_Factory consumes the result through its state provider. The
 * private constructor means create is the only way to make this factory.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentShieldStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerTechShieldsStateInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrailerStateInteractor_Factory implements Factory<TrailerStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;
  public final Provider<ContentShieldStateInteractor> contentShieldStateInteractorProvider;
  public final Provider<TrailerTechShieldsStateInteractor> trailerTechShieldsStateInteractorProvider;

  /**
   * The three parameter types differ, so a misordered call to this constructor would not compile.
   */
  private TrailerStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider, Provider<ContentShieldStateInteractor> contentShieldStateInteractorProvider, Provider<TrailerTechShieldsStateInteractor> trailerTechShieldsStateInteractorProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.contentShieldStateInteractorProvider = contentShieldStateInteractorProvider;
    this.trailerTechShieldsStateInteractorProvider = trailerTechShieldsStateInteractorProvider;
  }

  @Override
  public TrailerStateInteractor get() {
    // Each call asks all three providers again, left to right, so this factory reuses no state
    // interactor between calls. A failure in any provider propagates to the caller.
    return new TrailerStateInteractor(contentParamsHolderProvider.get(), contentShieldStateInteractorProvider.get(), trailerTechShieldsStateInteractorProvider.get());
  }

  public static TrailerStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ContentShieldStateInteractor> contentShieldStateInteractorProvider,
      Provider<TrailerTechShieldsStateInteractor> trailerTechShieldsStateInteractorProvider) {
    return new TrailerStateInteractor_Factory(contentParamsHolderProvider, contentShieldStateInteractorProvider, trailerTechShieldsStateInteractorProvider);
  }
}
