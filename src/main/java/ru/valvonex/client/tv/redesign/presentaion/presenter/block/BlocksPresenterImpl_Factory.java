/*
 * Creates BlocksPresenterImpl for Dagger by holding one javax.inject Provider per dependency and
 * resolving them only when get() is called. The constructor only stores the twenty-one providers
 * and builds no dependency. Each get() call then builds a new presenter from whatever the
 * providers return at that moment. Two of the providers each fill two constructor arguments, so
 * the promo and filters use cases are requested twice per presenter. The three Integer providers
 * carry the page type, the column width and the category id.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.block;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.blocks.GetBlocksUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetBundlesUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetCategoriesUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetFavoritesUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetFiltersUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetMenuUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetPersonsUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetPromoUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.GetUnfinishedUseCase;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCaseFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class BlocksPresenterImpl_Factory implements Factory<BlocksPresenterImpl> {
    /**
     * Providers are kept in the order of the presenter's constructor parameters. Every field is
     * final and is set once in the constructor.
     */
    private final Provider<Navigator> navigatorProvider;

    private final Provider<DialogsController> dialogsControllerProvider;

    private final Provider<UserController> userControllerProvider;

    private final Provider<StringResourceWrapper> resourcesWrapperProvider;

    private final Provider<Rocket> rocketProvider;

    private final Provider<AppStatesGraph> appStatesGraphProvider;

    private final Provider<AbTestsManager> abTestManagerProvider;

    private final Provider<ScreenResultProvider> screenResultProvider;

    private final Provider<GetBlocksUseCase> blocksUseCaseProvider;

    private final Provider<GetMenuUseCase> menuUseCaseProvider;

    /**
     * Supplies both promo-related constructor arguments. get() calls it twice, so whether the two
     * arguments share one instance depends on how this provider is scoped.
     */
    private final Provider<GetPromoUseCase> miniPromoUseCaseAndPromoUseCaseProvider;

    private final Provider<GetUnfinishedUseCase> continueWatchUseCaseProvider;

    private final Provider<GetFavoritesUseCase> favoritesUseCaseProvider;

    private final Provider<GetCategoriesUseCase> categoriesUseCaseProvider;

    /**
     * Like the promo provider, this one fills two adjacent constructor arguments through two
     * separate get() calls.
     */
    private final Provider<GetFiltersUseCase> popularFiltersUseCaseAndUserFiltersUseCaseProvider;

    private final Provider<GetPersonsUseCase> personsUseCaseProvider;

    private final Provider<GetBundlesUseCase> getBundlesUseCaseProvider;

    private final Provider<CollectionUseCaseFactory> collectionUseCaseFactoryProvider;

    /**
     * The three Integer providers differ only by field, so they must be passed in the order page
     * type, column width, category id; their types alone cannot tell them apart.
     */
    private final Provider<Integer> pageTypeProvider;

    private final Provider<Integer> columnWidthProvider;

    private final Provider<Integer> categoryIdProvider;

    /**
     * Builds a new presenter on every call and resolves each provider once, except the promo and
     * filters providers, which are resolved twice.
     */
    @Override
    public BlocksPresenterImpl get() {
        // Arguments are resolved left to right in the order the presenter constructor expects.
        // Swapping two arguments of the same type, such as the Integer ones, would still compile
        // but would swap their meaning.
        return new BlocksPresenterImpl(navigatorProvider.get(), dialogsControllerProvider.get(), userControllerProvider.get(), resourcesWrapperProvider.get(), rocketProvider.get(), appStatesGraphProvider.get(), abTestManagerProvider.get(), screenResultProvider.get(), blocksUseCaseProvider.get(), menuUseCaseProvider.get(), miniPromoUseCaseAndPromoUseCaseProvider.get(), miniPromoUseCaseAndPromoUseCaseProvider.get(), continueWatchUseCaseProvider.get(), favoritesUseCaseProvider.get(), categoriesUseCaseProvider.get(), popularFiltersUseCaseAndUserFiltersUseCaseProvider.get(), popularFiltersUseCaseAndUserFiltersUseCaseProvider.get(), personsUseCaseProvider.get(), getBundlesUseCaseProvider.get(), collectionUseCaseFactoryProvider.get(), pageTypeProvider.get(), columnWidthProvider.get(), categoryIdProvider.get());
    }

    /**
     * Stores the providers unresolved, so creating the factory triggers no dependency
     * construction.
     */
    public BlocksPresenterImpl_Factory(Provider<Navigator> navigatorProvider, Provider<DialogsController> dialogsControllerProvider, Provider<UserController> userControllerProvider, Provider<StringResourceWrapper> resourcesWrapperProvider, Provider<Rocket> rocketProvider, Provider<AppStatesGraph> appStatesGraphProvider, Provider<AbTestsManager> abTestManagerProvider, Provider<ScreenResultProvider> screenResultProvider, Provider<GetBlocksUseCase> blocksUseCaseProvider, Provider<GetMenuUseCase> menuUseCaseProvider, Provider<GetPromoUseCase> miniPromoUseCaseAndPromoUseCaseProvider, Provider<GetUnfinishedUseCase> continueWatchUseCaseProvider, Provider<GetFavoritesUseCase> favoritesUseCaseProvider, Provider<GetCategoriesUseCase> categoriesUseCaseProvider, Provider<GetFiltersUseCase> popularFiltersUseCaseAndUserFiltersUseCaseProvider, Provider<GetPersonsUseCase> personsUseCaseProvider, Provider<GetBundlesUseCase> getBundlesUseCaseProvider, Provider<CollectionUseCaseFactory> collectionUseCaseFactoryProvider, Provider<Integer> pageTypeProvider, Provider<Integer> columnWidthProvider, Provider<Integer> categoryIdProvider) {

        this.navigatorProvider = navigatorProvider;
        this.dialogsControllerProvider = dialogsControllerProvider;
        this.userControllerProvider = userControllerProvider;
        this.resourcesWrapperProvider = resourcesWrapperProvider;
        this.rocketProvider = rocketProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.abTestManagerProvider = abTestManagerProvider;
        this.screenResultProvider = screenResultProvider;
        this.blocksUseCaseProvider = blocksUseCaseProvider;
        this.menuUseCaseProvider = menuUseCaseProvider;
        this.miniPromoUseCaseAndPromoUseCaseProvider = miniPromoUseCaseAndPromoUseCaseProvider;
        this.continueWatchUseCaseProvider = continueWatchUseCaseProvider;
        this.favoritesUseCaseProvider = favoritesUseCaseProvider;
        this.categoriesUseCaseProvider = categoriesUseCaseProvider;
        this.popularFiltersUseCaseAndUserFiltersUseCaseProvider = popularFiltersUseCaseAndUserFiltersUseCaseProvider;
        this.personsUseCaseProvider = personsUseCaseProvider;
        this.getBundlesUseCaseProvider = getBundlesUseCaseProvider;
        this.collectionUseCaseFactoryProvider = collectionUseCaseFactoryProvider;
        this.pageTypeProvider = pageTypeProvider;
        this.columnWidthProvider = columnWidthProvider;
        this.categoryIdProvider = categoryIdProvider;
    }
}
