/*
 * Checks how PurchasesFavouriteInteractor turns the user's purchases into favourites entries. Five
 * purchases are parsed from a server-style JSON response and served through a stub
 * BillingRepository. The test then takes the interactor's first emission and compares the ids and
 * purchases it lists.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.value.ObjectMapProvider
import ru.valvonex.mapping.value.ResponseData
import ru.valvonex.mapping.value.ValueMapHolder
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.processor.ServerValueMapFiller

/** The favourites screen's purchases block: the user's purchases, as the server answers them, listed once per content with its purchase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchasesFavouriteInteractorTest {

    /**
     * The constructor sets the shared ValueMapHolder provider, so it is in place before the test
     * body parses the response.
     */
    init {
        ValueMapHolder.provider = ObjectMapProvider(listOf(ServerValueMapFiller()))
    }

    @Test
    fun eachContentIsListedOnceWithItsFirstPurchaseAndSeasonsOutsideASeriesAndSubscriptionsAreLeftOut() {
        // The cast of the parse result's first element to Array<IviPurchase> is unchecked.
        @Suppress("UNCHECKED_CAST")
        val purchases = JacksonJsoner.readResultArrayOrError(ResponseData("""{"result":[
            {"id":1,"object_type":"content","object_id":10,"object_info":{"id":10,"title":"Film"}},
            {"id":2,"object_type":"content","object_id":10,"object_info":{"id":10,"title":"Film"}},
            {"id":3,"object_type":"season","object_id":30,"object_info":{"id":30,"season":1}},
            {"id":4,"object_type":"season","object_id":31,"object_info":{"id":31,"season":2,"compilation":{"id":7,"title":"Series"}}},
            {"id":5,"object_type":"subscription","object_id":6}]}""".toByteArray(), "https://api.test/billing/v2/purchases"),
            IviPurchase::class.java).first as Array<IviPurchase>
        // The proxy answers getPurchases with a one-item flow of the parsed array and returns null
        // for any other method.
        val billing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingRepository::class.java)) { _, method, _ ->
            if (method.name == "getPurchases") flowOf(purchases) else null } as BillingRepository

        // first() collects only the first list emitted, and runBlocking waits for it.
        val listed = runBlocking { PurchasesFavouriteInteractor(billing).doBusinessLogic(Unit).first() }

        // Purchases 1 and 2 both hold content 10, which gives one entry. Season 30 has no
        // compilation and is dropped. Season 31 is listed under its compilation 7. Subscription 5
        // is dropped.
        assertEquals(listOf(10, 7), listed.map { it.id })
        // Of the two purchases of content 10, only the earlier one, id 1, is kept.
        assertEquals(listOf(1L), listed[0].productOptions.purchases.map { it.id })
        // The compilation's entry carries the season purchase 4.
        assertEquals(listOf(4L), listed[1].productOptions.purchases.map { it.id })
    }
}
