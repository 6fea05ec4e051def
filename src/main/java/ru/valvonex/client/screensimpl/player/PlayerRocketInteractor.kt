package ru.valvonex.client.screensimpl.player

import dagger.Lazy
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.VodPlayerScreenInitData
import ru.valvonex.player.model.InitData
import ru.valvonex.player.toInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.storage.BundleArgsLinker

@BasePresenterScope
class PlayerRocketInteractor @Inject constructor(
        bundleArgsLinker: Lazy<BundleArgsLinker>,
        rocket: Rocket
) : BaseScreenRocketInteractor<VodPlayerScreenInitData>(rocket) {

    /**
     * Read from the screen's init bundle (as the controller delegate reads it). Loaded once, on
     * first use by either provider below, so the linker is only fetched when a Rocket event is
     * built.
     */
    private val playerData: InitData by lazy { initData.initBundle.toInitData(bundleArgsLinker.get()) }

    override fun provideRocketDetails(): RocketBaseEvent.Details? {
        with(playerData) {
            // Yields null when there is no video or it has no paid types.
            return mVideoForPlay?.content_paid_types?.let { RocketDetailsCreator.createMonetization(it) }
        }
    }

    override fun provideRocketPage(): RocketUIElement? {
        with(playerData) {
            // For a trailer, the type is taken from the first additional data entry with the trailer's id
            val dataType = when (mTrailerId > 0) {
                false -> "content"
                // Falls back to "trailer" when there is no video, no entry matches the id, or the
                // match has no data_type.
                true -> mVideoForPlay
                        ?.additional_data
                        ?.filter { it.additional_data_id == mTrailerId }
                        ?.firstOrNull()
                        ?.data_type
                        ?: "trailer"
            }
            return RocketElementsCreator.createPlayerElement(mVideoForPlay, mTrailerId, dataType, true, mIsIntroduction)

        }
    }
}
