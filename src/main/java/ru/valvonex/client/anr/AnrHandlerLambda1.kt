/*
 * One class implements many callback interfaces: ANR listener, task completion, RxJava predicate
 * and bi-function, retry error checker, factory, Samsung channel listeners and request providers.
 * The classId given at construction picks the branch inside the methods that switch on it. Methods
 * without a switch behave the same for every id. The ANR path hands each watchdog error to
 * AnrHandler.recordAnr, which adds it to the stored report file.
 */
package ru.valvonex.client.anr

import androidx.core.util.Pair

import com.github.anrwatchdog.ANRError
import com.github.anrwatchdog.ANRWatchDog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.InstallationTokenResult
import com.samsung.multiscreen.Channel
import com.samsung.multiscreen.Client

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Predicate

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.cast.device.CastDeviceEventDisconnected
import ru.valvonex.client.gcm.PushReceiveService
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.user.VerimatrixChallengeResult
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.RetryStrategy
import ru.valvonex.utils.AppRestarter
import ru.valvonex.utils.Assert
import ru.valvonex.utils.Factory

/**
 * Shared implementation of several callbacks; the behaviour is selected by [classId].
 */
class AnrHandlerLambda1(private val classId: Int) : ANRWatchDog.ANRListener, Assert.AssertNonFatalHandler,
        Assert.AssertExceptionHandler, AppRestarter.RestartAppListener, Requester.AbBucketProvider,
        OnCompleteListener<Any?>, Predicate<Any?>, AliveRunner.ErrorHandler, RetryStrategy.ErrorChecker,
        BiFunction<Any?, Any?, Any?>, Requester.AgeRestrictionProvider, Factory<Any?>, Channel.OnDisconnectListener,
        Channel.OnClientDisconnectListener, Channel.OnErrorListener {
    
    /**
     * Logical OR of two Booleans. For example, (false, true) gives true. A null or non-Boolean
     * argument fails the cast with a ClassCastException.
     */
    override fun apply(obj: Any?, obj1: Any?): Any? {
        val first = obj as Boolean;
        val second = obj1 as Boolean;
        return first || second;
    }
    
    /**
     * Id 9 matches only AUTH_UNHANDLED_ERROR and id 10 only the not-confirmed login code. Every
     * other id returns true for any error except email-exists and user-already-exists.
     */
    override fun check(obj: Any?): Boolean {
        return when (classId) {
            9 -> obj == RequestRetrier.MapiError.AUTH_UNHANDLED_ERROR;
            // The input must be a non-null Int here, otherwise the cast throws.
            10 -> obj as Int == RequestRetrier.MapiError.LOGIN_CODE_NOT_CONFIRMED.ErrorCode;
            else -> obj != RequestRetrier.MapiError.ERROR_CODE_EMAIL_EXIST && obj != RequestRetrier.MapiError.USER_ALREADY_EXISTS;
        }
    }
    
    /**
     * Ids 23 and 24 get flows with no replay, so a late collector sees only later values. All
     * other ids get a flow that replays the latest value and drops the oldest on overflow, so
     * emitting never suspends.
     */
    override fun create(): Any? {
        return when (classId) {
            23 -> MutableSharedFlow<Any?>();
            24 -> MutableSharedFlow<Any?>();
            else -> MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST);
        }
    }
    
    override fun onAppNotResponding(anr: ANRError) {
        try {
            AnrHandler.recordAnr(anr);
        } catch (e: Exception) {
            // IO and JSON failures from recording are logged and not rethrown, so the watchdog
            // callback never throws.
            L.e(e);
        }
    }
    
    /**
     * Id 5 only logs the review flow outcome. Every other id treats the result as a Firebase
     * installation token.
     */
    override fun onComplete(task: Task<Any?>) {
        if (classId == 5) {
            L.l1("complete review flow isSuccessful = ${task.isSuccessful}");
        } else {
            if (task.isSuccessful) {
                L.d(PushReceiveService.TAG, "Token refreshed");
                val token: String? = (task.getResult() as InstallationTokenResult?)?.getToken();
                // A null or blank token removes the stored key, so no empty value is kept.
                if (token != null && !token.isBlank()) {
                    PreferencesManager.sInstance.put("C2DM_TOKEN_NEW", token);
                } else {
                    PreferencesManager.sInstance.remove("C2DM_TOKEN_NEW");
                }
            } else {
                L.d(PushReceiveService.TAG, "Token refresh was not successful");
            }
        }
    }
    
    /**
     * Id 7 ignores the error. Every other id logs it together with the throwable.
     */
    override fun onError(th: Throwable?) {
        if (classId == 7) {
            L.d("error while checking verimatrix user, do nothing");
        } else {
            L.e("Failed to get keys to ZENVIREN", th);
        }
    }
    
    // The Samsung channel's disconnect and error listeners do nothing, as the dial device's own do.
    override fun onDisconnect(client: Client) {
    }

    override fun onClientDisconnect(client: Client) {
    }

    override fun onError(error: com.samsung.multiscreen.Error) {
    }

    // The restart listener IviApplication registers: the app is relaunched by AppRestarter.
    override fun restartApp(isRestartForOtherCurrent: Boolean) {
        // The flag is ignored. Every call takes the same restart path.
        AppRestarter.restartApp();
    }

    // The ab bucket Requester sends, as the retrofit params read it.
    override fun provideAbBucket(): String? {
        return AbTestsManager.instance.userAbBucket;
    }

    override fun provideAgeRestriction(): Int {
        // Every id reports zero.
        return 0;
    }
    
    /**
     * Ids 6, 18, 19 and 20 keep only success results. Ids 8 and 13 keep users that have a session,
     * and 14 keeps challenge results with a session.
     */
    override fun test(obj: Any?): Boolean {
        return when (classId) {
            6 -> obj is SuccessResult<*>;
            8 -> (obj as VerimatrixUser).session != null;
            // Class.toString gives "class " plus the qualified name, so this is a substring test
            // on that name.
            11 -> ((obj as Pair<*, *>).first as Class<*>).toString().contains("ChooseAccount");
            13 -> (obj as VerimatrixUser).session != null;
            14 -> (obj as VerimatrixChallengeResult).session != null;
            18 -> obj is SuccessResult<*>;
            19 -> obj is SuccessResult<*>;
            20 -> obj is SuccessResult<*>;
            // CastManageModule's two event filters: a connect counts only with a live connection.
            21 -> RemoteDeviceControllerImpl.INSTANCE.hasConnection();
            else -> obj is CastDeviceEventDisconnected;
        }
    }
}
