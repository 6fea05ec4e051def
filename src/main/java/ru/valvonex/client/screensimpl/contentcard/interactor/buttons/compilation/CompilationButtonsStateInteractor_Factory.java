/*
 * Builds CompilationButtonsStateInteractor instances from a content params holder, boolean and
 * string resource wrappers and the informer state interactor. Providers are captured once in the
 * constructor, and get() resolves them and forwards the values to newInstance. create is a static
 * alias for the constructor, used by injection wiring.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.InformerStateInteractor;
import ru.valvonex.tools.BooleanResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class CompilationButtonsStateInteractor_Factory implements Factory<CompilationButtonsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<BooleanResourceWrapper> boolsProvider;

  /**
   * Whether compilation buttons share an InformerStateInteractor with other interactors depends on
   * what this provider returns, since get() asks it again on every call.
   */
  public final Provider<InformerStateInteractor> mInformerStateInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public CompilationButtonsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<BooleanResourceWrapper> boolsProvider,
      Provider<InformerStateInteractor> mInformerStateInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.boolsProvider = boolsProvider;
    this.mInformerStateInteractorProvider = mInformerStateInteractorProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public CompilationButtonsStateInteractor get() {
    // The order here is holder, booleans, informer, strings, which differs from the content
    // buttons factory; each position has to line up with this constructor's parameters.
    return newInstance(contentParamsHolderProvider.get(), boolsProvider.get(), mInformerStateInteractorProvider.get(), mStringsProvider.get());
  }

  public static CompilationButtonsStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<BooleanResourceWrapper> boolsProvider,
      Provider<InformerStateInteractor> mInformerStateInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    return new CompilationButtonsStateInteractor_Factory(contentParamsHolderProvider, boolsProvider, mInformerStateInteractorProvider, mStringsProvider);
  }

  /**
   * Passes all four values straight into the constructor in the same order without checks, so null
   * arguments reach the interactor unchanged.
   */
  public static CompilationButtonsStateInteractor newInstance(
      ContentParamsHolder contentParamsHolder, BooleanResourceWrapper bools,
      InformerStateInteractor mInformerStateInteractor, StringResourceWrapper mStrings) {
    return new CompilationButtonsStateInteractor(contentParamsHolder, bools, mInformerStateInteractor, mStrings);
  }
}
