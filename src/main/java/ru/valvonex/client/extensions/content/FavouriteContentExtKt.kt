/*
 * Maps a favourites response item into a LightContent, reading genres, restriction, flags, paid
 * types and subscriptions from its catalogue data.
 */
package ru.valvonex.client.extensions.content

import ru.valvonex.client.extensions.convertToContentPaidTypes
import ru.valvonex.client.extensions.convertToSubscriptionNames
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.FavouriteContent

fun FavouriteContent.toLightContent() = LightContent().also {
    it.id = id
    // False when the video is missing.
    it.fake = video?.fake == true
    it.kind = kind.numValue
    it.genres = catalogueData?.genres
    // Without catalogue data, restrict is -1.
    it.restrict = catalogueData?.restrict ?: -1
    it.extra_properties = ExtraProperties().also {
        // Without catalogue data both flags are false.
        it.is_vertical = catalogueData?.isVertical == true
        it.is_audio = catalogueData?.isAudio == true
    }
    // Missing arrays become empty arrays, so the converters always return non-null arrays.
    it.content_paid_types =
            (catalogueData?.contentPaidTypes ?: emptyArray()).convertToContentPaidTypes()
    it.subscription_names =
            (catalogueData?.subscriptionNames ?: emptyArray()).convertToSubscriptionNames()
}
