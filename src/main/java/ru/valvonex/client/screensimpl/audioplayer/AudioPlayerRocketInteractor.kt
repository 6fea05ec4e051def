package ru.valvonex.client.screensimpl.audioplayer

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.AudioContentMeta
import ru.valvonex.models.screen.initdata.AudioPlayerInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AudioPlayerRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    private val strings: StringResourceWrapper,
): BaseScreenRocketInteractor<AudioPlayerInitData>(rocket) {

    /**
     * Volatile makes a new value visible to other threads, but each read is separate, so code
     * reading it twice may see different metas.
     */
    @Volatile
    internal var contentMeta: AudioContentMeta? = null
    internal var isPortrait = true

    override fun shouldWaitForDataBeforeImpression(): Boolean = true

    fun defaultDetails(): RocketBaseEvent.Details {
        return RocketDetailsCreator.createBaseAudioPlayerDetails(contentMeta?.contentPaidTypes,
            contentMeta?.watchId, isPortrait)
    }

    /**
     * The content card page the player was opened from. Missing meta falls back to -1 ids and an
     * empty title, so a parent element is always returned.
     */
    val parent: RocketUIElement
        get() {
            val contentId = contentMeta?.contentId ?: -1
            val compilationId = contentMeta?.compilationId ?: -1
            val contentTitle = contentMeta?.contentTitle ?: ""
            return RocketUiFactory.audioPage(contentId, compilationId, contentTitle, "card")
        }

    /**
     * The player section, null until the content meta is known. The JVM name keeps it apart from
     * the base class's getSection().
     */
    val section: RocketUIElement?
        @JvmName("playerSection") get() = getSection()

    override fun provideRocketSection(): RocketUIElement? {
        return contentMeta?.let {
            RocketUiFactory.create(UIType.audio_player).apply {
                mUiTitle = it.contentTitle
                mContentId = it.contentId
                mCompilationId = it.compilationId
            }
        }
    }

    override fun provideRocketPage(): RocketUIElement {
        // No meta means no section, so the page falls back to EMPTY rather than null.
        return provideRocketSection() ?: RocketUIElement.EMPTY
    }

    /** The paywall end screen section, null until the content meta is known. */
    val paywallSection: RocketUIElement?
        get() = contentMeta?.let {
            RocketUiFactory.paywallEndScreen(
                it.contentId,
                it.compilationId,
                strings.getString(2131951810),
            )
        }

    fun sectionImpression() {
        // Unlike provideRocketSection, this always builds a section, using -1 ids when meta is
        // null.
        val currentSection = RocketUiFactory.create(UIType.audio_player).apply {
            mUiTitle = contentMeta?.contentTitle
            mContentId = contentMeta?.contentId ?: -1
            mCompilationId = contentMeta?.compilationId ?: -1
        }
        rocket.sectionImpression(currentSection, RocketUIElement.EMPTY_ARRAY, defaultDetails(), parent)
        mImpressionSent = true
    }
}
