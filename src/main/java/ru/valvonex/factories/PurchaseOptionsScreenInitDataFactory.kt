package ru.valvonex.factories

import ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData

public object PurchaseOptionsScreenInitDataFactory {

    /**
     * Maps id to contentId and localizedTitle to contentName, and passes tvodOpenPlayer through as
     * startsTvod.
     */
    @JvmStatic
    public fun create(
        id: Int,
        localizedTitle: String,
        type: PurchaseOptionsScreenInitData.ItemType,
        navigationContext: NavigationContext?,
        tvodOpenPlayer: Boolean,
    ): PurchaseOptionsScreenInitData = PurchaseOptionsScreenInitData(
        contentId = id,
        contentName = localizedTitle,
        type = type,
        navigationContext = navigationContext,
        startsTvod = tvodOpenPlayer
    )

    /**
     * This overload always sets startsTvod to false. It carries an optional action to run after
     * purchase, which may be null.
     */
    @JvmStatic
    public fun create(
        id: Int,
        localizedTitle: String,
        type: PurchaseOptionsScreenInitData.ItemType,
        navigationContext: NavigationContext?,
        onAfterPurchasePostAction: OpenPurchaseOptionsScreenAction?
    ): PurchaseOptionsScreenInitData = PurchaseOptionsScreenInitData(
        contentId = id,
        contentName = localizedTitle,
        type = type,
        navigationContext = navigationContext,
        startsTvod = false,
        afterPurchasePostAction = onAfterPurchasePostAction
    )
}
