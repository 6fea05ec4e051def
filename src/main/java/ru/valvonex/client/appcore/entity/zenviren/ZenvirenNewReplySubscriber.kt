/*
 * Shows an in-app notice when the support-chat SDK reports a new reply. onNewReply builds a
 * persistent warning informer: tapping it opens the chat through ZenvirenChatController, and
 * dismissing it cancels the "support_chat" analytics element. It then shows the informer and
 * records a section impression for that same element.
 */
package ru.valvonex.client.appcore.entity.zenviren

import ru.valvonex.client.R
import android.app.Activity
import com.zenviren.pyrusservicedesk.sdk.updates.NewReplySubscriber
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.ZenvirenChatController
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.UiKitInformer

@Singleton
class ZenvirenNewReplySubscriber @Inject constructor(
    val mInformerController: UiKitInformerController,
    val mActivity: Activity,
    val mZenvirenChatController: ZenvirenChatController,
    val mRocket: Rocket
) : NewReplySubscriber {

    override fun onNewReply(hasReply: Boolean) {
        // A false value does nothing and does not hide an informer that is already shown.
        if (hasReply) {
            val string = mActivity.getString(R.string.zenviren_informer_text)
            val builder = InformerModel.Builder("ZenvirenNewReplySubscriber")
            builder.mIsOngoing = true
            builder.mInformerType = UiKitInformer.Status.WARNING
            builder.mTitle = string
            // The tap goes through openChat, which does nothing until the controller has
            // initialised the SDK.
            builder.mNotificationClickEvent = Runnable { mZenvirenChatController.openChat() }
            builder.mHasIcon = true
            builder.mIconId = R.drawable.ic_question
            builder.withLink(true)
            // Both the cancel and the impression below build the element from "support_chat" and
            // the same informer text, so the cancel targets the element that was reported.
            builder.mDismissEvent = Runnable { mRocket.cancel(RocketUiFactory.generalInformer("support_chat", string)) }
            val model = builder.build()

            mInformerController.showInformer(model)

            mRocket.sectionImpression(
                RocketUiFactory.generalInformer("support_chat", mActivity.getString(R.string.zenviren_informer_text)),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY
            )
        }
    }
}
