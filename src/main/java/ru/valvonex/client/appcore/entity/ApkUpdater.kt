/*
 * A singleton that keeps the injected string wrapper and preferences manager, and fetches the
 * system DownloadManager once, at construction, through the activity.
 */
package ru.valvonex.client.appcore.entity

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@Singleton
class ApkUpdater  @Inject constructor(
    val mStringResourceWrapper: StringResourceWrapper,
    activity: Activity,
    val mPreferencesManager: PreferencesManager,
    @Suppress("UNUSED_PARAMETER") private val mAppBuildConfiguration: AppBuildConfiguration,
) {
    val mDownloadManager: DownloadManager

    init {
        // The non-null as cast throws if the service lookup returns null.
        mDownloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    companion object
}
