/*
 * Sends a user's problem report to the server and keeps a draft description in preferences between
 * attempts. sendReport chains three steps: it uploads the log, fetches version info, then builds
 * the feedback text and posts it. The outcome goes to the caller's callback. The draft written by
 * saveDescription is read back through savedDescription. It is removed only after a success that
 * did not come from cache, so a failed or cached result keeps it. Each new call disposes the
 * request still running from the previous call.
 */
package ru.valvonex.client.appcore.entity

import android.app.Activity
import android.content.pm.PackageManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert

class ReportControllerImpl @Inject constructor(
    private val mActivity: Activity,
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mUserController: UserController,
    private val mPreferencesManager: PreferencesManager,
    private val mLogController: LogController,
) : ReportController {

    override val savedDescription: String?
        get() = mPreferencesManager.get(KEY_SAVED_DESCRIPTION, null as String?)

    /**
     * Tracks the running report subscription under a single key, so at most one report request is
     * held here at a time.
     */
    private val mRequestSubscriptions = mutableMapOf<String, Disposable>()

    override fun saveDescription(description: String) {
        mPreferencesManager.put(KEY_SAVED_DESCRIPTION, description)
    }

    override fun sendReport(
        userName: CharSequence,
        userEmail: CharSequence,
        problemDescription: CharSequence,
        category: CharSequence?,
        callback: ReportController.ReportSenderCallback
    ) {
        // Cancels any earlier report still in flight, so its callback cannot fire after this new
        // request starts.
        RxUtils.disposeSubscription(mRequestSubscriptions[KEY_SAVED_DESCRIPTION])

        val reportRequest = mLogController.sendLog()
            .flatMap { notUsed ->
                mVersionProvider
                    .fromVersion()
            }
            .flatMap { versionResult ->
                Assert.assertNotNull(mActivity)
                // If the package lookup fails, the version part is empty and the topic simply ends
                // with the trailing slash.
                val appVersion = try {
                    mActivity.packageManager.getPackageInfo(mActivity.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
                val feedBackTopic = "Проблема/Android/ivi/$appVersion"
                // Layout: a fixed header line, three CRLF pairs, the description, three more CRLF
                // pairs, then the category line only when a category is given.
                val feedback = buildString {
                    append("Поддержка мобильные устройства: android")
                    append("\r\n\r\n\r\n")
                    append(problemDescription)
                    append("\r\n\r\n\r\n")
                    category?.let { append("issue_category: $it") }
                }
                val userIdStr = mUserController.currentUserId.toString()
                val masterUidStr = mUserController.currentUser.master_uid.toString()
                val request = Requester
                    .GENERAL_API
                    .sendReport(
                        userName.toString(), userEmail.toString(),
                        feedBackTopic.toString(), feedback.toString(),
                        userIdStr.toString(), masterUidStr.toString(),
                        DefaultParams(versionResult.first)
                    )

                // Posts the built request, and each emission of this call reaches the subscriber
                // below.
                IviHttpRequester.getWithRx(MapiRetrofitSimplePostRequest(request))
            }
        // The report is sent once, with no retry.
        mRequestSubscriptions[KEY_SAVED_DESCRIPTION] = reportRequest
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer<Any?> {
                // A result served from cache does not count as success, so the draft is kept and
                // no callback fires. Any emission that is neither a success nor a server error is
                // also ignored. No observeOn is applied, so the callbacks run on whatever thread
                // emits.
                when {
                    it is SuccessResult<*> && !it.fromCache() -> {
                        mPreferencesManager.remove(KEY_SAVED_DESCRIPTION)
                        callback.onSuccess()
                    }

                    it is ServerAnswerError<*> -> {
                        // A server rejection passes the server's user-facing message. A thrown
                        // error instead reports null through the error consumer.
                        callback.onError(it.mErrorContainer.userMessage)
                    }
                }
            }, Consumer<Throwable> { callback.onError(null) }, Functions.EMPTY_ACTION)
    }

    companion object {
        /**
         * Preference key for the draft description. It is also reused as the single key in
         * mRequestSubscriptions.
         */
        private const val KEY_SAVED_DESCRIPTION = "key_saved_problem_description"
    }
}
