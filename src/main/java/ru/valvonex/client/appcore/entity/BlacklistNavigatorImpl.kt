/*
 * Implements blacklist navigation by resolving the current navigator on every call and forwarding
 * captcha screen visibility to it.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.mapi.navigation.BlacklistNavigator

class BlacklistNavigatorImpl(
    private val navigatorProvider: () -> Navigator
) : BlacklistNavigator {

    override fun showCaptcha(show: Boolean) {
        navigatorProvider.invoke().showCaptchaScreen(show)
    }
}
