/*
 * Renders the auto-login prompt. AutoLoginState fills and shows the auth bubble with masked
 * contact lines. LoadingState toggles the bubble's spinner and the other buttons. The three clicks
 * become events for AutoLoginScreenPresenter. Email and phone are masked before display, so only
 * part of each can be read.
 */
package ru.valvonex.client.screensimpl.autologin

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.autologin.events.AuthButtonEvent
import ru.valvonex.client.screensimpl.autologin.events.CloseButtonEvent
import ru.valvonex.client.screensimpl.autologin.events.SkipButtonEvent
import ru.valvonex.client.screensimpl.autologin.state.AutoLoginState
import ru.valvonex.ext.setVisible
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenautologin.R
import ru.valvonex.screenautologin.databinding.AutoLoginScreenLayoutBinding
import ru.valvonex.tools.PhoneFormatter

class AutoLoginScreen : BaseScreen<AutoLoginScreenLayoutBinding>() {
    override fun provideLayoutId(): Int = R.layout.auto_login_screen_layout

    /**
     * Each control maps to one event type, and the presenter subscribes to these events by class.
     */
    override fun onViewInflated(layoutBinding: AutoLoginScreenLayoutBinding, oldLayoutBinding: AutoLoginScreenLayoutBinding?) {
        layoutBinding.closeButton.setOnClickListener {
            fireEvent(CloseButtonEvent())
        }

        layoutBinding.autoLoginSkip.setOnClickListener {
            fireEvent(SkipButtonEvent())
        }

        layoutBinding.autoLoginAuthBubble.setOnButtonClickListener {
            fireEvent(AuthButtonEvent())
        }
    }

    private fun maskEmail(email: String): String {
        val atIndex = email.indexOf("@")
        return if (atIndex > 0) {
            val startIndex = if ((atIndex > 5)) atIndex - 5 else 0
            email.replaceRange(startIndex, atIndex - 1, "*".repeat(atIndex - 1 - startIndex))
        } else {
            email
        }
    }

    /**
     * Removes the separators, stars four characters while keeping the last two, then puts the
     * separators back. Input shorter than six characters is returned unmasked.
     */
    private fun maskPhone(phone: String): String {
        return if (phone.length >= 6) {
            val delimiterIndices = mutableListOf<Int>()
            // Hyphens become spaces, and the spaces are then dropped with their positions
            // recorded, so the masking offsets count only non-separator characters.
            val formattedPhone = PhoneFormatter.getFormattedNumber(phone).replace("-"," ").mapIndexed { index, char ->
                if (char == ' ') {
                    delimiterIndices.add(index)
                    ""
                } else {
                    char
                }
            }.joinToString("")
            // For example, a compact "79161234567" becomes "79161****67".
            val maskedPhone = formattedPhone.replaceRange(formattedPhone.length - 6, formattedPhone.length - 2, "****")

            val maskedPhoneBuilder = StringBuilder(maskedPhone)
            // The indices are ascending positions in the formatted string, so inserting in that
            // order puts each space back where it was.
            delimiterIndices.forEach {
                maskedPhoneBuilder.insert(it, ' ')
            }
            maskedPhoneBuilder.toString()
        } else {
            phone
        }
    }

    override fun subscribeToScreenStates(screenStates: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> = arrayOf(
            screenStates.ofType(AutoLoginState::class.java).doOnNext { state ->
                val lines = mutableListOf<String>()
                state.email?.let { email ->
                    lines.add(maskEmail(email))
                }
                state.phone?.let { phone ->
                    lines.add(maskPhone(phone))
                }
                // The user name is shown only when there is neither an email nor a phone.
                if (lines.isEmpty()) {
                    state.userName?.let { name ->
                        lines.add(name)
                    }
                }

                layoutBinding.autoLoginAuthBubble.setLines(lines)
                layoutBinding.autoLoginAuthBubble.setHasStyledButton(state.hasButton)
                layoutBinding.autoLoginAuthBubble.setVisible(true)
            },
            screenStates.ofType(LoadingState::class.java).doOnNext { state ->
                layoutBinding.autoLoginAuthBubble.setLoading(state.isLoading)
                // While loading is true, close and skip cannot be tapped.
                layoutBinding.closeButton.isEnabled = !state.isLoading
                layoutBinding.autoLoginSkip.isEnabled = !state.isLoading
            }
    )

    override fun providePresenterClass() = AutoLoginScreenPresenter::class.java

    override fun onStart() {}

    override fun onStop(isConfigurationChanged: Boolean) {}

    override fun onViewDestroy(oldLayoutBinding: AutoLoginScreenLayoutBinding) {}
}
