/*
 * Builds a FutureFakeState from content: only future-fake content gets a release date, falling
 * back to the localized soon string when the given date is null or empty; any other content keeps
 * the state's default date.
 */
package ru.valvonex.client.screensimpl.content.factory

import android.text.TextUtils

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.FutureFakeState
import ru.valvonex.screencontent.R

class FutureFakeStateFactory {

    companion object {

        @JvmStatic
        fun create(iContent: IContent, futureReleaseDate: String?, wrapper: ResourcesWrapper): FutureFakeState {
            val futureFakeState = FutureFakeState()
            if (iContent.isFutureFake) {
                if (TextUtils.isEmpty(futureReleaseDate)) {
                    futureFakeState.futureReleaseDate = wrapper.getString(R.string.soon)
                } else {
                    futureFakeState.futureReleaseDate = futureReleaseDate
                }
            }
            // Copied for every content, so content that is not future-fake gets an explicit false.
            futureFakeState.isFutureFake = iContent.isFutureFake()
            return futureFakeState
        }
    }
}
