/*
 * Hosts one content card page in a recycler and passes every bind, lifecycle, scroll and
 * invisibility event to a fixed array of page controllers, in array order. The controllers are
 * created once, on first use. Attaching subscribes the holder's flow collection before the
 * controllers start. Detaching unsubscribes before they stop. The holder collects all of the
 * controllers' flows joined into one array.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.R

import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.ext.res
import ru.valvonex.models.screen.state.contentcard.ContentCardPageState
import ru.valvonex.screen.databinding.ContentCardPageLayoutBinding

class ContentCardPageHolder(binding: ContentCardPageLayoutBinding) :
    SubscribableScreenViewHolder<ContentCardPageLayoutBinding, ContentCardPageState>(binding) {

    /**
     * Built lazily from the holder's binding. The tablet resource and the background-colour
     * switches are read only at that moment, so an existing holder keeps the controllers it chose
     * first.
     */
    val mViewControllers by lazy {
        val binding = LayoutBinding
        arrayOf(
            if (binding.res().getBoolean(R.bool.isTwoColumnsTablet)) {
                WideTabletBlockListViewController(binding)
            } else {
                BlockListViewController(binding)
            },
            TrailerViewController(binding.trailerLayout),
            VisibilityBlocksViewController(binding),
            if (GeneralConstants.DevelopOptions.sDisableFillColorRunner ||
                !AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.CONTENT_CARD_BACKGROUND_COLOR.isOn
            ) {
                EmptyViewController(binding)
            } else {
                BackgroundColorFillViewController(binding)
            },
            MatchGuideController(binding),
        )
    }

    override fun bindState(binding: ContentCardPageLayoutBinding, state: ContentCardPageState) {
        // Each controller gets the holder's adapter position, which can be very large in the
        // looping adapter.
        mViewControllers.forEach { layoutManager -> layoutManager.bind(adapterPosition, state, bus) }
    }

    override fun onViewAttachedToWindow() {
        subscribe()
        mViewControllers.forEach(BasePageViewController<*>::onStart)
    }

    override fun onViewDetachedFromWindow() {
        unsubscribe()
        mViewControllers.forEach(BasePageViewController<*>::onStop)
    }

    override fun recycleViews(binding: ContentCardPageLayoutBinding) {
        mViewControllers.forEach(BasePageViewController<*>::recyclerViews)
    }

    override fun createCoroutineSubscriptionCallbacks(): BaseCoroutineScreen.Subscriber {
        return object : BaseCoroutineScreen.Subscriber {
            override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
                return mViewControllers
                    .map { controller -> controller.subscribeToScreenStates(session) }
                    .flatMap { array -> array.toList() }
                    .toTypedArray()
            }
        }
    }

    fun onCompletelyInvisible() {
        mViewControllers.forEach(BasePageViewController<*>::onCompletelyInvisible)
    }

    fun onScrolled(positionOffset: Float, scrolled: BasePageViewController.PageScrolledState) {
        mViewControllers.forEach { controller -> controller.onPageScrolled(positionOffset, scrolled) }
    }

    companion object
}
