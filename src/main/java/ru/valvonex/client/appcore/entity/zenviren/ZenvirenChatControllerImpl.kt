/*
 * Connects the signed-in user to the support-chat SDK and opens its ticket screen. updateUserInfo
 * fetches a per-user uid and key over the API, initialises ZenvirenServiceDesk with them and sets
 * the push token. On first success it also reports ZenvirenInitiatedEvent and sets isSent, the
 * flag that gates openChat. openChat reads the WhoAmI data, fills the SDK configuration, starts
 * TicketActivity and refreshes the SDK when its stored user id no longer matches. So
 * updateUserInfo must succeed before openChat does anything.
 */
package ru.valvonex.client.appcore.entity.zenviren

import ru.valvonex.client.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zenviren.pyrusservicedesk.ZenvirenServiceDesk
import com.zenviren.pyrusservicedesk.ServiceDeskConfiguration
import com.zenviren.pyrusservicedesk.SetPushTokenCallback
import com.zenviren.pyrusservicedesk.presentation.ui.navigation_page.ticket.TicketActivity
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.ZenvirenInitiatedEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.ZenvirenChatController
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.zenviren.ZenvirenKey
import ru.valvonex.models.version.VersionData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.ZenvirenRequester
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Tracer

@Singleton
class ZenvirenChatControllerImpl @Inject constructor(
    val mActivity: Activity,
    val mContext: Context,
    val mUserController: UserController,
    val mWhoAmIRunner: VersionInfoProvider.WhoAmIRunner,
    val mAppVersionProvider: VersionInfoProvider.Runner,
    val mZenvirenRequester: ZenvirenRequester,
    val mAppStatesGraph: AppStatesGraph,
    val mAliveRunner: AliveRunner
) : ZenvirenChatController {

    /**
     * Set to true only in updateUserInfo, after the SDK is initialised with a non-null uid and
     * key. Until then openChat is a no-op. Nothing here resets it to false.
     */
    var isSent: Boolean = false

    override fun openChat() {
        // Returns silently before initialisation, so a tap made before updateUserInfo completes is
        // dropped, not queued.
        if (!isSent) return

        // The callback asserts that WhoAmI is non-null, so a null value throws inside the
        // callback.
        mWhoAmIRunner.withWhoAmI({ whoAmI: WhoAmI? ->
            val ip = whoAmI!!.ip

            val name = "${mUserController.currentUserId} ${Build.MODEL} ${Build.VERSION.RELEASE} $ip"
            Tracer.logCallStack(name)

            val builder = ServiceDeskConfiguration.Builder()

            builder.configuration.userName = name
            builder.configuration.title =
                mActivity.getString(R.string.zenviren_title)
            builder.configuration.welcomeMessage =
                mActivity.getString(R.string.zenviren_welcome)

            builder.configuration.supportAvatar =
                R.drawable.zenviren_agent_avatar
            // The configuration must be assigned before TicketActivity starts, because the
            // activity reads it from ZenvirenServiceDesk.
            ZenvirenServiceDesk.CONFIGURATION = builder.configuration

            // Clears the quit flag and any earlier stop callback before the screen is started, so
            // that leftover state from a previous visit is not applied to this one.
            ZenvirenServiceDesk.get().sharedViewModel.quitServiceDesk.postValue(false)
            ZenvirenServiceDesk.get().onStopCallback = null

            val intent = Intent(
                ZenvirenServiceDesk.get().application,
                TicketActivity::class.java
            )
            // The ticket screen is always started with an unread count of 0.
            intent.putExtra("KEY_UNREAD_COUNT", 0)
            mActivity.startActivity(intent)

            // Compares the user id last stored in the SDK's own preferences with the current one
            // and calls refresh only on a mismatch. The write below stores the current id, so the
            // next open with the same id skips the refresh.
            if (ZenvirenServiceDesk.get().preferences.getString("PREFERENCE_KEY_USER_ID_V2", null) != ZenvirenServiceDesk.get().userId) {
                ZenvirenServiceDesk.refresh()
            }

            ZenvirenServiceDesk.get().preferences.edit().putString("PREFERENCE_KEY_USER_ID_V2", ZenvirenServiceDesk.get().userId).apply()
        })
    }

    /**
     * Runs only with a logged-in session. Otherwise nothing is requested and isSent keeps its
     * value.
     */
    fun updateUserInfo() {
        if (mUserController.currentUserSession != null) {
            // This only builds the Rx chain. The request is made when mAliveRunner runs
            // fromVersion below.
            val fromVersion: Observable<Unit> = mAppVersionProvider.fromVersion().flatMap { versionData: VersionData ->
                val result = versionData.first
                // The first element of the version data serves both as the version argument and in
                // DefaultParams. The body is the empty JSON object "{}".
                val call = mZenvirenRequester.mZenvirenApi.getKey(
                    result,
                    mUserController.currentUserSession,
                    "{}".toRequestBody(),
                    DefaultParams(result)
                )
                // The request bypasses the cache. throwApiExceptionIfNoResult turns a missing
                // result into an error, which reaches the Tracer.e handler below.
                IviHttpRequester.getWithRxNoCache(
                    MapiRetrofitRequest(call, null, ZenvirenKey::class.java, false),
                    false
                ).compose(RxUtils.throwApiExceptionIfNoResult()).map { requestResult ->
                    val zenvirenKey = requestResult!!.get() as ZenvirenKey?
                    val uid = zenvirenKey?.uid
                    val key = zenvirenKey?.key
                    // If either uid or key is missing, the response is ignored: no init, no push
                    // token and no event.
                    if (uid != null && key != null) {
                        ZenvirenServiceDesk.init(
                            mActivity.application,
                            mContext.getString(R.string.zenviren_key), uid, key
                        )

                        // The token is read from the stored "C2DM_TOKEN_NEW" preference, or an
                        // empty string if none is stored. The callback object overrides nothing.
                        ZenvirenServiceDesk.setPushToken(
                            PreferencesManager.sInstance.get("C2DM_TOKEN_NEW", ""),
                            object : SetPushTokenCallback {})
                        // Later successful runs initialise the SDK again, but the event fires only
                        // once because isSent is never cleared.
                        if (!isSent) {
                            mAppStatesGraph.notifyEvent(ZenvirenInitiatedEvent(true))
                            isSent = true
                        }
                    }
                }
            }

            // Runs the chain under the name "zenviren". Any error from any step is logged through
            // Tracer.e.
            mAliveRunner.doOnIoWhileAlive("zenviren", fromVersion) {
                Tracer.e(it)
            }
        }
    }
}
