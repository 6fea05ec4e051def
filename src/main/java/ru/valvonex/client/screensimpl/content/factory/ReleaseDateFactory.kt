/*
 * Builds the release-date block. Visibility follows the preorder or future-fake flags, and the
 * date text comes from the UpcomingStateBuilder subtitle.
 */
package ru.valvonex.client.screensimpl.content.factory

import kotlin.jvm.JvmStatic

import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ReleaseDateState
import ru.valvonex.screencontent.R
import ru.valvonex.tools.StringResourceWrapper

object ReleaseDateFactory {

    @JvmStatic
    fun create(
        content: IContent,
        isSerial: Boolean,
        stringResourceWrapper: StringResourceWrapper
    ): ReleaseDateState = ReleaseDateState().apply {
        val upcomingState = UpcomingStateBuilder(content, stringResourceWrapper, isSerial, true).buildUpcomingState()
        isVisible = content.isPreorderable || content.isFutureFake
        // A null or empty subtitle falls back to the soon string. The builder runs even when
        // isVisible ends up false.
        date = upcomingState.upcomingSubtitle
            ?.takeIf { it.isNotEmpty() }
            ?: stringResourceWrapper.getString(R.string.soon)
    }
}
