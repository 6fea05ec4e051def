/*
 * Builds the state for the login result screen from its init data, choosing success or error
 * texts. The single create method reads the result type once. It resolves the title, subtitle and
 * button caption through the string wrapper. It passes the type through unchanged, so the screen
 * can still branch on it.
 */
package ru.valvonex.client.screensimpl.screenyandexloginresult.factory

import ru.valvonex.client.R

import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.initdata.YandexLoginResultInitData
import ru.valvonex.models.screen.state.billing.link.YandexLoginResultScreenState
import ru.valvonex.tools.StringResourceWrapper

object YandexLoginResultStateFactory {

    @JvmStatic
    fun create(wrapper: StringResourceWrapper, data: YandexLoginResultInitData): YandexLoginResultScreenState {
        val type = data.type
        // Only SUCCESS gets the success texts; every other ResultType value falls through to the
        // error texts.
        val title =
            when (type) {
                ResultType.SUCCESS -> wrapper.getString(R.string.screen_yandex_login_result_success_title)
                else -> wrapper.getString(R.string.screen_yandex_login_result_error_title)
            }
        val subtitle =
            when (type) {
                ResultType.SUCCESS -> wrapper.getString(R.string.screen_yandex_login_result_success_subtitle)
                else -> wrapper.getString(R.string.screen_yandex_login_result_error_subtitle)
            }
        val buttonText =
            when (type) {
                ResultType.SUCCESS -> wrapper.getString(R.string.screen_yandex_login_result_success_button)
                else -> wrapper.getString(R.string.screen_yandex_login_result_error_button)
            }
        return YandexLoginResultScreenState(
            type = type,
            title = title,
            subtitle = subtitle,
            buttonCaption = buttonText
        )
    }
}
