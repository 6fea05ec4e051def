/*
 * Shares a receipt as its title followed by its link through IntentStarter, using the shared
 * chooser title string.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.R
import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.client.IntentStarter
import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.utils.Assert

/**
 * Контроллер, который отправляет шаринг чека ФНС.
 */
@Singleton
class ShareReceiptControllerImpl @Inject constructor(
    private val mActivity: Activity,
    private val mIntentStarter: IntentStarter,
) : ShareReceiptController {

    override fun share(fnsStatus: FnsStatus) {
        Assert.assertNotNull(fnsStatus.fns_link)

        // When fns_link is null the share is skipped entirely. Otherwise the text is the title, a
        // space, then the link.
        fnsStatus.fns_link?.let { link ->
            val message = "${fnsStatus.title} $link"
            val chooserTitle = mActivity.getString(R.string.invite_message_chooser_title)
            mIntentStarter.shareContent(
                message,
                chooserTitle
            )
        }
    }
}
