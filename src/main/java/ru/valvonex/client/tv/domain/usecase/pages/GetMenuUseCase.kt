/*
 * Serves menu items in two ways: as a stream mapped from the menu interactor's state, and
 * synchronously by menu type.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import javax.inject.Inject
import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.tv.domain.usecase.base.UseCase

class GetMenuUseCase @Inject constructor(
    private val mMenuInteractor: MenuInteractor
) : UseCase<List<LocalMenuModel>, MenuInteractor.Params>() {

    /**
     * Unlike the other page use cases, the !! here runs at build time, so a null params throws
     * before any observable exists.
     */
    public override fun buildUseCaseObservable(params: MenuInteractor.Params?) = mMenuInteractor.menuItemsObservable(params!!)
        .map { state -> state.items }

    /**
     * The catalog and TV-plus types have dedicated item builders. Any other type takes the items
     * of the interactor's default state for that type.
     */
    public fun buildMenuItems(type: MenuTypes) : List<LocalMenuModel> {
        return when (type) {
            MenuTypes.CATALOG -> mMenuInteractor.getCatalogMenuItems()
            MenuTypes.TV_PLUS -> mMenuInteractor.getTvPlusMenuItems()
            else              -> mMenuInteractor.createDefault(MenuInteractor.Params(type)).items
        }
    }
}
