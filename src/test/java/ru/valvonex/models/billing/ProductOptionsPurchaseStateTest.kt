package ru.valvonex.models.billing

import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.billing.extensions.hasSvodOptions
import ru.valvonex.billing.extensions.hasTvodEstOptions
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.value.ObjectMapProvider
import ru.valvonex.mapping.value.ResponseData
import ru.valvonex.mapping.value.ValueMapHolder
import ru.valvonex.model.api.RequestBuilder
import ru.valvonex.processor.ServerValueMapFiller
import ru.valvonex.tools.UrlReplacer
import stubs.backend.Backend

/** A content's purchase state as the billing stand-in answers it, read through the app's API address setting and object maps: unpaid until a test pays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductOptionsPurchaseStateTest {

    init {
        ValueMapHolder.provider = ObjectMapProvider(listOf(ServerValueMapFiller()))
    }

    private fun optionsOf(contentId: Int): ProductOptions {
        val url = RequestBuilder(UrlReplacer.applyUrlReplacement("https://api.streaming.example/mobileapi/billing/v1/purchase/content/options"))
            .putParam(contentId, "id").url
        val read = JacksonJsoner.readResultObjectOrError(ResponseData(URL(url).readBytes(), url), ProductOptions::class.java, false)
        return read.first as ProductOptions
    }

    @Test
    fun aContentForSaleAnswersUnpaidWithItsOptionsUntilItIsPaid() {
        System.setProperty("mapi.base.url", "http://127.0.0.1:${Backend.start(0)}/")
        try {
            val unpaid = optionsOf(104)
            assertFalse(unpaid.isPurchased)
            assertTrue(unpaid.hasTvodEstOptions())
            assertFalse(unpaid.hasSvodOptions())
            assertEquals(2, unpaid.purchase_options.size)

            Backend.setPaid("video", 104)
            val paid = optionsOf(104)
            assertTrue(paid.isPurchased)
            assertFalse(paid.hasTvodEstOptions())
        } finally {
            // the stand-in is one in the process: the tests after this one see the store's unpaid answer
            Backend.setUnpaid("video", 104)
            System.clearProperty("mapi.base.url")
        }
    }
}
