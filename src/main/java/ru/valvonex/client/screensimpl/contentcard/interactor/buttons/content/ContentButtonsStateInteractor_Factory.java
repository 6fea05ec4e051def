/*
 * Produces ContentButtonsStateInteractor instances from the same four kinds of dependency the
 * compilation buttons factory uses: a content params holder, string and boolean resource wrappers
 * and the informer state interactor. The constructor stores the providers, and get() resolves them
 * for each new interactor. create and newInstance are static entry points, with and without
 * providers.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.InformerStateInteractor;
import ru.valvonex.tools.BooleanResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class ContentButtonsStateInteractor_Factory implements Factory<ContentButtonsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<InformerStateInteractor> mInformerStateInteractorProvider;

  /**
   * Unlike in the compilation variant, the boolean wrapper provider comes last in this factory's
   * parameter lists.
   */
  public final Provider<BooleanResourceWrapper> boolsProvider;

  public ContentButtonsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<InformerStateInteractor> mInformerStateInteractorProvider,
      Provider<BooleanResourceWrapper> boolsProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mStringsProvider = mStringsProvider;
    this.mInformerStateInteractorProvider = mInformerStateInteractorProvider;
    this.boolsProvider = boolsProvider;
  }

  @Override
  public ContentButtonsStateInteractor get() {
    // Resolves holder, strings, informer, then booleans, in that order; a call to get() never
    // reuses an earlier interactor.
    return newInstance(contentParamsHolderProvider.get(), mStringsProvider.get(), mInformerStateInteractorProvider.get(), boolsProvider.get());
  }

  public static ContentButtonsStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<InformerStateInteractor> mInformerStateInteractorProvider,
      Provider<BooleanResourceWrapper> boolsProvider) {
    return new ContentButtonsStateInteractor_Factory(contentParamsHolderProvider, mStringsProvider, mInformerStateInteractorProvider, boolsProvider);
  }

  /**
   * The two resource wrappers have different types, so passing them in the wrong positions is
   * caught at compile time rather than at run time.
   */
  public static ContentButtonsStateInteractor newInstance(
      ContentParamsHolder contentParamsHolder, StringResourceWrapper mStrings,
      InformerStateInteractor mInformerStateInteractor, BooleanResourceWrapper bools) {
    return new ContentButtonsStateInteractor(contentParamsHolder, mStrings, mInformerStateInteractor, bools);
  }
}
