/*
 * Sends Rocket section-impression events for a mobile-to-TV sign-in flow and formats cast-device
 * titles. Each event is filed under one page element, built from a fixed id and a localized title.
 * Both impression methods build their section from an enum id and pass that page as the only
 * predecessor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.cast.CastDeviceData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory.mobileAuthTvPage
import ru.valvonex.rocket.RocketUiFactory.mobileAuthTvSection
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RocketMobileToTvInteractor @Inject constructor(
  internal val mRocket: Rocket,
  internal val mStringResourceWrapper: StringResourceWrapper,
) {

  /**
   * Section ids for the flow. Only MOBILE_AUTH_TV, CODE_LOGIN and TV_SEARCH are read in this
   * class.
   */
  enum class UiId(val id: String) {
    MOBILE_AUTH_TV("mobile_auth_tv_page"),
    TV_SEARCH("search_tv"),
    DEVICES("devices"),
    NO_TV_FOUND("no_tv"),
    HELP("help"),
    HELP_FROM_CODE("code_error_help"),
    TV_SELECT("tv_select"),
    TRY_AGAIN("help_try_again"),
    CODE_ERROR_TRY_AGAIN("code_error_try_again"),
    CODE_ERROR_CONNECT_ANOTHER("code_error_connect_another"),
    REFRESH_CODE("code_error_enter_code"),
    HOW_TO_WIFI("help_how_to_wifi"),
    HOW_TO_UPDATE("oav_how_to_update"),
    HOW_TO_DOWNLOAD("oav_how_to_download"),
    FAQ("help_faq"),
    FAQ_UPDATE("oav_faq"),
    READY("oav_ready"),
    TRY_ANOTHER_METHOD("oav_another_way"),
    TRY_ANOTHER_METHOD_HELP("help_another_way"),
    CODE_ERROR_ANOTHER_WAY("code_error_another_way"),
    ENTER_CODE("another_way_enter_code"),
    TV_NOT_CONNECTED("another_way_tv_no_connect"),
    CODE_LOGIN("code_login"),
    WIFI_PROBLEMS("no_access"),
    ANOTHER_WAY("another_way"),
    UPDATE("old_app_version"),
    CODE_LOGIN_SUCCESS("code_login_success"),
    NETWORK_LOGIN_SUCCESS("network_login_success"),
  }

  /**
   * The title is resolved once, when the instance is built, so every page element shares it.
   */
  private val mPageTitle = mStringResourceWrapper.getString(R.string.oav_pocket_page_title)

  /**
   * Returns a new element on each call, always built from the same id and title.
   */
  fun getPage() = mobileAuthTvPage(UiId.MOBILE_AUTH_TV.id, mPageTitle)

  fun tvCodeEnterSection() {
    mRocket.sectionImpression(
      section = mobileAuthTvSection(UiId.CODE_LOGIN.id),
      predecessors = *arrayOf(getPage()),
    )
  }

  fun tvSearchSection() {
    mRocket.sectionImpression(
      section = mobileAuthTvSection(UiId.TV_SEARCH.id),
      predecessors = *arrayOf(getPage()),
      details = detailsOf("type", "has_access")
    )
  }


  companion object {
    @JvmStatic
    fun getDeviceTitle(tvDevice: CastDeviceData): String {
      // A null or empty model name adds nothing; otherwise the model name follows two slashes. For
      // example, device "Kitchen" with model "X1" gives "Kitchen//X1", and with no model it gives
      // just "Kitchen".
      val modelName = if (tvDevice.modelName.isNullOrEmpty()) "" else "//" + tvDevice.modelName
      return tvDevice.deviceName + modelName
    }
  }


}
