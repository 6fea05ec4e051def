/*
 * Builds image URLs for posters, promo banners, collections and detail backgrounds. Each picks one
 * image from a list by type or content_format, then appends a size segment and an optional quality
 * query. Every such URL goes through getImageCompressionLevel, which reads the configured level
 * and returns an empty string for 0. The JvmName annotation sets the Java class name of these
 * top-level functions, and the PosterUtilsKt object repeats five of them as static methods.
 */
@file:JvmName("PosterUtilsFunctions")

package ru.valvonex.client.utils

import android.text.TextUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.IBackgroundHolder
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.FavouriteContent
import ru.valvonex.models.promo.PromoImage

fun getContentPosterUrl(content: FavouriteContent?): String? {
    return getContentPosterUrl(content?.posters)
}

fun getAudioPosterUrl(image: Image?): String? {
    return getAudioPosterUrl(image?.url, null)
}

fun getContentPosterUrl(posters: Array<BaseImage>?): String? {
    posters ?: return null
    // With compression level 80 this is "/210x323/?q=80", and with level 0 it is just "/210x323/".
    val params = "/210x323/" + getImageCompressionLevel(true)
    // images are matched by type only when the first one has a type at all
    val poster = when {
        posters.isEmpty() -> null
        // If the first poster is typed and none is vertical, the result is null.
        // There is no fallback to the first poster.
        posters.firstOrNull()?.type != null -> posters.firstOrNull { ImageType.fromString(it.type) == ImageType.VERTICAL }
        else -> posters.firstOrNull()
    }
    // A missing poster or a null url returns null; otherwise the size and quality go straight
    // after the url.
    return (poster?.url ?: return null) + params
}

fun getAudioPosterUrl(posterUrl: String?, setRatio: String?): String? {
    val url = posterUrl ?: return null
    if (url.isBlank()) return null
    // A caller's setRatio is used as given, so it must carry its own slashes; the default with
    // level 80 gives url + "/184x184/?q=80".
    val ratio = setRatio ?: "/184x184/"
    return "$url$ratio${getImageCompressionLevel(true)}"
}

/**
 * Returns the first poster whose content_format equals the type's, or null for a null array or no
 * match.
 */
fun getAudioPoster(posters: Array<Image>?, type: AudioPosterType): Image? {
    posters ?: return null
    var result: Image? = null
    for (poster: Image in posters) {
        if (type.contentFormat == poster.content_format) {
            result = poster
            break
        }
    }
    return result
}

fun getImageCompressionLevel(isFirstParameter: Boolean): String {
    val compressionLevel = AppConfiguration.ImageSetting.imageCompressionLevel
    // isFirstParameter picks the query separator: level 75 gives "?q=75" as the first parameter
    // and "&q=75" after another.
    return if (compressionLevel == 0) "" else
        (if (isFirstParameter) "?" else "&") + "q=" + compressionLevel
}

fun getNewCollectionsImage(collection: LightCollectionInfo): String? {
    val images = collection.images ?: return null
    // Only this exact format is accepted; any other image gives null rather than a fallback.
    val contentImage = images.firstOrNull { it.content_format == "CollectionImage-1380x1770" } ?: return null
    val url = contentImage.path?.takeIf { it.isNotEmpty() } ?: return null
    return buildString {
        append(url)
        append("/276x354/")
        append(getImageCompressionLevel(isFirstParameter = true))
    }
}

fun getPromoImage(promoImage: Array<PromoImage>?, isLarge: Boolean): String? {
    // Each size key pairs with the source format getPromoPoster looks for: large takes the
    // 3840x1660 image and is served at 960x415.
    val sizeKey = if (isLarge) "/960x415/" else "/480x536/"
    return getPromoPoster(promoImage, isLarge)?.url?.takeIf { it.isNotEmpty() }?.let { url ->
        url + sizeKey + getImageCompressionLevel(true)
    }
}

fun getPromoPoster(promoImage: Array<PromoImage>?, isLarge: Boolean): PromoImage? {
    val formatHint = if (isLarge) "3840x1660" else "1920x2144"
    // Matches by suffix, and an image with a null content_format never matches.
    return promoImage?.find { it.content_format?.endsWith(formatHint) ?: false }
}

fun getTvMovieDetailBackground(content: IBackgroundHolder?): String? {
    if (content == null) return null
    // Non-broadcast content uses its own images; broadcasts use the tournament's first background
    // url as is, with no size or quality, and get null when the holder is not a BroadcastInfo.
    return when {
        !content.isBroadcast -> {
            if (content.isVideoFromCompilation) {
                val compilationVerticalImage =
                    content.getThumbUrl("/1920x1080/")
                        ?: content.getPreviewUrl(
                            "/1920x1080/"
                        )

                compilationVerticalImage
            } else {
                // The 2880x1620 background is preferred, with 1280x720 as the fallback; either is
                // then served at 1280x720.
                val defaultUrl = content.promoImages?.firstOrNull {
                    it.content_format == "BackgroundImage-2880x1620"
                }?.url ?: content.promoImages?.firstOrNull {
                    it.content_format == "BackgroundImage-1280x720"
                }?.url


                val defaultUrlWithImageCompression = defaultUrl?.takeIf { url ->
                    url.isNotEmpty()
                }?.let { url ->
                    url + "/1280x720/" + PosterUtils.getImageCompressionLevel(true)
                }

                defaultUrlWithImageCompression
                    ?: content.getHorizontalPosterUrl(
                        "/1280x720/" + "?blur=1" + getImageCompressionLevel(false)
                    )
            }
        }

        else -> (content as? BroadcastInfo)?.tournament?.background_images?.firstOrNull()?.url
    }
}

fun getTvMovieDetailBackgroundId(content: IBackgroundHolder?): Int? {
    if (content == null) {
        return null
    }
    // Follows the same image order as the non-broadcast, non-compilation background, but checks
    // neither flag.
    content.promoImages?.firstOrNull { it.content_format == "BackgroundImage-2880x1620" }?.id?.let { return it }
    content.promoImages?.firstOrNull { it.content_format == "BackgroundImage-1280x720" }?.id?.let { return it }

    // The horizontal original is used only when its url is non-empty.
    IBackgroundHolder.getImage(
        content.posterOriginals,
        ImageType.HORIZONTAL
    )?.let { image -> if (!TextUtils.isEmpty(image.url)) return image.id }

    return null
}

/**
 * The poster helpers under the name of the file that holds them, for callers that name it
 * (PosterUtilsKt.getAudioPoster(...)).
 */
object PosterUtilsKt {
    @JvmStatic
    fun getAudioPosterUrl(image: Image?): String? = ru.valvonex.client.utils.getAudioPosterUrl(image)

    @JvmStatic
    fun getAudioPosterUrl(posterUrl: String?, setRatio: String?): String? =
        ru.valvonex.client.utils.getAudioPosterUrl(posterUrl, setRatio)

    @JvmStatic
    fun getAudioPoster(posters: Array<Image>?, type: AudioPosterType): Image? =
        ru.valvonex.client.utils.getAudioPoster(posters, type)

    @JvmStatic
    fun getImageCompressionLevel(isFirstParameter: Boolean): String =
        ru.valvonex.client.utils.getImageCompressionLevel(isFirstParameter)

    @JvmStatic
    fun getPromoPoster(promoImage: Array<PromoImage>?, isLarge: Boolean): PromoImage? =
        ru.valvonex.client.utils.getPromoPoster(promoImage, isLarge)
}
