/*
 * Builds the Rocket descriptors for the audio player error popup, all from the inherited
 * AudioPlayerErrorInitData. The popup itself is the section, and the audio player is its single
 * nested parent. The page is left empty, the details are the base audio player details, and the
 * error event carries the init data's message.
 */
package ru.valvonex.client.screensimpl.audioplayer.error

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.AudioPlayerErrorInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class AudioPlayerErrorRocketInteractor @Inject constructor(
    val rocket: Rocket,
) : BaseScreenRocketInteractor<AudioPlayerErrorInitData>(rocket) {
    public override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.create(UIType.player_error_popup).apply {
            // The popup element takes initData.title, while its parent below takes
            // initData.contentTitle, though both share the same content and compilation ids.
            mUiTitle = initData.title
            mContentId = initData.contentId
            mCompilationId = initData.compilationId
        }
    }

    public override fun provideRocketSectionNestedParents(): Array<RocketUIElement> {
        return arrayOf(
            RocketUiFactory.create(UIType.audio_player).apply {
                mUiTitle = initData.contentTitle
                mContentId = initData.contentId
                mCompilationId = initData.compilationId
            }
        )
    }

    /**
     * RocketUIElement.EMPTY is returned here, so this popup reports no page element of its own.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    /**
     * The presenter also calls this when it reports a retry click, so that click carries the same
     * paid types, watch id and orientation flag.
     */
    public override fun provideRocketDetails(): RocketBaseEvent.Details {
        return RocketDetailsCreator.createBaseAudioPlayerDetails(
            initData.contentPaidTypes,
            initData.watchId,
            initData.isPortrait,
        )
    }

    override fun provideRocketError(): RocketEvent.Error {
        return RocketEvent.Error().apply {
            mMessage = initData.errorMsg
        }
    }
}
