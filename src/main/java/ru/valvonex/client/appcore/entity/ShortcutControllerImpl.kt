/*
 * Publishes and removes a single dynamic launcher shortcut that opens a collection in
 * MainActivity, and tracks whether one is set. addOrUpdateCollectionShortcut writes a default
 * ActionParams into intent extras; only id and purchasable are filled from the collection. It then
 * replaces the app's dynamic shortcut list with that one shortcut. removeCollectionShortcut
 * removes and disables it by the same fixed id. The loaded flag is a plain field changed only by
 * these two calls and is never read from ShortcutManager.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.R
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.client.activity.MainActivity
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.content.CollectionInfo

/**
 * The shortcut APIs used here need API level 25, so creating this class must be guarded on older
 * devices.
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
@Singleton
class ShortcutControllerImpl @Inject constructor(
    private val mContext: Context
) : ShortcutController {

    private var mIsCollectionInfoLoaded = false

    override fun isCollectionInfoLoaded() = mIsCollectionInfoLoaded

    override fun addOrUpdateCollectionShortcut(info: CollectionInfo) {
        val intent = Intent(mContext, MainActivity::class.java)
        intent.action = "android.intent.action.SHORTCUT_COLLECTION"

        val bundle = Bundle()
        bundle.putString("extra_action", Action.COLLECTION_OPEN.token)

        val params = ActionParams().apply {
            id = info.id
            purchasable = info.purchasable
        }

        // Apart from id and purchasable, every value written here is whatever a fresh ActionParams
        // holds by default.
        bundle.putBoolean("play", params.play)
        bundle.putBoolean("trailer", params.trailer)
        bundle.putBoolean("purchase_options", params.purchase_options)
        bundle.putBoolean("buy", params.buy)
        bundle.putBoolean("auto", params.auto)
        bundle.putBoolean("rate", params.rate)
        bundle.putBoolean("purchasable", params.purchasable)
        bundle.putInt("id", params.id)
        bundle.putInt("season", params.season)
        bundle.putInt("episode", params.episode)
        bundle.putInt("trailer_id", params.trailer_id)
        bundle.putString("quality", params.quality?.token)
        bundle.putString("ownership_type", params.ownership_type?.token)
        bundle.putString("url", params.url)
        bundle.putString("certificate_key", params.certificate_key)
        bundle.putInt("resumeTime", params.resumeTime)
        bundle.putBoolean("e2e_auth", params.e2e_auth)
        bundle.putString("webview", params.webView)
        bundle.putBoolean("without_limitation", params.without_limitation)
        bundle.putBoolean("one_click", params.oneClick)
        // The nullable fields are added only when set, so a missing value leaves its key absent
        // rather than adding a default.
        params.trim_paid_subscription?.let { bundle.putBoolean("trim_paid_subscription", it) }
        params.svod_id?.let { bundle.putInt("svod_id", it) }
        params.ruleId?.let { bundle.putInt("rule_id", it) }
        intent.putExtras(bundle)

        val label = info.title
        // If ShortcutManager is unavailable, nothing is published, yet the loaded flag below is
        // still set to true.
        mContext.getSystemService(ShortcutManager::class.java)?.run {
            // Assigning dynamicShortcuts replaces the whole list, dropping any other dynamic
            // shortcut of the app. The fixed id means each call updates the same shortcut.
            dynamicShortcuts = listOf(
                ShortcutInfo.Builder(mContext, "shortcut_collection")
                    .setShortLabel(label)
                    .setLongLabel(label)
                    .setIcon(Icon.createWithResource(mContext, R.drawable.pic_shortcut_collection))
                    .setIntent(intent)
                    .build()
            )
        }

        mIsCollectionInfoLoaded = true
    }

    override fun removeCollectionShortcut() {
        val shortcuts = mContext.getSystemService(ShortcutManager::class.java)
        val actions = listOf("shortcut_collection")
        shortcuts?.removeDynamicShortcuts(actions)
        // Disabling as well as removing also covers a copy the user pinned, which stays visible
        // but can no longer be launched.
        shortcuts?.disableShortcuts(actions)

        mIsCollectionInfoLoaded = false
    }

}
