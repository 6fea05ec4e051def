package ru.valvonex.client.appcore.entity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCleaner
import ru.valvonex.client.activity.MainActivity
import ru.valvonex.utils.Assert

/**
 * Starts the system's activities for the app's activity, under both IntentStarter interfaces (the
 * main component hands it out as ru.valvonex.client.IntentStarter, which the screens take). The activity is dropped when it is cleaned
 * up; later calls then do nothing. An intent no activity can take is reported and ignored.
 */
@Singleton
class IntentStarterImpl @Inject constructor(
    @JvmField var mActivity: Activity?,
    cleaner: ActivityCleaner,
) : IntentStarter, ru.valvonex.client.IntentStarter {

    init {
        cleaner { mActivity = null }
    }

    /** Shares a link as text through the system chooser. */
    override fun shareUrl(url: String?) {
        shareContent(url, null)
    }

    override fun openMarket() {
        openGooglePlay()
    }

    override fun showToast(text: String?) {
        val activity = mActivity ?: return
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    private fun start(intent: Intent) {
        val activity = mActivity ?: return
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Assert.fail(e)
        }
    }

    override fun startMailTo(email: String?) {
        start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email ?: ""))))
    }

    override fun openLink(url: String?) {
        if (url.isNullOrEmpty()) return
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openGooglePlay() {
        mActivity?.let { openGooglePlay(it.packageName) }
    }

    /** The store app when there is one, the store's web page otherwise. */
    override fun openGooglePlay(packageName: String?) {
        val activity = mActivity ?: return
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (market.resolveActivity(activity.packageManager) != null) {
            start(market)
        } else {
            openLink("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    override fun addGoogleAccount() {
        start(Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google")))
    }

    /** Play services are fixed by updating them from the store. */
    override fun solveProblemWithPlayServices() {
        openGooglePlay("com.google.android.gms")
    }

    override fun shareReferralProgram(refId: String?) {
        shareContent(refId, null)
    }

    override fun restoreMainActivityToFront() {
        val activity = mActivity ?: return
        start(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    override fun openApplication(component: ComponentName?) {
        start(Intent(Intent.ACTION_MAIN).setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Shares text through the system chooser, titled chooserTitle. */
    override fun shareContent(text: String?, chooserTitle: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        start(Intent.createChooser(send, chooserTitle))
    }

    override fun copyReferralCodeToClipboard(refId: String?) {
        val clipboard = mActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(refId, refId))
    }

    override fun isAppInstalled(packageName: String?): Boolean {
        val activity = mActivity ?: return false
        return try {
            activity.packageManager.getPackageInfo(packageName ?: return false, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun canDial(): Boolean {
        val activity = mActivity ?: return false
        return Intent(Intent.ACTION_DIAL).resolveActivity(activity.packageManager) != null
    }

    override fun startDial(phone: String?) {
        start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: ""))))
    }

    /** The app's notification settings; the result comes back as REQUEST_CODE_NOTIFICATIONS. */
    override fun openNotificationsSettings() {
        val activity = mActivity ?: return
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        try {
            activity.startActivityForResult(intent, IntentStarter.REQUEST_CODE_NOTIFICATIONS)
        } catch (e: ActivityNotFoundException) {
            Assert.fail(e)
        }
    }

    override fun openWirelessSettings() {
        start(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    override fun openSystemSettings() {
        start(Intent(Settings.ACTION_SETTINGS))
    }

    companion object {
        /**
         * The tree holds no activity for maintenance (power) mode, so nothing is started and the
         * current activity stays, with the maintenance stripe its caller shows. (Starting the
         * launcher anew would meet maintenance mode again and loop.)
         */
        @JvmStatic
        fun startPowerModeActivityAndFinishCurrent(activity: Activity?) {
            Assert.assertNotNull(activity)
        }
    }
}
