/*
 * Builds and refreshes the content card's actions block, which holds the watch-later, download and
 * notification items. createBlockState passes one combined block to the base class's
 * createVisibleState. Each update method passes a single state-mutating function object to
 * updateVisibleState. The function objects in the sibling files write the fields, using the icon
 * constants and createWatchLaterState from this companion.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState

@StabilityInferred(parameters = 0)
@BasePresenterScope
class ActionsStateInteractor @Inject constructor(
    @JvmField val mAppBuildConfiguration: AppBuildConfiguration,
    contentParamsHolder: ContentParamsHolder
) : BaseStateInteractor<ActionsBlockState>(PapirusBlockType.Actions, contentParamsHolder) {
    /**
     * Arguments reach CreateBlockStateLambda by position. So isWatchLater fills its second
     * parameter and becomes the watch-later checked flag, and isSubscribed lands in the last one.
     * isSubscribed also sets the notification item's checked flag.
     */
    fun createBlockState(
        isWatchLater: Boolean,
        content: ContentCardModel,
        productOptions: ProductOptions,
        isSubscribed: Boolean,
    ): ActionsBlockState = createVisibleState {
        CreateBlockStateLambda(this@ActionsStateInteractor, isWatchLater, content, productOptions, isSubscribed)(this)
        UpdateNotificationStateLambda(this@ActionsStateInteractor, isSubscribed)(this)
    }

    fun updateNotificationState(isInNotify: Boolean): ActionsBlockState =
        updateVisibleState(UpdateNotificationStateLambda(this, isInNotify))

    /**
     * UpdateWatchLaterStateLambda always makes the item visible, even if block creation had hidden
     * it.
     */
    fun updateWatchLaterState(isWatchLater: Boolean): ActionsBlockState =
        updateVisibleState(UpdateWatchLaterStateLambda(this, isWatchLater))

    companion object {
        @JvmField val UNCHECKED_FAVOURITE_ICON = SoleaTypedItem.favorite_16
        @JvmField val CHECKED_FAVOURITE_ICON = SoleaTypedItem.favoriteRemove_16
        @JvmField val UNCHECKED_NOTIFY_ICON = SoleaTypedItem.pull_16
        @JvmField val CHECKED_NOTIFY_ICON = SoleaTypedItem.pullSolid_16

        // Returns a new item on each call. For example, isChecked true gives the favoriteRemove
        // icon's nameAndSize and false gives the plain favorite icon; isInvisible is copied as
        // given.
        @JvmStatic
        fun createWatchLaterState(
            isChecked: Boolean,
            isInvisible: Boolean
        ) = WatchLaterActionItemState().also {
            it.apply {
                it.isChecked = isChecked
                iconName = if (isChecked) {
                    CHECKED_FAVOURITE_ICON
                } else {
                    UNCHECKED_FAVOURITE_ICON
                }.nameAndSize
                it.isInvisible = isInvisible
            }
        }
    }
}
