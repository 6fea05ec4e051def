/*
 * Stands in for a quick-links block while it loads; unlike the other loading holders it asks to be
 * bound, so its title stub can follow the block state.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.screen.databinding.PagesQuickLinksLoadingBlockLayoutBinding
import ru.valvonex.utils.ViewUtils

class LoadingQuickLinksBlockViewHolder(layoutBinding: PagesQuickLinksLoadingBlockLayoutBinding) :
    SubscribableScreenViewHolder<PagesQuickLinksLoadingBlockLayoutBinding, BlockState>(layoutBinding) {

    override fun bindState(layoutBinding: PagesQuickLinksLoadingBlockLayoutBinding, item: BlockState) {
        // The safe call tolerates a null item; a null or empty title hides the stub, and any other
        // title shows it.
        ViewUtils.setViewVisible(layoutBinding.titleStub, !item?.title.isNullOrEmpty())
    }

    override fun createClicksCallbacks(layoutBinding: PagesQuickLinksLoadingBlockLayoutBinding) = Unit

    override fun recycleViews(layoutBinding: PagesQuickLinksLoadingBlockLayoutBinding) = Unit

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

    /**
     * True so bindState runs and updates the title stub.
     */
    override fun needBind() = true
}
