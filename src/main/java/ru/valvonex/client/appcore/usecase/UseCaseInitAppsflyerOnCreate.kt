/*
 * Connects AppsFlyer attribution to the app when this singleton use case is built. The init block
 * first replays whatever AppsFlyer delivered before it existed: a saved redirect URI, buffered
 * deep links, and stored attribution and conversion data. It then registers live listeners.
 * Redirects, conversion results and failures all end up in one AppsFlyerStartListener, which turns
 * them into AppStatesGraph events and activates Rocket. Two Rx subscriptions in aliveDisposable
 * push the user's master_uid to AppsFlyer and store the AppsFlyer id on the user, and
 * ActivityCleaner callbacks detach everything when the activity goes.
 */
package ru.valvonex.client.appcore.usecase

import android.app.Activity
import android.net.Uri

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asObservable

import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.ActivityCleaner
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.appcore.events.groot.ConversionDataFail
import ru.valvonex.appcore.events.groot.GrootAttributionEvent
import ru.valvonex.appcore.events.groot.NonOrganicConversionData
import ru.valvonex.appcore.events.redirect.RedirectUriAppsflyerEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.auth.UserController
import ru.valvonex.auth.events.UserExistsEvent
import ru.valvonex.auth.events.UserUpdatedEvent
import ru.valvonex.client.utils.AppsFlyerUtils
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.user.User
import ru.valvonex.rocket.Rocket

/**
 * Инициализация AppsFlyer и подписка на события
 */
@Singleton
class UseCaseInitAppsflyerOnCreate @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    activity: Activity,
    userController: UserController,
    rocket: Rocket,
    activityCleaner: ActivityCleaner,
    activityCallbacksProvider: ActivityCallbacksProvider
) : BaseUseCase() {

    /**
     * Order matters here: the start listener must exist before anything is replayed into it, and
     * each replay source is drained before the matching live listener is registered.
     */
    init {
        L.l5("AppsFlyer", "init:", this)

        // One instance receives redirects, deep links and conversion callbacks, so clearing its
        // two fields later silences all of them at once.
        val appsFlyerStartListener = AppsFlyerStartListener(appStatesGraph, rocket)

        val currentUserId = userController.currentUserId
        L.l5("AppsFlyer", "init:", "iviId =", currentUserId)


        // The saved redirect is handled once and then cleared, so another instance of this use
        // case will not fire it again.
        AppsFlyerUtils.sSavedRedirectUri?.let { savedRedirectUri ->
            L.l5("AppsFlyer", "init:", "Invoke saved redirect", savedRedirectUri)
            appsFlyerStartListener.onRedirectUri(savedRedirectUri)
            AppsFlyerUtils.sSavedRedirectUri = null
        }

        //здесь происходит регистрация компонента appsflyer
        val listener = AppsFlyerUtils.ConversionListener(appsFlyerStartListener)

        //сначала отдаём накопленные диплинки, затем подписываемся на новые
        // A found deep link's deep_link_value is the redirect (the conversion listener leaves it
        // to this one).
        val deepLinkListener = { result: DeepLinkResult ->
            result.deepLink?.deepLinkValue?.let { appsFlyerStartListener.onRedirectUri(Uri.parse(it)) }
            Unit
        }
        // The buffer is read but not emptied here, and every entry is cast to DeepLinkResult
        // before it is handled.
        AppsFlyerUtils.deeplinkBuffer.forEach { deepLinkListener.invoke(it as DeepLinkResult) }
        AppsFlyerUtils.listeners.add(deepLinkListener)

        // The conversion listener is registered against the injected activity, which ties it to
        // the activity's lifetime and to the deInit cleanup at the end.
        AppsFlyerLib.getInstance().registerConversionListener(activity, listener)
        // The holder keeps data that arrived while no listener was set. Each stored value is
        // passed on once and then set to null, so it is not delivered twice.
        AppsFlyerUtils.APPSFLYER_DATA_HOLDER.apply {
            mListener = listener
            mAttribution?.let { attributionData ->
                // The holder stores the Map<String, String> that onAppOpenAttribution received.
                @Suppress("UNCHECKED_CAST")
                listener.onAppOpenAttribution(attributionData as Map<String, String>)
                mAttribution = null
            }
            mLoadedData?.let { loadedData ->
                listener.onConversionDataSuccess(loadedData)
                mLoadedData = null
            }
        }

        // The current id is set right away; the subscriptions below replace it with master_uid
        // once a user is known.
        AppsFlyerUtils.setCustomerUserId(currentUserId)

        //TODO может быть активность еще не создана и userId другой
        aliveRunner.aliveDisposable.add(Observable.combineLatest(
            activityCallbacksProvider._createdScope.wheneverEnteredRx(),
            userController.userEvents.filterIsInstance<UserExistsEvent>().mapNotNull { it.user }
                .asObservable(),
            appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION, Connected::class.java)
        ) { _, user, _ -> user }
            .take(1)
            .doOnNext(l("rocket activation with user"))
            .subscribe({ user ->
                AppsFlyerUtils.setCustomerUserId((user as User).master_uid)
                // This runs once, because of take(1), after three things have all happened: the
                // activity's created scope has been entered, a UserExistsEvent with a non-null
                // user has arrived, and a Connected event has come from the graph.
                user.appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(activity)
                rocket.activateRocket()

                // When the activity goes, the listener lets go of the graph and the rocket, so its
                // callbacks do nothing from then on.
                activityCleaner.invoke {
                    // After these are null, onReceiveStartSource and onConversionDataFail do
                    // nothing, and onRedirectUri returns false.
                    appsFlyerStartListener.mAppStatesGraph = null
                    appsFlyerStartListener.mRocket = null
                }
            }, RxUtils.assertOnError(), Functions.EMPTY_ACTION))


        // This has no take(1), so it repeats for every UserUpdatedEvent for as long as
        // aliveDisposable lives.
        aliveRunner.aliveDisposable.add(userController.userEvents
            .filterIsInstance<UserUpdatedEvent>().asObservable()
            .map { it.user }
            .doOnNext(l("use case!"))
            .subscribe({ user ->
                // Each updated user gets the customer id and AppsFlyer id, as the first one above.
                AppsFlyerUtils.setCustomerUserId((user as User).master_uid)
                user.appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(activity)
            }, RxUtils.assertOnError(), Functions.EMPTY_ACTION))

        // When the activity goes, the conversion and deep-link listeners registered here go too.
        activityCleaner.invoke { AppsFlyerUtils.deInit() }
    }


    /**
     * The fields are mutable and nullable so the activity cleanup can detach them. Each callback
     * checks for null before it uses them.
     */
    class AppsFlyerStartListener(var mAppStatesGraph: AppStatesGraph?, var mRocket: Rocket?) : AppsFlyerUtils.NonOrganicStartListener {

        override fun onReceiveStartSource(mediaSource: String?, campaign: String?, medium: String?, term: String?) {
            if (L.isLoging) {
                L.l5("AppsFlyerStartListener", "onReceiveStartSource: mediaSource = " + mediaSource + ", campaign = " + campaign + ", medium = " + medium + ", term = " + term)
            }
            if (mAppStatesGraph != null) {
                // The constructor receives campaign, mediaSource, term, medium in that order,
                // which differs from the parameter order. The last value is the current time in
                // epoch milliseconds as a string.
                mAppStatesGraph!!.notifyEvent(GrootAttributionEvent(NonOrganicConversionData(
                    campaign,
                    mediaSource,
                    term,
                    medium,
                    System.currentTimeMillis().toString())))
            }
        }

        override fun onRedirectUri(uri: Uri): Boolean {
            L.l5("AppsFlyerStartListener", "onRedirectUri: uri =", uri.toString())

            // Sends the event and activates Rocket only when the graph is present; true means the
            // redirect was handled.
            mAppStatesGraph?.let {
                it.notifyEvent(RedirectUriAppsflyerEvent(uri))
                mRocket?.activateRocket()
                return true
            }

            return false
        }

        override fun onConversionDataFail(error: String?) {
            // A null error is reported as the string "empty".
            mAppStatesGraph?.notifyEvent(GrootAttributionEvent(ConversionDataFail(error ?: "empty")))
        }


    }
}
