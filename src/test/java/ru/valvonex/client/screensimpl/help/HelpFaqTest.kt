package ru.valvonex.client.screensimpl.help

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.faq.FaqScreenPresenter
import ru.valvonex.models.screen.state.FaqDetailsState
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.SupportInfoState

/** Help: the help screen shows the support contacts the server gives, and the FAQ it opens lists the FAQ service's topics. */
@RunWith(RobolectricTestRunner::class)
class HelpFaqTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theHelpScreenShowsTheSupportContactsAndTheFaqItsTopics() {
        AppScreens.start()
        val help = AppScreens.show(HelpScreenPresenter::class.java, HelpScreenInitData())
        val support = help.await(SupportInfoState::class.java) { !it.isLoading }
        assertEquals("8 800 000-00-00", support.phoneTitle)
        assertEquals(3, support.contactsSize)

        // as the navigator opens it on the help screen's FAQ tile; its categories answer in any order, the empty ones too
        val faq = AppScreens.show(FaqScreenPresenter::class.java, ScreenInitData())
            .await(FaqDetailsState::class.java) { !it.isLoading && !it.details.isNullOrEmpty() }
        assertEquals(listOf("Как смотреть без интернета?", "Как сменить пароль?"), faq.details.map { it.detail.header })
    }
}
