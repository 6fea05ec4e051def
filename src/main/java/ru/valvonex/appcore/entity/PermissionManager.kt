package ru.valvonex.appcore.entity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Random
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.interactor.NotificationPermissionCalledFrom
import ru.valvonex.appcore.interactor.SystemNotificationRocketInteractor
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

/**
 * One instance keeps the pending callbacks of every request, keyed by request code.
 */
@Singleton
class PermissionManager @Inject constructor(
    val mActivity: Activity,
    val mLifecycleProvider: ActivityCallbacksProvider,
    val mSystemNotificationRocket: SystemNotificationRocketInteractor,
) {
    /**
     * Code of the latest storage or notification request. Only activity results with this code are
     * handled. Volatile makes a write visible on every thread.
     */
    @Volatile
    var mRequestCode = 0
    /**
     * These three maps hold one entry per request code, and an entry may be null. All three are
     * cleared after the first result for that code.
     */
    val mPermissionGrantedActions = SparseArray<Runnable?>()
    val mDeniedActions = SparseArray<Runnable?>()
    val mDeniedForeverActions = SparseArray<Runnable?>()

    init {
        mLifecycleProvider.register(object : SimpleActivityLifecycleListener() {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                if (requestCode == mRequestCode) {
                    // From API 30 (R), storage access is granted on the all-files settings screen,
                    // so the outcome is read from isExternalStorageManager and not from
                    // resultCode.
                    val allGranted: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Environment.isExternalStorageManager()
                    } else {
                        ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    }
                    if (allGranted) {
                        mPermissionGrantedActions[requestCode]?.run()
                    } else {
                        onPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode)
                    }
                    // Cleared whether the result was granted or denied, so a repeated result with
                    // the same code runs nothing.
                    mPermissionGrantedActions.remove(requestCode)
                    mDeniedActions.remove(requestCode)
                    mDeniedForeverActions.remove(requestCode)
                }
            }

            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
                // the first denied permission decides between "denied" and "denied forever"
                var deniedPermission: String? = null
                // An empty result counts as denied, and deniedPermission stays null.
                val allGranted = if (grantResults.isEmpty()) false else {
                    var result = true
                    for (i in grantResults.indices) {
                        val isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED
                        result = result && isGranted
                        if (!isGranted && deniedPermission == null) {
                            deniedPermission = permissions[i]
                        }
                    }
                    result
                }

                if (allGranted) {
                    mPermissionGrantedActions[requestCode]?.run()
                } else {
                    onPermissionDenied(deniedPermission, requestCode)
                }
                mPermissionGrantedActions.remove(requestCode)
                mDeniedActions.remove(requestCode)
                mDeniedForeverActions.remove(requestCode)
            }

            override fun onDestroy() {
                // Unregistering here keeps the listener from outliving the activity.
                mLifecycleProvider.unregister(this)
            }
        })
    }

    /**
     * A null permission is checked as an empty string. Any Assert.safe result other than true runs
     * the plain denied action.
     */
    private fun onPermissionDenied(permission: String?, requestCode: Int) {
        // no rationale to show means the user chose "don't ask again"
        val isDeniedForever = Assert.safe(Callable {
            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission ?: "")
        })
        if (isDeniedForever == true) {
            mDeniedForeverActions[requestCode]?.run()
        } else {
            mDeniedActions[requestCode]?.run()
        }
    }

    /**
     * Callbacks are stored before request() runs, so a result arriving during the call finds them.
     * Reusing a requestId overwrites the earlier callbacks. A null callback means nothing runs for
     * that outcome.
     */
    fun showRequestPermissionsDialog(
        requestId: Int,
        granted: Runnable?,
        denied: Runnable?,
        deniedForever: Runnable?,
        request: () -> Unit,
    ) {
        mPermissionGrantedActions.put(requestId, granted)
        mDeniedActions.put(requestId, denied)
        mDeniedForeverActions.put(requestId, deniedForever)
        request()
    }

    /**
     * Asks for POST_NOTIFICATIONS on the UI thread where it is a runtime permission (API 33) and
     * not yet granted, as the MAPI action's request does; the outcome is reported for [from].
     */
    fun askPermissionNotification(from: NotificationPermissionCalledFrom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ThreadUtils.runOnUiThread(PermissionManagerAction(this, from, 0))
        }
    }

    /**
     * Asks for RECORD_AUDIO on the UI thread; [granted] runs at once when it is already granted.
     */
    fun requestRecordAudioPermission(granted: Runnable, denied: Runnable?, deniedForever: Runnable?) {
        ThreadUtils.runOnUiThread(RecordAudioDispatcher(this, granted, denied, deniedForever))
    }

    /** A plain refusal runs nothing; only "don't ask again" runs [deniedForever]. */
    fun requestRecordAudioPermission(granted: Runnable, deniedForever: Runnable?) {
        requestRecordAudioPermission(granted, null, deniedForever)
    }

    /** Whether [permission] is granted to the app now. */
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Storage access as the activity result above reads it: all-files access from API 30 (R),
     * WRITE_EXTERNAL_STORAGE before.
     */
    fun isWriteExternalStoragePermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /** Runs [granted] when RECORD_AUDIO is granted, else [denied]; nothing is requested. */
    fun runLambdaIfRecordPermissionGranted(granted: () -> Unit, denied: () -> Unit) {
        if (hasPermission(Manifest.permission.RECORD_AUDIO)) granted() else denied()
    }

    /** The runtime permissions asked for by name. */
    enum class RequestedPermission(val permission: String) {
        READ_CONTACTS(Manifest.permission.READ_CONTACTS),
    }

    enum class RequestPermissionResponse { GRANTED, DENIED, PERMANENTLY_DENIED }

    /**
     * On the UI thread: GRANTED at once when [permission] is already granted, else the system
     * request, whose outcome is reported as RecordAudioDispatcher stores its three outcomes.
     */
    fun requestPermission(permission: RequestedPermission, onResult: (RequestPermissionResponse) -> Unit) {
        ThreadUtils.runOnUiThread {
            if (hasPermission(permission.permission)) {
                onResult(RequestPermissionResponse.GRANTED)
            } else {
                val requestId = getRandomRequestCode()
                showRequestPermissionsDialog(
                    requestId,
                    Runnable { onResult(RequestPermissionResponse.GRANTED) },
                    Runnable { onResult(RequestPermissionResponse.DENIED) },
                    Runnable { onResult(RequestPermissionResponse.PERMANENTLY_DENIED) },
                ) {
                    ActivityCompat.requestPermissions(mActivity, arrayOf(permission.permission), requestId)
                }
            }
        }
    }

    /**
     * Runs [granted] when RECORD_AUDIO is granted, else shows the system request with the three
     * outcomes stored under a new request code.
     */
    class RecordAudioDispatcher(
        private val manager: PermissionManager,
        private val granted: Runnable,
        private val denied: Runnable?,
        private val deniedForever: Runnable?,
    ) : Runnable {
        override fun run() {
            if (ContextCompat.checkSelfPermission(manager.mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                granted.run()
            } else {
                val requestId = getRandomRequestCode()
                val permissionsToRequest = arrayOf(Manifest.permission.RECORD_AUDIO)
                manager.showRequestPermissionsDialog(requestId, granted, denied, deniedForever) {
                    ActivityCompat.requestPermissions(manager.mActivity, permissionsToRequest, requestId)
                }
            }
        }
    }

    companion object {

        /**
         * Returns 0..999. A repeated value replaces callbacks still stored under it.
         */
        internal fun getRandomRequestCode(): Int = Random(System.nanoTime()).nextInt(1000)
    }
}
