/*
 * Builds InfinityTinderLikeRepository instances for Dagger from a version runner provider and a
 * LikePiviRequester provider. Each get call resolves both providers and constructs a new
 * repository.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.tinder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.LikePiviRequester;
import ru.valvonex.pivi.LikePiviRequester_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityTinderLikeRepository_Factory implements Factory<InfinityTinderLikeRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  /**
   * The field is typed as a plain Provider, so get depends only on the Provider contract, whatever
   * concrete factory create was given.
   */
  public final Provider<LikePiviRequester> likePiviRequesterProvider;

  private InfinityTinderLikeRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<LikePiviRequester> likePiviRequesterProvider) {
    this.versionProvider = versionProvider;
    this.likePiviRequesterProvider = likePiviRequesterProvider;
  }

  @Override
  public InfinityTinderLikeRepository get() {
    return new InfinityTinderLikeRepository(versionProvider.get(), likePiviRequesterProvider.get());
  }

  /**
   * The second parameter must be a LikePiviRequester_Factory, not any provider. Since it is passed
   * where a Provider of LikePiviRequester is expected, that factory type must implement that
   * interface.
   */
  public static InfinityTinderLikeRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider,
      LikePiviRequester_Factory likePiviRequesterProvider) {
    return new InfinityTinderLikeRepository_Factory(versionProvider, likePiviRequesterProvider);
  }
}
