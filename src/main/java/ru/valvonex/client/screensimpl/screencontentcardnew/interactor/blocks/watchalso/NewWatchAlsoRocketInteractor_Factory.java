/*
 * Creates NewWatchAlsoRocketInteractor objects from four providers: the content card's rocket
 * interactor, the content parameter holder, the watch-also repository and a string resource
 * wrapper. Each get asks all four providers once and passes their values to a new interactor. Both
 * the navigation and the block interactor take a NewWatchAlsoRocketInteractor, so this factory
 * sits below those two sibling factories in the dependency chain. It must be created before either
 * of them can be wired.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.WatchAlsoRepository;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class NewWatchAlsoRocketInteractor_Factory implements Factory<NewWatchAlsoRocketInteractor> {
    public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    public final Provider<WatchAlsoRepository> watchAlsoRepositoryProvider;

    public final Provider<StringResourceWrapper> stringsProvider;

    // Stores the providers without checking them; a null one fails only later, inside get.
    private NewWatchAlsoRocketInteractor_Factory(
            Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
            Provider<ContentParamsHolder> contentParamsHolderProvider,
            Provider<WatchAlsoRepository> watchAlsoRepositoryProvider,
            Provider<StringResourceWrapper> stringsProvider) {
        this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
        this.contentParamsHolderProvider = contentParamsHolderProvider;
        this.watchAlsoRepositoryProvider = watchAlsoRepositoryProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public NewWatchAlsoRocketInteractor get() {
        // Providers are asked in argument order; an exception from any of them stops the build
        // before the constructor runs.
        return new NewWatchAlsoRocketInteractor(contentCardRocketInteractorProvider.get(), contentParamsHolderProvider.get(), watchAlsoRepositoryProvider.get(), stringsProvider.get());
    }

    // Each call makes a distinct factory, even when given the same providers.
    public static NewWatchAlsoRocketInteractor_Factory create(
            Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
            Provider<ContentParamsHolder> contentParamsHolderProvider,
            Provider<WatchAlsoRepository> watchAlsoRepositoryProvider,
            Provider<StringResourceWrapper> stringsProvider) {
        return new NewWatchAlsoRocketInteractor_Factory(contentCardRocketInteractorProvider, contentParamsHolderProvider, watchAlsoRepositoryProvider, stringsProvider);
    }
}
