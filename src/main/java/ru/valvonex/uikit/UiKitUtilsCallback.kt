/*
 * One callback object serves two roles chosen at construction: an icon-load listener that puts a
 * loaded bitmap into an ImageView, and a navigator transaction that switches screens. classId
 * picks the doAll branch, and flag is read by both roles.
 */
package ru.valvonex.uikit

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.screensimpl.chat.ChatScreen
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.uikit.utils.SoleaLoader
import ru.valvonex.utils.ViewUtils

internal class UiKitUtilsCallback : SoleaLoader.UiKitIconLoadListener,
    NavigatorTransaction {
    private val target: Any
    private val flag: Boolean
    private val classId: Int

    internal constructor(target: Any, flag: Boolean, classId: Int) {
        this.target = target
        this.flag = flag
        this.classId = classId
    }

    /**
     * Subscription form: classId 2 sends doAll down the default branch.
     */
    internal constructor(flag: Boolean, target: SubscriptionInitData) {
        this.target = target
        this.flag = flag
        this.classId = 2
    }

    override fun doAll(navigator: Navigator) {
        when (classId) {
            // Closes the current fragment on the NavigatorImpl held in target, not on the
            // navigator argument, then opens the chat screen with flag as the create-profile
            // parameter.
            1 -> {
                (target as NavigatorImpl).closeCurrentFragment()
                target.showScreen(
                    ChatInitDataFactory.create(
                        ChatInitData.From.WHATEVER,
                        ChatInitData.CreateProfileAdvancedParams(flag)),
                    ChatScreen::class.java)
            }

            else -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showSubscription(target as SubscriptionInitData)
            }
        }
    }

    override fun onIconReady(drawable: BitmapDrawable?) {
        val imageView = target as ImageView
        imageView.setImageDrawable(drawable)
        // With flag set, a null drawable hides the view and a loaded one shows it; without flag,
        // visibility is left as it was.
        if (flag) {
            ViewUtils.setViewVisible(imageView, drawable != null)
        }
    }
}
