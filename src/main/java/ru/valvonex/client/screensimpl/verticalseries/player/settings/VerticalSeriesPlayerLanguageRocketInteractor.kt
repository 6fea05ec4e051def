/*
 * Reports clicks in the vertical series player's language, subtitle, speed and subscription
 * settings through rocket.click. Each settings handler builds details from initData's watchId, the
 * isPortrait flag and contentPaidTypes, then adds the old, new and available values. It then wraps
 * the setting in a radio button element named "language", "subtitles" or "speed". Every click is
 * sent with the page and section elements that this class overrides. initData comes from the base
 * class and is read again on each call.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings

import android.text.TextUtils

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerLanguageInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class VerticalSeriesPlayerLanguageRocketInteractor @Inject constructor(
    val rocket: Rocket,
) : BaseScreenRocketInteractor<VerticalSeriesPlayerLanguageInitData>(rocket){

    /**
     * Starts as portrait and is read on every click, so a change affects only clicks reported
     * after it.
     */
    var isPortrait: Boolean = true

    fun onLanguageClick(
        oldLocalization: String?,
        newLocalization: String?,
        availableLocalizations: Array<String>?,
    ) {
        val details = RocketDetailsCreator.createVerticalSeriesPlayerDetails(
            initData.watchId,
            isPortrait,
            initData.contentPaidTypes,
        )
        // Each available language is added under the same "available_languages" name, one put per
        // entry, so three entries mean three puts; a null array adds nothing.
        if (availableLocalizations != null) {
            for (localization in availableLocalizations) {
                details.put(localization, "available_languages")
            }
        }
        // The old language is added only when it is neither null nor empty, but the new language
        // below is put even when null.
        if (!TextUtils.isEmpty(oldLocalization)) {
            details.put(oldLocalization, "old_language")
        }
        details.put(newLocalization, "new_language")
        // A null contentId or compilationId is sent as -1; for example, a missing compilationId
        // gives radioButton(contentId, -1, "language").
        val localizationElement = RocketUiFactory.radioButton(
            initData.contentId?:-1,
            initData.compilationId?:-1,
            "language",
        )
        rocket.click(
            localizationElement,
            details,
            provideRocketPage(), provideRocketSection()
        )
    }

    fun onSubtitleClick(
        oldSubtitle: String?,
        newSubtitle: String?,
        availableSubtitles: Array<String>?,
    ) {
        val builder = RocketDetailsCreator.createVerticalSeriesPlayerDetails(
            initData.watchId,
            isPortrait,
            initData.contentPaidTypes,
        )
        if (availableSubtitles != null) {
            for (availableSubtitle in availableSubtitles) {
                builder.put(
                    availableSubtitle,
                    "available_subtitles",
                )
            }
        }
        // Unlike the language handler, both old and new subtitles are skipped when null or empty.
        if (!TextUtils.isEmpty(oldSubtitle)) {
            builder.put(oldSubtitle, "old_subtitles")
        }
        if (!TextUtils.isEmpty(newSubtitle)) {
            builder.put(newSubtitle, "new_subtitles")
        }
        val subtitleElement = RocketUiFactory.radioButton(
            initData.contentId?:-1,
            initData.compilationId?:-1,
            "subtitles",
        )
        rocket.click(
            subtitleElement,
            builder,
            provideRocketPage(),
            provideRocketSection(),
        )
    }

    fun onPlaybackSpeedClick(newValue: Float, prevValue: Float) {
        // Float.toString formats the speeds, so 1.5f is sent as "1.5" and 1f as "1.0".
        val newSpeed = newValue.toString()
        val oldSpeed = prevValue.toString()
        val details = RocketDetailsCreator.createVerticalSeriesPlayerDetails(
            initData.watchId,
            isPortrait,
            initData.contentPaidTypes,
        )
        if (oldSpeed != null) {
            details.put(oldSpeed, "old_speed")
        }
        if (newSpeed != null) {
            details.put(newSpeed, "new_speed")
        }
        val speedElement = RocketUiFactory.radioButton(
            initData.contentId?:-1,
            initData.compilationId?:-1,
            "speed",
        )
        rocket.click(
            speedElement,
            details,
            provideRocketPage(), provideRocketSection()
        )
    }

    /**
     * Sends a subscription button built from the url, with -1 in its third argument and no
     * details.
     */
    fun onSubscriptionItemClick(url: String?) {
        val subscriptionElement = RocketUiFactory.subscriptionButton(
            initData.contentId?:-1,
            initData.compilationId?:-1,
            -1,
            url,
            null,
        )
        rocket.click(
            subscriptionElement, RocketBaseEvent.Details.EMPTY,
            provideRocketPage(),
            provideRocketSection()
        )
    }

    /**
     * uiPosition falls back to 1, not -1 as the ids do, and the page is tagged "shot_player" with
     * initData's title.
     */
    override fun provideRocketPage(): RocketUIElement? =
        RocketUiFactory.createFlowPlayerItem(
            initData.uiPosition?:1,
            initData.contentId?:-1,
            initData.compilationId?:-1,
            "shot_player",
            null,
            initData.title
        )

    /**
     * The same section element, built only from the two ids, goes with every click in this class.
     */
    override fun provideRocketSection(): RocketUIElement? =
        RocketUiFactory.qualitesSounds(initData.contentId?:-1,initData.compilationId?:-1)

}
