/*
 * Creates GetVideoForPlayUseCase from five providers: the Runner, the movie-details and landing
 * repositories, a MovieDetailsHelper from the presentation package, and the billing repository.
 * The constructor, or create, stores them in final fields. Each get call resolves all five in that
 * order and builds a new use case. The helper arrives through a Provider like the rest, so this
 * domain-level factory reaches the presentation layer only through that one type.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailsHelper;
import ru.valvonex.modelrepository.VersionInfoProvider.Runner;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetVideoForPlayUseCase_Factory implements Factory<GetVideoForPlayUseCase> {
  public final Provider<Runner> mRunnerProvider;

  public final Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider;

  public final Provider<LandingRepository> mLandingRepositoryProvider;

  // The only dependency here from the presentation package; it is resolved on each get call, just
  // like the repositories.
  public final Provider<MovieDetailsHelper> mMovieDetailsHelperProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public GetVideoForPlayUseCase_Factory(Provider<Runner> mRunnerProvider,
      Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<MovieDetailsHelper> mMovieDetailsHelperProvider,
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mMovieDetailsRepositoryProvider = mMovieDetailsRepositoryProvider;
    this.mLandingRepositoryProvider = mLandingRepositoryProvider;
    this.mMovieDetailsHelperProvider = mMovieDetailsHelperProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  // Argument positions are Runner, movie details, landing, helper and billing. When adding a
  // dependency, keep create, the constructor and this call in the same order, because values are
  // matched by position alone.
  @Override
  public GetVideoForPlayUseCase get() {
    return new GetVideoForPlayUseCase(mRunnerProvider.get(), mMovieDetailsRepositoryProvider.get(), mLandingRepositoryProvider.get(), mMovieDetailsHelperProvider.get(), mBillingRepositoryProvider.get());
  }

  public static GetVideoForPlayUseCase_Factory create(Provider<Runner> mRunnerProvider,
      Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<MovieDetailsHelper> mMovieDetailsHelperProvider,
      Provider<BillingRepository> mBillingRepositoryProvider) {
    return new GetVideoForPlayUseCase_Factory(mRunnerProvider, mMovieDetailsRepositoryProvider, mLandingRepositoryProvider, mMovieDetailsHelperProvider, mBillingRepositoryProvider);
  }
}
