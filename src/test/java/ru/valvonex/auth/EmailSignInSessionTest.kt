/*
 * Walks an e-mail sign-in end to end against a local backend started on a free port. The test
 * wires the value mappers, event bus, preferences, user controller, version provider, device id
 * provider and login repository by hand. It signs the device in first, tries a wrong password and
 * then the right one, fetches the account's user info with the new session, and installs that
 * user. Finally it checks that a fresh user controller reads both sessions back.
 */
package ru.valvonex.auth

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.ActivityCleaner
import ru.valvonex.appcore.AppKeysInfo
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.appstart.AppKeysUtil
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.AppVersionReader
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.appcore.entity.VersionInfoProviderRunner
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.appcore.initializers.UserControllerInitializerModule
import ru.valvonex.client.appcore.entity.DeviceIdProviderImpl
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapping.value.ObjectMapProvider
import ru.valvonex.mapping.value.ValueMapHolder
import ru.valvonex.modelrepository.rx.LoginRepositoryImpl
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.pivi.AuthPiviRequester
import ru.valvonex.pivi.PiviRetrofitClient
import ru.valvonex.pivi.RabbiRequester
import ru.valvonex.processor.ProtoValueMapFiller
import ru.valvonex.processor.ServerValueMapFiller
import ru.valvonex.processor.UiValueMapFiller
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.tools.PreferencesManager
import stubs.backend.Backend

/**
 * Sign-in by e-mail as the sign-in screens ask for it (no phone, e-mail, password), against the backend stand-in: the
 * device first gets its token and anonymous session as at the app's start, then the e-mail sign-in gives the account's
 * session, which the user controller holds and keeps for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailSignInSessionTest {

    @After
    fun tearDown() {
        // Both settings are process-wide, so clearing them keeps later tests from reaching this
        // run's backend or session.
        System.clearProperty("mapi.base.url")
        Requester.setSessionProvider(null)
    }

    @Test
    fun signInByEmailGivesTheAccountsSessionWhichIsHeldAndAWrongPasswordSignsNoOneIn() {
        // Backend.start(0) returns the port it bound, and the base URL is set before any of the
        // clients below are built.
        System.setProperty("mapi.base.url", "http://127.0.0.1:${Backend.start(0)}/")
        val app = RuntimeEnvironment.getApplication()
        ValueMapHolder.provider = ObjectMapProvider(listOf(UiValueMapFiller(), ServerValueMapFiller(), ProtoValueMapFiller()))
        EventBus.initInstance(app)
        val prefs = PreferencesManager.initInstance(app)
        AppKeysUtil.applyAppKeys(AppKeysInfo.Getter.Phone.get(), null)
        // This is the shared instance; the controller built at the end is a separate, fresh
        // object.
        val users = UserControllerImpl.getInstance()
        val graph = AppStatesGraph()
        UserControllerInitializerModule(users, graph)
        val versions = VersionInfoProviderRunner(AliveRunner(ActivityCallbacksProvider(null), graph), graph, AppVersionReader(users))
        // Both events go into the graph before the providers that depend on it are built.
        graph.notifyEvent(StartedVersionInfoEvent(WhoAmI().also { it.actual_app_version = 870 }, VersionInfo()))
        graph.notifyEvent(Connected(true))
        val devices = DeviceIdProviderImpl(prefs, ConnectionAwareResultRetrier(graph, null), versions, ActivityCleaner(null))
        val client = PiviRetrofitClient(OkHttpHolder.sProvider, prefs)
        val login = LoginRepositoryImpl(versions, devices, users, AuthPiviRequester(client), RabbiRequester(client))
        // The provider reads users.currentUser whenever it is asked, so after setIviUser it
        // answers with the account's sessions instead of the device's.
        Requester.setSessionProvider(object : Requester.UserSessionProvider {
            override fun provideSession(): String = users.currentUser.session
            override fun provideMasterSession(): String = users.currentUser.masterSession
        })

        // the app's start: the device's token and its anonymous user
        val device = (login.requestLoginPivi(devices.verimatrixToken.blockingFirst()).blockingFirst() as RequestResult<*>).get() as VerimatrixUser
        // The device user's session becomes current, but this user is not yet an account user.
        users.setVerimatrixUser(device, false)
        assertFalse(users.isCurrentUserIvi)

        val wrong = login.requestLoginEmail(null, "viewer@example.com", "secret2").blockingFirst() as RequestResult<*>
        // A wrong password comes back as a server error result, not as an exception, and its error
        // code is 112.
        assertEquals(112, (wrong as ServerAnswerError<*>).mErrorContainer.mErrorObject.code)

        val signedIn = login.requestLoginEmail(null, "viewer@example.com", "secret1").blockingFirst() as RequestResult<*>
        assertTrue(signedIn is SuccessResult)
        val session = (signedIn.get() as User).session
        // The account's session is a new one, distinct from the device's anonymous session.
        assertNotEquals(device.session, session)
        // The new session is passed explicitly, because the controller still holds the device user
        // at this point.
        val user = (login.requestUserInfo(User::class.java, session).blockingFirst() as RequestResult<*>).get() as User
        users.setIviUser(user)

        assertTrue(users.isCurrentUserIvi)
        assertEquals(session, users.currentUserSession)
        assertEquals("viewer@example.com", users.currentUserContact)
        // A new controller starts from what the first one kept. It holds both the account's
        // session and the device's session, as at the app's next start.
        val nextStart = UserControllerImpl()
        assertEquals(session, nextStart.currentUserSession)
        assertEquals(device.session, nextStart.verimatrixUser.session)
    }
}
