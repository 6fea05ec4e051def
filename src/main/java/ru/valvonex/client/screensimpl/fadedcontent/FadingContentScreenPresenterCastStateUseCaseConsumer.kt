/*
 * Reacts to three cast states and ignores all others. Connecting a device hides the expand-trailer
 * control, and disconnecting shows it. Each of the three handled states reports one Rocket click,
 * using event details, page and section taken from the content page for the init-data content.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.interactor.CastInteractor.CastState
import ru.valvonex.client.screensimpl.fadedcontent.state.ExpandTrailerVisibleState
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUiFactory

/**
 * Обрабатывает изменения состояния каста: показывает / скрывает кнопку разворота трейлера
 * и отправляет клики кнопки каста в Rocket
 */
internal class FadingContentScreenPresenterCastStateUseCaseConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<CastState> {
  override fun accept(t: CastState) {
    when (t) {
      // The connected-state click uses createStreamingButton(true, false), a fixed value not read
      // from the SDK.
      CastState.DEVICE_CONNECTED -> {
        presenter.fireState(ExpandTrailerVisibleState(false))
        val rocketInteractor = presenter.mContentBackgroundRocketInteractor
        val content = (presenter.mInitData as ContentScreenInitData).content
        val rocketContentPage = rocketInteractor.mRocketContentPage
        rocketInteractor.mRocket.click(
            RocketElementsCreator.createStreamingButton(true, false),
            rocketContentPage.getEventDetails(content),
            rocketContentPage.getPage(content),
            rocketInteractor.getSection(),
        )
      }
      // Disconnect reports a streaming button built from the literal "cast_off" rather than from
      // RocketElementsCreator.
      CastState.DEVICE_DISCONNECTED -> {
        presenter.fireState(ExpandTrailerVisibleState(true))
        val rocketInteractor = presenter.mContentBackgroundRocketInteractor
        val content = (presenter.mInitData as ContentScreenInitData).content
        val rocketContentPage = rocketInteractor.mRocketContentPage
        rocketInteractor.mRocket.click(
            RocketUiFactory.streamingButton("cast_off"),
            rocketContentPage.getEventDetails(content),
            rocketContentPage.getPage(content),
            rocketInteractor.getSection(),
        )
      }
      CastState.CAST_BUTTON_CLICKED -> {
        val rocketInteractor = presenter.mContentBackgroundRocketInteractor
        val content = (presenter.mInitData as ContentScreenInitData).content
        // The connection is read from the SDK at click time, so the reported button reflects
        // whether a device is connected at that moment.
        val hasConnectedDevice = presenter.mCastInteractor.mCastUiSdkHelper.hasConnectedDevice()
        val rocketContentPage = rocketInteractor.mRocketContentPage
        rocketInteractor.mRocket.click(
            RocketElementsCreator.createStreamingButton(hasConnectedDevice, true),
            rocketContentPage.getEventDetails(content),
            rocketContentPage.getPage(content),
            rocketInteractor.getSection(),
        )
      }
      else -> {
      }
    }
  }
}
