/*
 * Provides the blocks screen presenter by taking a BlocksPresenterImpl from the injected provider
 * and passing it through the module's static binding method, which returns it as a
 * BlocksPresenter. Each get repeats this, so any reuse of one instance depends on the provider
 * supplied.
 */
package ru.valvonex.client.tv.di.block;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.block.BlocksPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.block.BlocksPresenterImpl;

/**
 * Provides {@link BlocksPresenter}
 *
 * @see Factory
 */
public final class BlocksModule_ProvideBlocksPresenterFactory implements Factory<BlocksPresenter> {
  private final BlocksModule module;

  private final Provider<BlocksPresenterImpl> blocksPresenterProvider;

  public BlocksModule_ProvideBlocksPresenterFactory(BlocksModule module, Provider<BlocksPresenterImpl> blocksPresenterProvider) {
    this.module = module;
    this.blocksPresenterProvider = blocksPresenterProvider;
  }

  @Override
  public BlocksPresenter get() {
    // A null from the implementation provider surfaces here as a NullPointerException with this
    // message, not later in the fragment.
    return Preconditions.checkNotNull(
        BlocksModule.provideBlocksPresenter(blocksPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
