/*
 * Starts the Backend on a free port and points the mapi base URL at it through a system property,
 * then sets up value maps, EventBus and preferences. It runs LoaderUserValidate for an email login
 * and stores the EventBus answers by message number. The answer under 6229 must be a
 * UserValidateInfo whose action is "login".
 */
package ru.valvonex.modelrepository

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valvonex.mapping.value.ObjectMapProvider
import ru.valvonex.mapping.value.ValueMapHolder
import ru.valvonex.models.user.UserValidateInfo
import ru.valvonex.models.user.ValidateLoginData
import ru.valvonex.processor.ServerValueMapFiller
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.PreferencesManager
import stubs.backend.Backend

/** The login check that the enter page asks for (model message 6228): the backend stand-in is asked about the login typed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoaderUserValidateTest {

    @After
    fun tearDown() {
        // The base URL is a JVM-wide system property, so it is cleared to keep it from reaching
        // later tests.
        System.clearProperty("mapi.base.url")
    }

    @Test
    fun aKnownLoginIsAnsweredWithTheLoginAction() {
        System.setProperty("mapi.base.url", "http://127.0.0.1:${Backend.start(0)}/")
        ValueMapHolder.provider = ObjectMapProvider(listOf(ServerValueMapFiller()))
        EventBus.initInstance(RuntimeEnvironment.getApplication())
        PreferencesManager.initInstance(RuntimeEnvironment.getApplication())
        val answers = mutableMapOf<Int, Any?>()
        // Returning true from the subscriber marks each message as handled; the map keeps only the
        // last object per message number.
        EventBus.sInstance.subscribe { answers[it.what] = it.obj; true }
        val data = ValidateLoginData()
        data.setRequiredLoginType(ValidateLoginData.RequiredLoginType.EMAIL)
        data.setLogin("viewer@example.com")

        LoaderUserValidate(870, data).run()
        // Idling runs anything posted to the main looper before the answers are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("login", (answers[6229] as UserValidateInfo).action)
    }
}
