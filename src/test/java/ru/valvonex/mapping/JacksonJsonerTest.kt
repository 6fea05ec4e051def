/*
 * Registers a server value map filler with ValueMapHolder, then reads JSON answers through
 * JacksonJsoner. A result array is read into Category objects, and an error object is read into
 * the error half of the returned pair with no result.
 */
package ru.valvonex.mapping

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.mapping.value.ObjectMapProvider
import ru.valvonex.mapping.value.ResponseData
import ru.valvonex.mapping.value.ValueMapHolder
import ru.valvonex.models.content.Category
import ru.valvonex.processor.ServerValueMapFiller

/** API answers read into the app's models through the object maps the app registers at start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JacksonJsonerTest {

    /**
     * The provider is set in init, before any read, and both reads below rely on it.
     */
    init {
        ValueMapHolder.provider = ObjectMapProvider(listOf(ServerValueMapFiller()))
    }

    private fun answer(json: String) = ResponseData(json.toByteArray(), "https://api.test/catalogue/categories")

    @Test
    fun aResultIsReadIntoItsModelsSkippingFieldsTheModelDoesNotHave() {
        // "extra", with its nested array and object, has no Category field, so it must be skipped
        // whole while title and genres after it are still read.
        val read = JacksonJsoner.readResultArrayOrError(answer(
            """{"result":[{"id":14,"extra":{"a":[1,{"b":2}]},"title":"Films","genres":[{"id":96,"title":"Drama"}]},{"id":15,"title":"Series"}]}"""),
            Category::class.java)

        @Suppress("UNCHECKED_CAST")
        val categories = read.first as Array<Category>
        assertEquals(listOf(14, 15), categories.map { it.id })
        assertEquals(listOf("Films", "Series"), categories.map { it.title })
        assertEquals("Drama", categories[0].genres[0].title)
        // An answer without an error leaves the pair's second half null.
        assertNull(read.second)
    }

    @Test
    fun anErrorAnswerIsReadIntoTheErrorAndGivesNoResult() {
        val read = JacksonJsoner.readResultObjectOrError(answer("""{"error":{"code":404,"message":"no such category","ps_account_title":"Visa 1234"}}"""), Category::class.java, false)

        assertNull(read.first)
        assertEquals(404, read.second!!.code)
        assertEquals("no such category", read.second!!.message)
        assertEquals("Visa 1234", read.second!!.psAccountTitle)
    }
}
