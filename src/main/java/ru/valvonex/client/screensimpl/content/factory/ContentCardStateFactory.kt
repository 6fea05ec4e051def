/*
 * Builds the card header state for a content item: title, promo background, poster, and the
 * future-fake, preorder and badge values. create also records the real-quality tooltip flag, while
 * createForFading instead extends the title with the last season's label. Both use
 * findBackgroundPromoImageUrl and run the same consistency assertion on the serial flag.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.IContent
import ru.valvonex.models.promo.PromoImage
import ru.valvonex.models.screen.state.ContentCardState
import ru.valvonex.screencontent.R
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

object ContentCardStateFactory {

    @JvmStatic
    fun create(
        content: IContent,
        isSerial: Boolean,
        isRealQualityTooltipClicked: Boolean
    ) =
        ContentCardState()
            .apply {
                title = content.title
                backgroundUrl = findBackgroundPromoImageUrl(content.promoImages)
                posterUrl = PosterUtils.getContentPosterUrl(content)
                isFutureFake = content.isFutureFake()
                isPreorderable = content.isPreorderable
                partnerBadge = content.badgeName
                this.isRealQualityTooltipClicked = isRealQualityTooltipClicked
                this.isSerial = isSerial
                // Asserts against a card marked serial whose content is a standalone video not
                // taken from a compilation.
                Assert.assertFalse(
                    "Content has serial category(15) and kind == KIND_MOVIE(1). You must write to #content in Slack! ContentId = ${content.id}",
                    isSerial && content.isVideo && !content.isVideoFromCompilation
                )
            }

    @JvmStatic
    fun createForFading(
        content: IContent,
        isSerial: Boolean,
        stringResourceWrapper: StringResourceWrapper
    ) =
        ContentCardState()
            .apply {
                // The plain title is set first and is replaced below only when a last season entry
                // exists.
                title = content.title
                if (content.hasSeasons()) {
                    val seasons = content.seasons
                    val seasonsCount = content.seasonsCount
                    // Indexes by seasonsCount, so with 3 seasons it reads index 2; that entry
                    // itself may be null, which the check below handles.
                    val season = seasons[seasonsCount - 1]

                    if (season != null) {
                        val seasonTitle = season.title
                        // An empty season title falls back to the numbered fading-season label.
                        // Either label then goes into the fading title format together with the
                        // content title.
                        val title = if (StringUtils.isEmpty(seasonTitle)) {
                            stringResourceWrapper.getString(
                                R.string.fading_season,
                                season.number
                            )
                        } else {
                            seasonTitle
                        }
                        this.title = stringResourceWrapper.getString(
                            R.string.fading_title,
                            content.title,
                            title
                        )
                    }
                }

                backgroundUrl = findBackgroundPromoImageUrl(content.promoImages)
                posterUrl = PosterUtils.getContentPosterUrl(content)
                isFutureFake = content.isFutureFake()
                isPreorderable = content.isPreorderable
                partnerBadge = content.badgeName
                this.isSerial = isSerial
                Assert.assertFalse(
                    "Content has serial category(15) and kind == KIND_MOVIE(1). You must write to #content in Slack! ContentId = ${content.id}",
                    isSerial && content.isVideo && !content.isVideoFromCompilation
                )
            }

    /**
     * Returns the URL of the first image whose content_format contains the substring
     * BackgroundImage, or null when the array is null or no image matches.
     */
    @JvmStatic
    fun findBackgroundPromoImageUrl(images: Array<PromoImage>?): String? {
        if (images == null) return null
        var result: PromoImage? = null
        for (promoImage in images) {
            if (promoImage.content_format.contains("BackgroundImage")) {
                result = promoImage
                break
            }
        }
        return result?.url
    }

}
