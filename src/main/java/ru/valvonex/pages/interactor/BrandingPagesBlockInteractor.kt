/*
 * Drives a single branding banner block that shows one image and has no item list. The state
 * builder takes the image from the block's first branding entry, and clicking the block opens that
 * entry's link. The audit part reports that entry's pixel and click audits, and the rocket part
 * reports nothing. The three null arguments fill the slots that other interactors use for a
 * content holder, a repository and a prefetcher.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.audit.BaseSingleAuditPagesInteractor
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.utils.ScreenUtils

class BrandingPagesBlockInteractor(
        block: Block,
        rocketParents: RocketParents,
        rocket: Rocket,
        navigator: Navigator,
        resources: ResourcesWrapper
) : BasePagesBlockInteractor<Any>(
        block,
        StateInteractor(block, resources),
        null,
        null,
        NavigationInteractor(block, navigator),
        RocketInteractor(block, rocket, rocketParents),
        null,
        AuditInteractor(block)
) {

    class StateInteractor(
            mBlock: Block,
            val mResources: ResourcesWrapper
    ) : BaseStatePagesInteractor<Any>(
            mBlock,
            RecyclerViewTypeImpl.MODERN_PAGES_BRANDING_BLOCK,
            RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK
    ) {

        /**
         * Only the first branding entry is used. The variant passed to getImageUrl is 1 on windows
         * at least 600dp wide and 0 otherwise. When there is no entry or no url, the block falls
         * back to the empty state instead of the base state.
         */
        override fun setWithoutData(): BlockState {
            val branding = mBlock.branding?.firstOrNull()
            val withFilms = if (ScreenUtils.isWindowWidth600dp(mResources)) 1 else 0
            val imageUrl = branding?.getImageUrl(withFilms)?.let {
                it + PosterUtils.getImageCompressionLevel(true)
            }
            return if (imageUrl == null) {
                setEmpty()
            } else {
                // The base no-data state is kept, and only its imageUrl is set, with the
                // compression level already appended.
                super.setWithoutData().apply { this.imageUrl = imageUrl }
            }
        }
    }

    class RocketInteractor(block: Block, rocket: Rocket, rocketParents: RocketParents) :
            BaseRocketPagesBlockInteractor<Any>(block, rocket, rocketParents) {

        override fun getRocketItemInitiator(position: Int, data: Any?): RocketUIElement? = null
    }

    class NavigationInteractor(val mBlock: Block, val mNavigator: Navigator) :
            BaseNavigationPagesInteractor<Any>() {

        /**
         * Branding has no items, so item clicks do nothing.
         */
        override fun forItemClick(contentHolder: ContentHolder<*>, position: Int) { }

        /**
         * Clicking the block opens the first branding entry's link with audit. If there is no
         * entry or no link, nothing happens.
         */
        override fun forBlock() {
            mBlock.branding?.firstOrNull()?.apply {
                this.link?.let { mNavigator.openLinkWithAudit(it, true) }
            }
        }
    }

    class AuditInteractor(val mBlock: Block) :
            BaseSingleAuditPagesInteractor<Any>() {

        override fun getBlockPxAudit(): Array<String>? =
                mBlock.branding?.firstOrNull()?.px_audit

        override fun getBlockClickAudit(): Array<String>? =
                mBlock.branding?.firstOrNull()?.click_audit

        /**
         * Audits come only from the block level, so items report none.
         */
        override fun getItemClickAudit(item: Any?): Array<String>? = null

        override fun getItemPxAudit(item: Any?): Array<String>? = null
    }
}
