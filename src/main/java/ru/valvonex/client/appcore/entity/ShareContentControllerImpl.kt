/*
 * Builds share text for a content item and hands it to IntentStarter, with a chooser title taken
 * from resources. share formats a title-based message and appends the share link when there is
 * one. shortShare sends the link alone.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.R
import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.client.IntentStarter
import ru.valvonex.models.content.IContent
import ru.valvonex.utils.Assert

/**
 * Контроллер, который отправляет шаринг контента.
 */
@Singleton
class ShareContentControllerImpl @Inject constructor(
    private val mActivity: Activity,
    private val mIntentStarter: IntentStarter
) : ShareContentController {

    override fun share(content: IContent, isWithTitle: Boolean) {
        Assert.assertNotNull(content.title)
        // When the title is null, share sends nothing, whatever the assertion above does.
        if (content.title != null) {
            val message = mActivity
                .getString(
                    if (isWithTitle) R.string.invite_message else R.string.invite_message_without_title,
                    content.title,
                )
            // Example: message "M" with link "L" gives "M L". With no link, the message alone is
            // shared.
            val textToShare = content.shareLink?.let {
                "$message $it"
            } ?: message
            val chooserTitle = mActivity.getString(R.string.invite_message_chooser_title)
            mIntentStarter.shareContent(textToShare, chooserTitle)
        }
    }

    override fun shortShare(content: IContent) {
        Assert.assertNotNull(content.shareLink)
        // When there is no share link, nothing is sent.
        content.shareLink?.let { link ->
            val chooserTitle = mActivity.getString(R.string.invite_message_chooser_title)
            mIntentStarter.shareContent(link, chooserTitle)
        }
    }
}
