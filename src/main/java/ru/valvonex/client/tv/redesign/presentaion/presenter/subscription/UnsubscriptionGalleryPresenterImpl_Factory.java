/*
 * Creates UnsubscriptionGalleryPresenterImpl for Dagger. It holds one Provider for each
 * constructor dependency. On each get call it asks every provider for an instance and passes the
 * six results to the package-private constructor, which is reachable because the factory is in the
 * same package. Each call returns a new presenter.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class UnsubscriptionGalleryPresenterImpl_Factory implements Factory<UnsubscriptionGalleryPresenterImpl> {
    
    /**
     * Providers are stored unresolved, so no dependency is fetched until get runs.
     */
    private final Provider<AbTestsManager> abTestsManagerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<DialogNavigator> dialogNavigatorProvider;
    private final Provider<StringResourceWrapper> resourcesProvider;
    private final Provider<Rocket> rocketProvider;
    private final Provider<CollectionUseCase> collectionUseCaseProvider;

    public UnsubscriptionGalleryPresenterImpl_Factory(final Provider<AbTestsManager> abTestsManagerProvider,
                                                      final Provider<Navigator> navigatorProvider,
                                                      final Provider<DialogNavigator> dialogNavigatorProvider,
                                                      final Provider<StringResourceWrapper> resourcesProvider,
                                                      final Provider<Rocket> rocketProvider,
                                                      final Provider<CollectionUseCase> collectionUseCaseProvider) {
        this.abTestsManagerProvider = abTestsManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.dialogNavigatorProvider = dialogNavigatorProvider;
        this.resourcesProvider = resourcesProvider;
        this.rocketProvider = rocketProvider;
        this.collectionUseCaseProvider = collectionUseCaseProvider;
    }

    @Override
    public UnsubscriptionGalleryPresenterImpl get() {
        // Arguments follow the constructor's parameter order: A/B tests, navigator, dialog
        // navigator, resources, analytics, then the collection use case. Each provider is asked
        // once per presenter.
        return new UnsubscriptionGalleryPresenterImpl(
                abTestsManagerProvider.get(),
                navigatorProvider.get(),
                dialogNavigatorProvider.get(),
                resourcesProvider.get(),
                rocketProvider.get(),
                collectionUseCaseProvider.get());
    }
}
