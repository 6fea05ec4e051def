/*
 * A consumer that runs AuthImpl's user and Verimatrix side effects, chosen by flag. Flag 0 handles
 * a newly set user: it schedules the billing status update and pushes the email, master uid and
 * user name to analytics. Flags 1, 5 and 7 act only on non-empty results, and flag 3 turns any
 * error into a VerimatrixErrorEvent. Flag 4 resets state after logout, and flag 6 passes a user
 * result to applyIviUser. Flags 2 and 8 to 10 apply a VerimatrixUser with false, while any other
 * flag passes true.
 */
package ru.valvonex.client.appcore.entity

import android.text.TextUtils

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import java.util.Locale

import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.auth.UserLogoutEvent
import ru.valvonex.appcore.events.auth.VerimatrixErrorEvent
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.client.app.AnalyticsDelegateImpl
import ru.valvonex.logging.L
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.utils.Analytics
import ru.valvonex.utils.Assert

class AuthImplUserEventConsumer(private val impl: AuthImpl,
                                private val flag: Int) : Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(o: Any?) {
        when (flag) {
            0 ->
            {
                // The billing status update is scheduled for every user, null included, before any
                // analytics are touched. It runs on the first connection.
                val user = o as User?
                impl.doAlive("update user billing status", impl.mResultRetrier.mAppStatesGraph
                        .eventsOfType(5, Connected::class.java).take(1)
                        .flatMap<Any?> { AuthImplUserUpdateFunction(impl, user, 0).apply(it) as Observable<Any?> })
                if (user != null) {
                    // A failure in any analytics call below is logged and does not reach the
                    // stream. Crashlytics errors are caught separately, so a failure there still
                    // lets the user name be applied.
                    try {
                        val email = user.email
                        if (!TextUtils.isEmpty(email)) {
                            // The email is lowercased with the default locale and handed to
                            // AppsFlyer with the SHA256 crypt type.
                            AppsFlyerLib.getInstance()
                                    .setUserEmails(AppsFlyerProperties.EmailsCryptType.SHA256, email.lowercase(Locale.getDefault()))
                        }
                        val emailDelegate: AnalyticsDelegateImpl? = Analytics.sAnalyticsDelegate
                        emailDelegate?.applyParameter(user.email, "email")
                        // String concatenation yields text for any value, so a null master_uid
                        // becomes "null".
                        val masterUid = "" + user.master_uid
                        val crashlyticsDelegate: AnalyticsDelegateImpl? = Analytics.sAnalyticsDelegate
                        if (crashlyticsDelegate != null) {
                            try {
                                val crashlytics: FirebaseCrashlytics? = crashlyticsDelegate.mCrashlytics
                                crashlytics?.setUserId(masterUid)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        val userName = user.userName
                        val userNameDelegate: AnalyticsDelegateImpl? = Analytics.sAnalyticsDelegate
                        userNameDelegate?.applyParameter(userName, "UserName")
                    } catch (thr: Throwable) {
                        L.e(thr)
                    }
                }
            }
            1 ->
            {
                val userResult = o as RequestResult<*>
                // An empty result leaves the saved user, the chat user info and the stored player
                // session count as they are.
                if (userResult.notEmpty()) {
                    impl.mUserController.saveUserIfNeed(impl.mUserController.currentUser)
                    impl.mZenvirenChatController.updateUserInfo()
                    impl.mPreferencesManager.remove("player_session_count")
                }
            }
            2 -> impl.applyVerimatrix(o as VerimatrixUser, false)
            3 ->
            {
                o as Throwable
                // The throwable itself is not inspected, so every error produces the same event.
                impl.mAppStatesGraph.notifyEvent(VerimatrixErrorEvent())
            }
            4 ->
            {
                val loggedOut = o as Boolean
                // After logout the PIN is required again and the downloads onboarding is shown
                // again. A logout event is sent only when resetIviUser returns true, and the
                // Verimatrix user is checked in either case. A false value goes to Assert.fail.
                if (loggedOut) {
                    val userSettings: UserSettings = impl.mUserSettings
                    userSettings.mIsPinNeeded = true
                    userSettings.mIsDownloadsOnboardingHidden = false
                    impl.mZenvirenChatController.updateUserInfo()
                    if (impl.mUserController.resetIviUser()) {
                        impl.mAppStatesGraph.notifyEvent(UserLogoutEvent())
                    }
                    impl.checkVerimatrixUser()
                } else {
                    Assert.fail()
                }
            }
            5 ->
            {
                val userResult = o as RequestResult<*>
                if (userResult.notEmpty()) {
                    impl.onLoginRegisterOkMsg()
                }
            }
            6 -> impl.applyIviUser(o as RequestResult<User>)
            7 ->
            {
                val userResult = o as RequestResult<User>
                if (userResult.notEmpty()) {
                    impl.onLoginRegisterOkMsg()
                }
            }
            8 -> impl.applyVerimatrix(o as VerimatrixUser, false)
            9 -> impl.applyVerimatrix(o as VerimatrixUser, false)
            10 -> impl.applyVerimatrix(o as VerimatrixUser, false)
            else -> impl.applyVerimatrix(o as VerimatrixUser, true)
        }
    }
}
