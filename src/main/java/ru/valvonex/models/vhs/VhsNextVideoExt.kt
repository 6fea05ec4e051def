/*
 * Converts a next-video entry into the player's Video model by copying fields from its
 * object_info, including nested video, episode, compilation and localization info, and turns its
 * posters into Images through toImage. Element lists are mapped in order with their length kept,
 * and a null source element becomes a null array element. The purchased flag is the only field
 * read from the main control rather than object_info.
 */
package ru.valvonex.models.vhs

import ru.valvonex.models.Property
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.content.Lang
import ru.valvonex.models.content.LocalizationType
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.promo.PromoImage

/**
 * Builds the player Video for a next-video entry from its object_info and main control. With no
 * object_info the result is null.
 */
fun VhsNextVideo.toVideo(): Video? {
    // Despite its name, this holds controls.main, not object_info; it is read only for the
    // purchased flag at the end.
    val objectInfo = controls?.main
    return object_info?.let { noi ->
        Video().apply {
            id = noi.id
            kind = noi.kind
            title = noi.title
            synopsis = noi.synopsis
            short_description = noi.short_description
            genres = noi.genres
            // A missing rating becomes 0f.
            ivi_rating_10 = noi.ivi_rating_10 ?: 0f
            ivi_release_date = noi.release_date

            rating = Rating().apply {
                ready = noi.rating
            }

            // The resulting array keeps the source's order and length, and each null property
            // value stays null in it.
            properties = noi.property_values.map { p ->
                p?.let {
                    Property().apply {
                        property_id = it.property_id
                        value_id = it.id
                        property = it.property_title
                        value = it.title
                    }
                }
            }.toTypedArray()

            // Only the first origin country is kept; a missing or empty list gives -1.
            country = noi.origin_countries?.firstOrNull() ?: -1

            promo_images = noi.promo_images.map { pi ->
                pi?.let {
                    PromoImage().apply {
                        id = 0
                        content_format = it.content_format
                        url = it.url
                    }
                }
            }.toTypedArray()

            poster_originals = noi.posters.map { pi -> pi?.toImage() }.toTypedArray()

            tech_hd_available = noi.hd_available
            tech_3d_available = noi._3d_available
            tech_uhd_available = noi.uhd_available
            tech_dv_available = noi.dv_available
            tech_full_hd_available = noi.fullhd_available
            tech_hdr10plus_available = noi.hdr10plus_available
            tech_hd_available_all = noi.hd_available_all
            tech_3d_available_all = noi._3d_available_all
            tech_full_hd_available_all = noi.fullhd_available_all
            tech_hdr10plus_available_all = noi.hdr10plus_available_all
            tech_uhd_available_all = noi.uhd_available_all
            tech_dv_available_all = noi.dv_available_all
            content_paid_types = noi.content_paid_types
            subscription_names = noi.subscription_names

            // Year, thumbs and episode fields are set only when video_info exists; otherwise they
            // keep whatever Video() gave them.
            noi.video_info?.let { vi ->
                year = vi.year ?: 0
                // years always holds exactly the one year, so a missing year gives year 0 and
                // years [0].
                years = intArrayOf(year)
                thumb_originals = vi.thumbs.map { t ->
                    t?.let {
                        Image().apply {
                            id = 0
                            content_format = it.content_format
                            url = it.url
                        }
                    }
                }.toTypedArray()
                // The Compilation is built whenever episode_info exists, even without a
                // compilation in it; then its id is -1, title and hru are null, seasons is null
                // and episode_count is 0.
                vi.episode_info?.let { ei ->
                    season = ei.season
                    episode = ei.episode
                    season_title = ei.season_title
                    compilation = Compilation().apply {
                        id = ei.compilation?.id ?: -1
                        title = ei.compilation?.title
                        hru = ei.compilation?.hru
                        seasons = ei.compilation?.seasons?.map { s ->
                            s?.let {
                                SeasonExtraInfo().apply {
                                    season_id = it.season_id
                                    episode_count = it.episode_count
                                    number = it.number
                                    title = it.title
                                    // Seasons taken from this entry are all marked as not fake.
                                    fake = false
                                }
                            }
                        }?.toTypedArray()
                        episode_count = ei.compilation?.episode_count ?: 0
                    }
                }
            }

            localizations = noi.localizations.map { l ->
                l?.let {
                    DescriptorLocalization().apply {
                        duration = it.duration
                        // A null localization_type leaves localizationType null, and a null lang
                        // leaves lang null.
                        localizationType = it.localization_type?.let { lt ->
                            LocalizationType().apply {
                                id = lt.id
                                title = lt.title
                                description = lt.description
                                shortTitle = lt.short_title
                                lang = lt.lang?.let { la ->
                                    Lang().apply {
                                        id = la.id
                                        name = la.name
                                        selfName = la.selfname
                                        title = la.title
                                    }
                                }
                            }
                        }
                    }
                }
            }.toTypedArray()

            categories = noi.categories

            // fake and isVirtualSeason both end up holding is_virtual_season.
            fake = noi.is_virtual_season
            isVirtualSeason = fake

            // The first non-null purchase_options among movie_open, compilation_open and
            // user_subscription is negated. For example, with movie_open absent and
            // compilation_open.purchase_options true, purchased is false; with none present it
            // falls to !false, so purchased is true.
            purchased = !(
                objectInfo?.movie_open?.purchase_options
                ?: objectInfo?.compilation_open?.purchase_options
                ?: objectInfo?.user_subscription?.purchase_options
                ?: false
            )
        }
    }
}

/** The poster as an Image: its id, format, url and orientation. */
fun VhsPoster.toImage(): Image = Image().apply {
    // The this@toImage labels are needed because inside apply the receiver is the Image, which has
    // fields with the same names.
    id = this@toImage.id
    content_format = this@toImage.image?.content_format
    // The when has no else branch, so a new VhsPosterType value must get its own branch here
    // before this compiles.
    type = when (this@toImage.type) {
        null -> null
        VhsPosterType.Horizontal -> ImageType.HORIZONTAL
        VhsPosterType.Vertical -> ImageType.VERTICAL
    }
    url = this@toImage.image?.url
}
