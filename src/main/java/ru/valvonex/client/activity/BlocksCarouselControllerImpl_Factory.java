/*
 * Creates BlocksCarouselControllerImpl objects for Dagger from four providers stored at
 * construction. Each get call takes one value from every provider and passes the values, in field
 * order, to a new controller.
 */
package ru.valvonex.client.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlocksCarouselControllerImpl_Factory implements Factory<BlocksCarouselControllerImpl> {
  public final Provider<AliveRunner> mAliveRunnerProvider;

  // Despite its name, this provider supplies a VersionInfoProvider.Runner rather than the outer
  // type.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public BlocksCarouselControllerImpl_Factory(Provider<AliveRunner> mAliveRunnerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    // Only stores the providers; none of them is called until get.
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public final BlocksCarouselControllerImpl get() {
    // Returns a new controller on each call. If a provider's get throws, the exception propagates
    // and no controller is made.
    return new BlocksCarouselControllerImpl(mAliveRunnerProvider.get(), mVersionInfoProvider.get(), mInformerControllerProvider.get(), mStringResourceWrapperProvider.get());
  }
}
