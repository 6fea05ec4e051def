/*
 * Turns the promo data of a block into item states for a TV promo row, and supplies the image link
 * to prefetch for each promo. The outer class only wires the shared base interactor from the
 * generic promo parts plus two local ones. The state and prefetch parts both call the companion's
 * URL builder, so the image that is prefetched is the same one the item later shows. Each promo's
 * text color is reduced to two palette names.
 */
package ru.valvonex.pages.interactor

import androidx.compose.ui.graphics.Color
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.pages.Block
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.NewTvPromoItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.compose.blocks.NewTvPromoSizeHolder
import ru.valvonex.pages.interactor.ModernPromoPagesBlockInteractor.AuditInteractor
import ru.valvonex.pages.interactor.ModernPromoPagesBlockInteractor.Data
import ru.valvonex.pages.interactor.ModernPromoPagesBlockInteractor.NavigationInteractor
import ru.valvonex.pages.interactor.ModernPromoPagesBlockInteractor.Repository
import ru.valvonex.pages.interactor.ModernPromoPagesBlockInteractor.RocketInteractor
import ru.valvonex.pages.interactor.businesslogic.ModernPromoShieldRules
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.PromoNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.BasePrefetchPagesInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.uikit.compose.parse

/**
 * The content holder is given the promo id as each item's key. Repository, navigation, rocket and
 * audit come from the modern promo interactor; only state and prefetch are defined here.
 */
class NewTvPromoPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    appStatesGraph: AppStatesGraph,
    navigator: Navigator,
    prefetcher: Prefetcher,
    resources: ResourcesWrapper,
    perfSettingsController: PerfSettingsController
) : BasePagesBlockInteractor<Data>(
    block,
    StateInteractor(block, resources),
    SimpleContentHolder<Data>(block, perfSettingsController, { data: Data -> data.promo.id }, 30),
    Repository(versionProvider, cacheManager),
    NavigationInteractor(PromoNavigationPagesInteractor(appStatesGraph, navigator)),
    RocketInteractor(block, rocket, rocketParents, resources),
    PrefetchInteractor(prefetcher),
    AuditInteractor()
) {

    companion object {
        /**
         * Builds the sized image link from the 3840x1660 image if the promo has one, otherwise
         * from its first image, otherwise null. For base u, size S and compression level 80, the
         * result is u/S/?q=80; with level 0 it is u/S/ and has no query.
         */
        private fun getImageUrl(promo: LightPromo): String? {
            val imageFormat = "3840x1660"
            var imageUrl = promo.getImageByFormat(imageFormat)?.url

            if (imageUrl == null) {
                imageUrl = promo.images?.firstOrNull()?.url
            }

            // Only a non-null base gets the size and quality suffix, so a promo without images
            // gives null rather than a bare suffix.
            return imageUrl?.let { "$it/${NewTvPromoSizeHolder.promoViewSize}/${if (AppConfiguration.ImageSetting.imageCompressionLevelNewPromo != 0) "?q=${AppConfiguration.ImageSetting.imageCompressionLevelNewPromo}" else ""}" }
        }
    }

    class PrefetchInteractor(prefetcher: Prefetcher) :
        BasePrefetchPagesInteractor<Data>(prefetcher) {

        /**
         * The block id is not used; the link depends only on the promo.
         */
        override fun getLink(blockId: Int, obtainedData: Data): String? {
            return getImageUrl(obtainedData.promo)
        }
    }

    // Maps the loaded data to item states, using the regular and loading view types passed to the
    // base.
    internal class StateInteractor(block: Block, val mResources: ResourcesWrapper) :
        BaseStatePagesInteractor<Data>(
            block,
            RecyclerViewTypeImpl.PAGES_NEW_TV_PROMO_BLOCK,
            RecyclerViewTypeImpl.PAGES_NEW_TV_PROMO_LOADING_BLOCK
        ) {
        /**
         * One instance serves every item and every call, so its state outlives a single item.
         */
        private val promoRules = ModernPromoShieldRules(2)

        override fun setItems(data: Array<Data>, state: BlockState) {
            val items = data.map { data ->
                val promo = data.promo
                // The parsed value is compared with each palette entry's color value to find the
                // palette color the promo uses for its text.
                val textColor = Color.parse(promo.text_color)
                // Цвет палитры DS, совпадающий с цветом текста промо
                val matchedDsColor = DsColor.values()
                    .firstOrNull { it.color.value == textColor?.value }
                // Black text on osaka is used only when the text color matches a palette entry
                // other than sofala. When nothing matches, or when the match is sofala itself,
                // sofala is used for both names.
                val differsFromSofala = matchedDsColor != null && matchedDsColor.name != "sofala"
                val parsedColors = ParsedColors(
                    if (differsFromSofala) "black" else "sofala",
                    if (differsFromSofala) "osaka" else "sofala"
                )

                NewTvPromoItemState().apply {
                    // The counter is reset before any shield text is built, so the count from the
                    // previous promo does not carry into this promo's date, match and other
                    // shields.
                    promoRules.shieldsCount = 0
                    id = promo.id
                    viewType = RecyclerViewTypeImpl.NEW_TV_PROMO_ITEM.viewType
                    // A restriction of 16 becomes 16+; a missing restriction leaves the rating
                    // null.
                    setAgeRatingString(promo.object_info?.restrict?.toString()?.plus("+"))
                    setImageUrl(getImageUrl(promo))
                    setTitle(promo.title)
                    // The logo link is the first title image's URL plus /x200/ and the compression
                    // string from PosterUtils. It is null when the promo has no title image.
                    setLogotypeUrl(
                        promo.object_info?.title_image?.firstOrNull()?.url?.let {
                            "$it/x200/${
                                PosterUtils.getImageCompressionLevel(
                                    true
                                )
                            }"
                        })
                    setButtonText(promo.main_action?.caption)
                    setDateShieldText(promoRules.getDateDesc(promo.object_info, mResources, false))
                    setMatchShieldText(promoRules.getMatchDesc(data.match, mResources))
                    setShieldText(promoRules.getOtherDesc(promo.object_info))
                    setSynopsis(promo.synopsis)
                    setTextColor(parsedColors.colorName)
                    setDsColorName(parsedColors.dsColorName)
                }
            }
            // The whole item array is replaced on each call, with one state per data entry in the
            // same order.
            state.items = items.toTypedArray()
        }

        /**
         * Holds the text color name and the palette color name, which setItems always chooses
         * together.
         */
        data class ParsedColors(
            val colorName: String,
            val dsColorName: String
        )
    }
}
