/*
 * Builds the billing stack by hand against a Backend on a free port: value maps, EventBus,
 * preferences, phone app keys, a user controller, an app state graph, and a version provider fed a
 * started-version event. BillingRepositoryImpl then gets its Homer, Profit and Hermes requesters
 * over one PiviRetrofitClient. The test loads product options for content 103 and checks it is
 * unpaid with one subscription option. It then buys with the first payment option, expects a
 * server error with code 1218, and finds the content still unpaid.
 */
package ru.valvonex.modelrepository.rx

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppKeysInfo
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.appstart.AppKeysUtil
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.AppVersionReader
import ru.valvonex.appcore.entity.VersionInfoProviderRunner
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.billing.extensions.hasSvodOptions
import ru.valvonex.client.appcore.usecase.UseCaseCheckConnectionOnSessionError
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapping.value.ObjectMapProvider
import ru.valvonex.mapping.value.ValueMapHolder
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.pivi.HermesPiviRequester
import ru.valvonex.pivi.HomerPiviRequester
import ru.valvonex.pivi.PiviRetrofitClient
import ru.valvonex.pivi.ProfitPiviRequester
import ru.valvonex.processor.ProtoValueMapFiller
import ru.valvonex.processor.ServerValueMapFiller
import ru.valvonex.processor.UiValueMapFiller
import ru.valvonex.storage.CacheManager
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.tools.PreferencesManager
import stubs.backend.Backend

/** Purchase state through the app's billing repository: a subscription title offers its subscription, and paying for it (the chat's card payment) is refused by the billing stand-in, so it stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingRepositoryPurchaseTest {

    @After
    fun tearDown() {
        // The base URL property and the requester's static checker are both global, so both are
        // reset after the test.
        System.clearProperty("mapi.base.url")
        IviHttpRequester.sChecker = null
    }

    @Test
    fun aSubscriptionTitleOffersItsSubscriptionAndAPurchaseIsRefusedSoItStaysUnpaid() {
        // The value returned by Backend.start(0) is used as the port in the base URL, which is set
        // before any requester is built.
        System.setProperty("mapi.base.url", "http://127.0.0.1:${Backend.start(0)}/")
        val app = RuntimeEnvironment.getApplication()
        ValueMapHolder.provider = ObjectMapProvider(listOf(UiValueMapFiller(), ServerValueMapFiller(), ProtoValueMapFiller()))
        EventBus.initInstance(app)
        val prefs = PreferencesManager.initInstance(app)
        AppKeysUtil.applyAppKeys(AppKeysInfo.Getter.Phone.get(), null)
        val users = UserControllerImpl.getInstance()
        val graph = AppStatesGraph()
        val alive = AliveRunner(ActivityCallbacksProvider(null), graph)
        // The instance is not kept; only what its constructor does with the runner, providers and
        // graph matters here.
        UseCaseCheckConnectionOnSessionError(alive, ActivityCallbacksProvider(null), graph, null, users, null, null)
        val versions = VersionInfoProviderRunner(alive, graph, AppVersionReader(users))
        // The event hands the version provider an app version of 870 before any billing call is
        // made.
        graph.notifyEvent(StartedVersionInfoEvent(WhoAmI().also { it.actual_app_version = 870 }, VersionInfo()))
        val client = PiviRetrofitClient(OkHttpHolder.sProvider, prefs)
        val billing = BillingRepositoryImpl(CacheManager.getInstance(), versions, HomerPiviRequester(client),
            ProfitPiviRequester(client), HermesPiviRequester(client))

        val options = billing.getContentProductOptions(103, false).blockingFirst()
        assertFalse(options.isPurchased)
        assertTrue(options.hasSvodOptions())
        // single() fails unless the content offers exactly one purchase option.
        val subscription = options.purchase_options.single()
        assertEquals(ObjectType.SUBSCRIPTION, subscription.object_type)

        // The refusal arrives as a ServerAnswerError item rather than an Rx error, so
        // blockingFirst returns it and the cast reaches its code.
        val answer = billing.purchase(subscription.payment_options[0]).blockingFirst()
        assertEquals(1218, (answer as ServerAnswerError<*>).mErrorContainer.mErrorObject.code)
        assertFalse(billing.getContentProductOptions(103, false).blockingFirst().isPurchased)
    }
}
