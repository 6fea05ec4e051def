/*
 * Turns promo data into view states for the PROMO block type. The base class gets an empty
 * PromoBlockState from stateFactory. createPromoState builds one item state per PromoInfo, in
 * input order, and joins each promo with the shields and tones looked up under its object's id.
 * The caller passes the promo array and the map together, as PromoContent carries them.
 */
package ru.valvonex.client.screensimpl.audio.blocks.promo

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.audio.blocks.BaseStateInteractor
import ru.valvonex.client.utils.BeerkaShieldUtils
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.client.utils.getPromoImage
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.promo.PromoInfo
import ru.valvonex.models.screen.state.TitleImage
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState
import ru.valvonex.models.screen.state.audio.PromoBlockItemState
import ru.valvonex.models.screen.state.audio.PromoBlockState

class PromoStateInteractor @Inject constructor(
    private val resources: ResourcesWrapper
) : BaseStateInteractor<PromoBlockState>(
    BasicPageBlockType.PROMO
) {

    override fun stateFactory(): PromoBlockState = PromoBlockState()

    /**
     * One item for each promo, in order: the portrait and landscape promo images, the title (as
     * text and, when the object has one, as an image), the description, the object's duration, and
     * the first shield and the tone titles that [shieldsAndTones] holds under the object's id.
     */
    fun createPromoState(
        promoInfos: Array<PromoInfo>,
        shieldsAndTones: Map<Int, ShieldsAndTones>?,
    ): Array<PromoBlockItemState> = promoInfos.map { info ->
        val objectInfo = info.getObjectInfo()
        // The map is consulted only when the promo has object info. A missing object, a null map
        // or an absent id gives a null beerka, so mainShield stays null and tones ends up empty.
        val beerka = objectInfo?.let { shieldsAndTones?.get(it.getId()) }
        PromoBlockItemState().apply {
            imageUrl = getPromoImage(info.images, isLarge = false)
            landImageUrl = getPromoImage(info.images, isLarge = true)
            title = info.title.orEmpty()
            titleColor = info.textColor
            description = info.description.orEmpty()
            // Only the first title image is used; an empty or missing list leaves titleImage null.
            titleImage = objectInfo?.getTitleImage()?.firstOrNull()?.let { image ->
                TitleImage().apply {
                    url = image.url
                    width = image.width
                    height = image.height
                }
            }
            duration = MetaInfoUtils.getDurationForVideo(objectInfo?.getDuration(), resources)
            mainShield = beerka?.shields?.firstOrNull()?.let {
                BeerkaShieldUtils.createBeerkaShield(it, resources, null)
            }
            // Null tones and tones without a title are dropped, so [A, null, tone with null title]
            // yields just ["A"].
            tones = beerka?.tones?.mapNotNull { it?.title }?.toTypedArray() ?: emptyArray()
        }
    }.toTypedArray()
}
