package ru.valvonex.client.anr

import android.os.Handler
import android.telephony.SubscriptionManager
import android.view.View

import androidx.core.graphics.Insets
import androidx.core.util.Pair
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference

import com.android.billingclient.api.SkuDetails
import com.github.anrwatchdog.ANRWatchDog

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.g2
import io.appmetrica.analytics.impl.pk
import io.appmetrica.analytics.impl.sn
import io.appmetrica.analytics.impl.tn
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate

import org.json.JSONObject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.appstart.AppStarter
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.appcore.events.version.VersionInfoCheckResultData
import ru.valvonex.appcore.events.whoami.WhoAmICheckResultData
import ru.valvonex.client.activity.DebugGridViewController
import ru.valvonex.client.activity.DebugGridViewControllerLambda0
import ru.valvonex.client.activity.`DeveloperOptionsFragment$$ExternalSyntheticLambda26`
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.logging.L
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.WhoAmI
import ru.valvonex.tools.AwaitingResultRunner
import ru.valvonex.tools.RetryStrategy
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Shared implementation of several callbacks; the behaviour is selected by [classId].
 */
class AnrHandlerLambda0(private val classId: Int) : FunctionWithThrowable<Any?, Any?>,
        AwaitingResultRunner.Invoker, Predicate<Any?>, MapiActionEventData.OnActionPerformedConsumer<Any?, Any?>,
        RetryStrategy.ErrorChecker<Any?>, BiFunction<Any?, Any?, Any?>, Preference.OnPreferenceClickListener,
        StorageUtils.OnClearDirectoryCompleteListener, Function3<Any?, Any?, Any?, Any?>, OnApplyWindowInsetsListener,
        ANRWatchDog.ANRInterceptor {
    
    /**
     * classId 3 merges through sn; every other id goes through tn.
     */
    fun a(obj: JSONObject?, obj1: JSONObject?): JSONObject? {
        return if (classId == 3) sn.a(obj, obj1) else tn.a(obj, obj1);
    }
    
    override fun apply(obj: Any?): Any? {
        return pk.`$r8$lambda$8r39iPQerddAwKCNF7ABVfCxdb4`(obj as SubscriptionManager);
    }
    
    override fun invoke() {
    }
    
    fun a(e: Throwable?): Boolean {
        return g2.a(e);
    }
    
    /**
     * Only the first argument is used. It is passed through as the state event.
     */
    override fun apply(obj: Any?, obj1: Any?, obj2: Any?): Any? {
        return obj as AppStatesGraph.StateEvent?;
    }
    
    /**
     * classId 5 ignores v. Other ids read v as a possibly null WhoAmI.
     */
    override fun invoke(obj: Any?, v: Any?) {
        if (classId == 5) {
            (obj as AppStarter.AppKeysInitializedListener).onAppKeysInitialized();
        } else {
            (obj as VersionInfoProvider.OnWhoAmIListener).onWhoAmI(v as WhoAmI?);
        }
    }
    
    override fun apply(obj: Any?, obj1: Any?): Any? {
        when (classId) {
            12 -> {
                val whoAmI = obj as WhoAmI?;
                val assetOrigin = obj1 as Int?;
                // Key example: WhoAmI null with assetOrigin 2 gives "_2". Version 100, no kids
                // version, "RU", "Russia" and 2 give "100_0_RU_Russia_2".
                return Pair(if (whoAmI == null) "_$assetOrigin" else "${whoAmI.actual_app_version}_${whoAmI.kids_app_version ?: 0}_${whoAmI.country_code}_${whoAmI.country_name}_$assetOrigin", whoAmI);
            }
            13 -> return RxUtils.IGNORED;
            16 -> return 0;
            22 -> {
                val details = obj as SkuDetails?;
                val accountIdPair = obj1 as Pair<*, *>?;
                return Pair(details, accountIdPair);
            }
            else -> {
                val userId = obj as String?;
                val licenser = obj1 as String?;
                return Pair(userId, licenser);
            }
        }
    }
    
    override fun check(obj: Any?): Boolean {
        // Returns false only for APP_UNAVAILABLE_FOR_THIS_REGION.
        return obj != RequestRetrier.MapiError.APP_UNAVAILABLE_FOR_THIS_REGION;
    }
    
    override fun intercept(j: Long): Long {
        // A positive result postpones the ANR by that many ms. For example, j = 1500 waits 2500 ms
        // more. From j = 4000 on, the result is zero or below and the ANR is reported.
        return 4000L - j;
    }
    
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val insets: Insets = windowInsetsCompat.getInsets(7);
        // Replaces any padding set before. The insets are returned unconsumed, so children still
        // receive them.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }
    
    override fun onClearDirectoryComplete() {
        L.l4("all downloads removed");
    }
    
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (classId == 24) {
            // Both runnables share this lock object. One runs on a new thread, the other 1000 ms
            // later on the calling thread's looper.
            val threadLock = Any();
            Thread(`DeveloperOptionsFragment$$ExternalSyntheticLambda26`(threadLock, 0)).start();
            Handler().postDelayed(`DeveloperOptionsFragment$$ExternalSyntheticLambda26`(threadLock, 1), 1000L);
            // false leaves the click to the preference's default handling.
            return false;
        } else if (classId == 26) {
            val debugGridViewController: DebugGridViewController =
                    AppComponentHolder.getInstance().mMainComponent.debugGridViewController();
            ThreadUtils.postOnUiThread(DebugGridViewControllerLambda0(debugGridViewController, 0));
            return false;
        } else {
            // Any classId other than 24 or 26 fails here.
            throw AssertionError("Manual assert!");
        }
    }
    
    override fun test(obj: Any?): Boolean {
        return when (classId) {
            6 -> (obj as RequestResult<*>).get() != null;
            10 -> (obj as VersionInfoCheckResultData).mVersion != null;
            11 -> (obj as WhoAmICheckResultData).mWhoAmI != null;
            14 -> (obj as AppStatesGraph.StateEvent).data() != null;
            // A null value fails the cast and throws instead of returning false.
            15 -> obj as Boolean;
            17 -> (obj as WhoAmICheckResultData).mErrorContainer == null;
            // Reads mWhoAmI without a null check.
            18 -> (obj as WhoAmICheckResultData).mWhoAmI.timestamp != null;
            19 -> obj as Boolean;
            20 -> obj as Boolean;
            else -> obj as Boolean;
        }
    }
}
