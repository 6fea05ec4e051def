package ru.valvonex.client.screensimpl.screenpurchases

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.screens.ScreenFragment
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentMethodState
import ru.valvonex.client.screensimpl.purchaseoptions.PurchaseOptionsScreen
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreenPresenter
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreen
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.PopupTypes
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.PaymentMethodsInitData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData
import ru.valvonex.models.screen.initdata.StatementPopupInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsState
import ru.valvonex.models.screen.state.PurchasesScreenState
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import stubs.backend.Backend

/** The account's purchases and payment methods, for a signed-in account, against the stand-in's store (unpaid). */
@RunWith(RobolectricTestRunner::class)
class PurchasesScreensTest {

    @Before
    fun signIn() {
        // unbinding a service tells its own connection nothing on a device (Robolectric's default calls onServiceDisconnected,
        // which the billing client, unbinding its last connection on each start, answers by connecting again, for good)
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        val component = AppScreens.start()
        AppScreens.signIn(component)
    }

    @After
    fun stop() {
        Backend.setUnpaid("video", 104)
        AppScreens.stop()
    }

    @Test
    fun aFilmBoughtIsListedInPurchases() {
        Backend.setPaid("video", 104)
        // as the navigator opens it (showPurchasesScreen)
        val state = AppScreens.show(PurchasesScreenPresenter::class.java, ScreenInitData())
            .await(PurchasesScreenState::class.java)

        assertTrue(state.purchases.map { it.title }.contains("Последний рейс"))
    }

    @Test
    fun anAccountWithNoLinkedMethodIsOfferedANewCard() {
        // as the navigator opens it (showPaymentMethods): the options offer a card, which the account may link
        val state = AppScreens.show(PaymentMethodsScreenPresenter::class.java, PaymentMethodsInitData())
            .await(PaymentMethodsState::class.java)

        assertEquals(1, state.psMethodCount)
        assertEquals(listOf(true), state.bankCards!!.map { it.isNew })
        assertEquals(0, state.sbps!!.size + state.sberPays!!.size)
    }

    @Test
    fun aFilmForSaleIsOfferedThroughTheStoreWhichThisDeviceLacks() {
        // the film's eternal HD option as its quality choice hands it on (showPaymentContent opens the chat)
        val chat = AppScreens.show(ChatPresenter::class.java, ChatInitDataFactory.create(NavigationContext.FROM_SOMEWHERE,
            ChatInitData.PaymentContentParams(104, ObjectType.CONTENT, Quality.HD, OwnershipType.ETERNAL, 0), false))
        val choice = chat.await(ChatScreenState::class.java) { state -> state.items.any { it is ChatChoosePaymentMethodState } }
            .items.filterIsInstance<ChatChoosePaymentMethodState>().single()

        assertEquals(listOf(PaymentMethodType.NEW_BANK_CARD, PaymentMethodType.GOOGLE_PLAY),
            (choice.existingMethods + choice.linkMethods).map { it.type })

        // the user picks it and presses the store's buy button: with no store on this device nothing is bought, and
        // the app asks for a Google account
        chat.fire(ChatEvents.PaymentMethodGooglePlayEvent(0))
        fun isBuy(item: Any) = (item as? ChatButtonState)?.buttonAction == ChatButtonState.ButtonAction.BUY_CONTENT_FROM_GOOGLE_PLAY
        chat.fire(ChatEvents.PaymentFromGooglePlayButtonClick(
            chat.await(ChatScreenState::class.java) { state -> state.items.any(::isBuy) }.items.indexOfFirst(::isBuy)))
        val navigator = AppComponentHolder.getInstance().mMainComponent.navigator()
        AppScreens.runUntil("the Google account popup") {
            ((navigator.currentFragment as? ScreenFragment)?.mScreenInitData as? PopupConstructorInitData)?.popupType == PopupTypes.GOOGLE_ACCOUNT_NEEDED_POPUP }
    }

    @Test
    fun aFilmForSaleShowsItsBuyAndRentOptionsWithTheirPrices() {
        // as the film's card opens it on its buy button (ContentNavigationInteractor)
        val binding = AppScreens.drawn(AppComponentHolder.getInstance().mMainComponent, PurchaseOptionsScreen::class.java) {
            it.showPurchaseOptionsScreen(104, "Последний рейс", PurchaseOptionsScreenInitData.ItemType.CONTENT, ChatInitData.From.WHATEVER) }.mLayoutBinding
        AppScreens.runUntil("the buy and rent tiles priced") { binding.estPurchaseOption1.caption?.contains("299") == true && binding.tvodPurchaseOption1.caption?.contains("99") == true }
        assertEquals("Последний рейс", binding.mPurchaseOptionsScreenState.contentTitle)
    }

    @Test
    fun aStatementAskedForGoesToTheAccountsEmail() {
        // as the receipts list opens it (showStatementPopupScreen), its e-mail filled in; confirmed, the server keeps the
        // e-mail and sends the statement there, and the app tells so
        val component = AppComponentHolder.getInstance().mMainComponent
        AppScreens.drawn(component, StatementPopupScreen::class.java) {
            it.showStatementPopupScreen(StatementPopupInitData().apply { email = "viewer@example.com" }) }.mLayoutBinding.confirmButton.performClick()
        AppScreens.runUntil("the statement sent") {
            ((component.navigator().currentFragment as? ScreenFragment)?.mScreenInitData as? PopupConstructorInitData)?.popupType == PopupTypes.TRANSACTIONS_SUCCESS_POPUP }
        assertTrue(Backend.served().contains("POST /billing/v1/statement/send"))
    }
}
