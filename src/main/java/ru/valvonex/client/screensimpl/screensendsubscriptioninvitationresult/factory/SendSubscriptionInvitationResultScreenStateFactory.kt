/*
 * Turns result init data into the state for the result screen, picking one of three builds from
 * the result type and the isNew flag. A SUCCESS with isNew gets a state filled field by field from
 * string resources, an image URL and the video flag. A plain SUCCESS wraps data.response, and an
 * ERROR wraps data.errorObject, each with its own button label. Any other type returns null, so
 * callers must handle a missing state.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.factory

import ru.valvonex.client.R

import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData.Type.ERROR
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData.Type.SUCCESS
import ru.valvonex.models.screen.state.sendsubscriptioninvitationresult.SendResultScreenState
import ru.valvonex.tools.StringResourceWrapper

object SendSubscriptionInvitationResultScreenStateFactory {
    // При isNew успешный результат показывается в новом оформлении экрана
    @JvmStatic
    fun create(
        data: SendSubscriptionInvitationResultInitData,
        isNew: Boolean,
        wrapper: StringResourceWrapper,
        showVideo: Boolean,
    ): SendResultScreenState? = when {
        // The when branches are checked top to bottom, so this one must stay above the plain
        // SUCCESS branch or it could never match.
        data.type == SUCCESS && isNew -> SendResultScreenState().apply {
            title = wrapper.getString(R.string.swf50_screen_sent_title)
            subtitle = wrapper.getString(R.string.swf50_screen_sent_subtitle)
            text = wrapper.getString(R.string.swf51_screen_sent_text)
            buttonTitle = wrapper.getString(
                when {
                    // If canSendMore is false, the button gets the footer-exit string instead.
                    data.canSendMore -> R.string.swf50_screen_sent_button_again
                    else -> R.string.new_subscriptions_footer_exit
                }
            )
            imageUrl = PosterUtils.addImageCompressionLevel("https://api.media.example/louvre/svpk_result_success_icon")
            // The this. is needed because a bare name resolves to the function parameter, which
            // cannot be reassigned, rather than to the state's property.
            this.showVideo = showVideo
            type = SUCCESS
            isNewSuccess = true
        }

        data.type == SUCCESS -> SendResultScreenState(
            data.response,
            wrapper.getString(R.string.swf51_send_short_button),
        )

        data.type == ERROR -> SendResultScreenState(
            data.errorObject,
            wrapper.getString(R.string.already_sending_invitation_error_button_text),
        )

        else -> null
    }
}
