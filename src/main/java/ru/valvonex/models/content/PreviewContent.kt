/*
 * Carries the data shown for previewed content, such as titles, images, descriptions, ratings,
 * seasons and localizations, and serves it to IBackgroundHolder callers. Preview images come from
 * the preview array at a fixed 1920x1080 size, and horizontal posters come from posters at the
 * caller's size. Thumbnails are never given, so both thumbnail methods return null. Neither the
 * compilation check nor the broadcast check ever holds here.
 */
package ru.valvonex.models.content

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.promo.PromoImage
import ru.valvonex.processor.Value

/**
 * Полезная информация об "анонсируемом" контенте.
 */
class PreviewContent : BaseValue(), IBackgroundHolder {

    /**
     * Starts at -1 rather than 0 until a kind is set.
     */
    @JvmField
    @Value
    var kind = -1

    /**
     * Заголовок.
     */
    @JvmField
    @Value
    var title: String? = null

    /**
     * Изображения заголовка.
     */
    @JvmField
    @Value
    var title_image: Array<Image>? = null

    /**
     * Превью-изображения контента.
     */
    @JvmField
    @Value
    var preview: Array<Image>? = null

    /**
     * Массив постеров.
     */
    @JvmField
    @Value
    var posters: Array<Image>? = null

    /**
     * Краткое описание контента.
     */
    @JvmField
    @Value
    var short_description: String? = null

    /**
     * Жанры контента.
     */
    @JvmField
    @Value
    var genres: IntArray? = null

    /**
     * Описание контента.
     */
    @JvmField
    @Value
    var synopsis: String? = null

    /**
     * ID синопсиса.
     */
    @JvmField
    @Value
    var synopsis_id: Int? = null

    /**
     * Рейтинг ivi по 10-балльной шкале.
     */
    @JvmField
    @Value
    var ivi_rating_10 = 0f

    /**
     * Информация о релизе.
     */
    @JvmField
    @Value
    var ivi_release_info: ReleaseInfo? = null

    /**
     * Список сезонов, если таковые имеются.
     */
    @JvmField
    @Value
    var seasons: Array<LightSeasonExtraInfo>? = null

    @JvmField
    @Value
    var promo_images: Array<PromoImage>? = null

    @JvmField
    @Value
    var localizations: Array<LightDescriptorLocalization>? = null

    // универсальное поле о рейтинге контента;
    @JvmField
    @Value
    var rating: Rating? = null

    override fun isVideoFromCompilation(): Boolean {
        return false
    }

    override fun isBroadcast(): Boolean {
        return false
    }

    /**
     * Ignores previewSize and always asks IBackgroundHolder.getImageUrl for the "/1920x1080/"
     * size, passing null for the image type.
     */
    override fun getPreviewUrl(previewSize: String?): String? {
        return IBackgroundHolder.getImageUrl(
            preview,
            "/1920x1080/",
            null,
        )
    }

    /**
     * Unlike the preview, this uses the caller's size and passes ImageType.HORIZONTAL as the type.
     */
    override fun getHorizontalPosterUrl(defaultSize: String?): String? {
        return IBackgroundHolder.getImageUrl(posters, defaultSize, ImageType.HORIZONTAL)
    }

    override fun getPromoImages(): Array<PromoImage>? {
        return promo_images
    }

    override fun getThumbUrl(defaultSize: String?): String? {
        return null
    }

    /**
     * Returns the posters array itself, so changes made by the caller show here too.
     */
    override fun getPosterOriginals(): Array<Image>? {
        return posters
    }

    /**
     * No thumbnails either, as with getThumbUrl.
     */
    override fun getThumbOriginals(): Array<Image>? {
        return null
    }
}
