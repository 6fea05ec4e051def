package ru.valvonex.client.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import ru.valvonex.client.R
import ru.valvonex.client.dialog.BaseErrorHelper.AppError

/** A bind problem shows its toast with the unknown problem's message, not an empty one. */
@RunWith(RobolectricTestRunner::class)
class ErrorHelperTest {

    @Test
    fun aBindUnknownProblemToastHasItsMessage() {
        val app = RuntimeEnvironment.getApplication()
        ErrorHelper(app, false).onError(AppError.ERROR_BIND_UNKNOWN_PROBLEM, null)
        assertEquals(app.getString(R.string.string_7f110428), ShadowToast.getTextOfLatestToast())
    }
}
