/*
 * Builds purchase-options init data from an item's id, title, type and navigation context. Two
 * static overloads each create a fresh PurchaseOptionsScreenInitData and fill it in an apply
 * block. They differ only in the last argument: the first takes a flag copied into startsTvod, and
 * the second takes an action stored as afterPurchasePostAction.
 */
package ru.valvonex.factories

import ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData

public object PurchaseOptionsScreenInitDataFactory {

    /**
     * Maps id to itemId, localizedTitle to itemTitle and type to itemType, and passes tvodOpenPlayer through as
     * startsTvod.
     */
    @JvmStatic
    public fun create(
        id: Int,
        localizedTitle: String,
        type: PurchaseOptionsScreenInitData.ItemType,
        navigationContext: NavigationContext?,
        tvodOpenPlayer: Boolean,
    ): PurchaseOptionsScreenInitData = PurchaseOptionsScreenInitData().apply {
        itemId = id
        itemTitle = localizedTitle
        itemType = type
        // The explicit this is needed because the parameter shadows the property of the same name.
        this.navigationContext = navigationContext
        startsTvod = tvodOpenPlayer
    }

    @JvmStatic
    public fun create(
        id: Int,
        localizedTitle: String,
        type: PurchaseOptionsScreenInitData.ItemType,
        navigationContext: NavigationContext?,
        onAfterPurchasePostAction: OpenPurchaseOptionsScreenAction?
    ): PurchaseOptionsScreenInitData = PurchaseOptionsScreenInitData().apply {
        itemId = id
        itemTitle = localizedTitle
        itemType = type
        this.navigationContext = navigationContext
        // This overload never sets startsTvod to true, and a null action is stored as given.
        startsTvod = false
        afterPurchasePostAction = onAfterPurchasePostAction
    }
}
