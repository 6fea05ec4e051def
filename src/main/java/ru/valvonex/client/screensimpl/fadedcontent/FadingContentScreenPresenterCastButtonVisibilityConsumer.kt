/*
 * Sends the cast-button section impression to Rocket once the trailer is loaded, ignoring the
 * emitted Boolean. The impression carries the streaming button built from the current device
 * connection, an empty element array, and the event details, page and section for the init-data
 * content. It is sent only while mIsNeedSendCastSection is set.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement

internal class FadingContentScreenPresenterCastButtonVisibilityConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Boolean> {
  override fun accept(t: Boolean) {
    val contentBackgroundRocketInteractor = presenter.mContentBackgroundRocketInteractor
    val content = (presenter.mInitData as ContentScreenInitData).content
    val hasConnectedDevice = presenter.mCastInteractor.mCastUiSdkHelper.hasConnectedDevice()
    // секция каста отправляется один раз, после загрузки трейлера
    if (contentBackgroundRocketInteractor.mTrailerIsLoaded
        && contentBackgroundRocketInteractor.mIsNeedSendCastSection) {
      // The flag is cleared before sending, so every later emission skips the impression until
      // something sets the flag again.
      contentBackgroundRocketInteractor.mIsNeedSendCastSection = false
      val rocketContentPage = contentBackgroundRocketInteractor.mRocketContentPage
      contentBackgroundRocketInteractor.mRocket.sectionImpression(
          RocketElementsCreator.createStreamingButton(hasConnectedDevice, true),
          RocketUIElement.EMPTY_ARRAY,
          rocketContentPage.getEventDetails(content),
          rocketContentPage.getPage(content),
          contentBackgroundRocketInteractor.getSection(),
      )
    }
  }
}
