/*
 * Builds the rental time text for content whose purchase is a TVOD one. The remaining time is the
 * purchase finish time minus the server time from TimeProvider. It is converted to whole seconds
 * and passed, with a pair of string resources, to ContentUtils for formatting. Without a TVOD
 * purchase tvodDuration is left untouched; once the rent has run out it is set to null.
 */
package ru.valvonex.client.screensimpl.content.factory

import java.util.concurrent.TimeUnit

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ContentTvodDurationState
import ru.valvonex.screencontent.R

object ContentTvodDurationStateFactory {

    @JvmStatic
    fun create(
        content: IContent,
        resourcesWrapper: ResourcesWrapper,
        time: TimeProvider,
    ): ContentTvodDurationState {
        val state = ContentTvodDurationState()

        val purchase = content.productOptions?.purchase?.takeIf { it.isTvod() }
        if (purchase != null) {
            // remaining rent time in milliseconds, only shown while it has not expired
            val tvodDurationText = (purchase.finish_time - time.serverTime).takeIf { it > 0 }?.let {
                val text: Int
                val textAfterWatch: Int
                // A first watch time selects the expire strings, and its absence selects the rent
                // till strings; each case passes a pair, one of which is for after watching.
                if (purchase.hasFirstWatchTime()) {
                    text = R.string.movie_details_time_expire_two
                    textAfterWatch = R.string.movie_details_time_expire_one
                } else {
                    text = R.string.content_tvod_rent_till_two
                    textAfterWatch = R.string.content_tvod_rent_till
                }

                // Example: 90,500 ms remaining becomes 90 seconds, because the conversion
                // truncates before toInt narrows it.
                ContentUtils.getTemporalWatchTimeText(
                    resourcesWrapper,
                    text,
                    textAfterWatch,
                    TimeUnit.MILLISECONDS.toSeconds(it).toInt()
                )
            }

            state.tvodDuration = tvodDurationText
        }

        return state
    }
}
