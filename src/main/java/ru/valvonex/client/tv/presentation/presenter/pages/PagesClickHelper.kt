/*
 * Turns clicks and long presses on page items into navigation, dialogs or MapiActionEvents posted
 * to the app states graph. A long press resolves the item to an IContent, opens the recommendation
 * settings dialog, marks the context tooltip as used and dismisses the long-tap guide. A click
 * branches on the item's runtime type to pick a navigator call. A promo, broadcast or landing
 * button that carries an action posts that action as an event instead of opening a screen. Menu
 * items route through onMenuClicked by id. The class holds no state beyond its injected
 * collaborators.
 */
package ru.valvonex.client.tv.presentation.presenter.pages

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.model.LocalLandingButtonsModel
import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.model.LocalPromoModel
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.tv.presentation.model.common.LocalActionModel
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalEmptyResultsModel
import ru.valvonex.client.tv.presentation.model.common.LocalGenreModel
import ru.valvonex.client.tv.presentation.model.common.LocalLastWatchedModel
import ru.valvonex.client.tv.presentation.model.common.LocalMiniPromoModel
import ru.valvonex.client.tv.presentation.model.common.LocalQuickLinkModel
import ru.valvonex.client.tv.presentation.model.common.LocalShowAllModel
import ru.valvonex.client.tv.presentation.model.common.LocalUpcomingModel
import ru.valvonex.client.tv.presentation.model.common.LocalWatchHistoryModel
import ru.valvonex.client.tv.presentation.model.common.LocalWatchLaterModel
import ru.valvonex.client.tv.ui.utils.LongTapGuideController
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.Filter
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.Video
import ru.valvonex.models.promo.Promo
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.tv.TvChannel

@StabilityInferred(parameters = 1)
class PagesClickHelper @Inject constructor(
    private val mNavigator: Navigator,
    private val mScreenResultProvider: ScreenResultProvider,
    private val mAppStatesGraph: AppStatesGraph,
    private val mDialogNavigator: DialogNavigator,
    private val mLongTapGuideController: LongTapGuideController,
    private val mSubscriptionController: SubscriptionController
) {

    /**
     * The dialog opens only for last-watched, watch-later and watch-history wrappers,
     * LocalContent, or a bare Content. A null item or any other type does nothing, so the tooltip
     * preference and the guide stay untouched.
     */
    fun onLongItemClicked(localModel: Any?) {
        val target = localModel ?: return
        with(target) {
            // Each wrapper's model is cast to IContent, and a model of another type throws
            // ClassCastException. LocalContent's content is marked local before the dialog
            // receives it.
            val content = when (this) {
                is LocalLastWatchedModel -> model as IContent
                is LocalWatchLaterModel -> model as IContent
                is LocalWatchHistoryModel -> model as IContent
                is LocalContent -> (model as IContent).apply { setIsLocalContent() }
                is Content -> this as IContent
                else -> null
            }

            content?.also {
                mDialogNavigator.showRecommendationSettingsDialog(it)
                // Storing 1 under pref_context_tooltip records the long-tap tip as used. The guide
                // is dismissed only after the dialog has been requested.
                mLongTapGuideController.mPreferencesManager.put(1, "pref_context_tooltip")
                mLongTapGuideController.dismiss()
            }
        }
    }

    /**
     * Resolves content the same way as the one-argument overload. Here the dialog reports back
     * through dialogResultListener.
     */
    fun onLongItemClicked(
        localModel: Any?,
        dialogResultListener: DialogNavigator.DialogResultListener
    ) {
        val target = localModel ?: return
        with(target) {
            val content = when (this) {
                is LocalLastWatchedModel -> model as IContent
                is LocalWatchLaterModel -> model as IContent
                is LocalWatchHistoryModel -> model as IContent
                is LocalContent -> (model as IContent).apply { setIsLocalContent() }
                is Content -> this
                else -> null
            }

            content?.also {
                mDialogNavigator.showRecommendationSettingsDialog(it, dialogResultListener)
                mLongTapGuideController.mPreferencesManager.put(1, "pref_context_tooltip")
                mLongTapGuideController.dismiss()
            }
        }
    }

    /**
     * A promo with a mainAction posts that action and its params as an event and returns.
     * Otherwise the checks run in order: content or compilation, season, collection, then object
     * id 22. A null promo, or one that matches none of them, does nothing. Screens open through
     * the navigator argument, not the injected one.
     */
    fun handlePromoClick(promo: Promo?, navigator: Navigator) {
        promo?.apply {
            if (mainAction != null) {
                val event = MapiActionEvent(
                    MapiActionEventData(
                        this.mainAction?.action,
                        this.mainAction?.action_params
                    )
                )

                mAppStatesGraph.notifyEvent(event)
                return
            }

            if (this.isContentOrCompilation()) {
                navigator.showContentScreen(objectInfoUserListContent)
            } else if (isSeason()) {
                val content = this.objectInfoUserListContent
                // The promo's season number is written onto its content so the content screen
                // opens on that season. A null content skips the write and is still passed on.
                content?.season = seasonNumber
                navigator.showContentScreen(content)
            } else if (isCollection()) {
                val collection = objectInfoCollectionInfo
                // A purchasable collection opens the bundle screen by its id. A null or
                // non-purchasable collection goes to the collection screen, even when it is null.
                if (collection != null && collection.purchasable) {
                    navigator.showBundleScreen(collection.id)
                } else {
                    navigator.showCollectionScreen(collection)
                }
            } else if (objectId == 22) {
                // object id 22 leads to the TV channels list
                navigator.showTvChannelsScreen()
            }
        }

    }

    /**
     * The type checks run in a fixed order and trigger at most one action. A null item or an
     * unmatched type does nothing. category is used only to build the genre and quick-link
     * filters.
     */
    fun onItemClicked(category: Int, clickedObject: Any?) {
        val target = clickedObject ?: return
        with(target) {
            if (this is LocalMenuModel) {
                onMenuClicked(this)
            } else if (this is LocalPromoModel) {
                handlePromoClick(model as Promo, mNavigator)
            } else if (this is LocalMiniPromoModel) {
                handlePromoClick(model as Promo, mNavigator)
            } else if (this is LocalLastWatchedModel) {
                // Last-watched holds a Video that plays directly. Watch-history holds content,
                // which is wrapped in a new Video before playing.
                mNavigator.playVideo(model as Video)
            } else if (this is LocalWatchLaterModel) {
                mNavigator.showContentScreen(model as IContent)
            } else if (this is LocalWatchHistoryModel) {
                mNavigator.playVideo(Video(model as IContent))
            } else if (this is LocalContent) {
                mNavigator.showContentScreen(model as IContent)
            } else if (this is Content) {
                mNavigator.showContentScreen(this as IContent)
            } else if (this is LocalShowAllModel) {
                mNavigator.showCollectionScreen(model as CollectionInfo)
            } else if (this is LocalActionModel) {
                // The landing opens in the pages navigation context with the promoted subscription
                // id, or the default one when nothing is promoted.
                val data = LandingInitData.create(NavigationContext.LANDING_FROM_PAGES)
                data.subscriptionId = mSubscriptionController.getPromotedOrDefaultSubscriptionId()
                mNavigator.showLanding(data)
            } else if (this is LocalGenreModel) {
                // For example, category 14 with mGenreID 5 gives a Filter with category 14 and
                // genre [5].
                val genreFilter = Filter().apply {
                    this.category = category
                    this.genre = intArrayOf(mGenreID)
                }
                mNavigator.showGenreFragment(genreFilter)
            } else if (this is CollectionInfo) {
                mNavigator.showBundleScreen(id)
            } else if (this is Person) {
                mNavigator.showPersonScreen(this)
            } else if (this is LocalEmptyResultsModel) {
                // The TV_NEW_SEARCH result is set to true before the current fragment closes.
                mScreenResultProvider.setScreenResult(ScreenResultKeys.TV_NEW_SEARCH, true)
                mNavigator.closeCurrentFragment()
            } else if (this is TvChannel) {
                mNavigator.showTvChannelPlayer(this)
            } else if (this is BroadcastInfo) {
                // A broadcast with a main action posts that action as an event. Without one, its
                // detail screen opens.
                val action = main_action
                if (action != null)
                    mAppStatesGraph.notifyEvent(
                        MapiActionEvent(
                            MapiActionEventData(
                                action.action,
                                action.action_params
                            )
                        )
                    )
                else
                    mNavigator.showBroadcastDetailScreen(this)
            } else if (this is LocalQuickLinkModel) {
                val collection = model as CollectionInfo
                // Id 0 opens the filters with only the category set. Any other id opens that
                // collection.
                if (collection.id == 0) {
                    val genreFilter = Filter().apply {
                        this.category = category
                    }
                    mNavigator.showFiltersFragmentOrScreen(genreFilter)
                } else {
                    mNavigator.showCollection(collection)
                }
            } else if (this is LocalUpcomingModel) {
                mNavigator.showContentScreen(model as IContent)
            } else if (this is LocalLandingButtonsModel) {
                // A null button still posts an event, with both action and params null.
                mAppStatesGraph.notifyEvent(MapiActionEvent(
                    MapiActionEventData(button?.action, button?.actionParams)))
            }

            return@with
        }
    }

    /**
     * Maps the menu id to a top-level screen, and the profile screen opens with a null argument. A
     * null model or any other id does nothing.
     */
    fun onMenuClicked(localMenuModel: LocalMenuModel?) {
        localMenuModel?.apply {
            when (this.id) {
                MenuTypes.MY_IVI -> mNavigator.showMainPage()
                MenuTypes.CATALOG -> mNavigator.showCatalogScreen()
                MenuTypes.SEARCH -> mNavigator.showSearchScreen()
                MenuTypes.TV_PLUS -> mNavigator.showTvPlusScreen()
                MenuTypes.PROFILE -> mNavigator.showProfileScreen(null)
                else -> Unit
            }
        }
    }
}
