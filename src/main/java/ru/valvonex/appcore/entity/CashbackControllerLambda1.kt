/*
 * Holds eighteen more untyped RxJava mapping functions, each selected by a classId from 0 to 17
 * through the companion constants. Most branches unwrap a RequestResult's payload and cast it.
 * Several turn success or failure into a value, such as a boolean or a BadAdviceModel that carries
 * the server's user message. A few ignore their input and return a new ScreenState, or reduce the
 * input to an id, a flag over a list, or a hash.
 */
package ru.valvonex.appcore.entity

import androidx.core.util.Pair

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.appcore.interactor.badadvice.BadAdviceModel
import ru.valvonex.client.screens.repository.DownloadStartRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.billing.BillingStatus
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.content.VideoWatchtime
import ru.valvonex.models.promotions.Promotion
import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.models.user.User

/** Shared mapping function; [classId] selects which mapping [apply] performs. */
class CashbackControllerLambda1(@JvmField val classId: Int) : Function<Any?, Any?> {

    /**
     * Ids 17 and above land in the else branch, which VIDEO_DESCRIPTOR_REPOSITORY_IMPL with id 17
     * uses.
     */
    override fun apply(obj: Any?): Any? = when (classId) {
        0 -> (obj as User).masterProfileId
        // Only a SuccessResult passes its payload through; every other result becomes false.
        1 -> {
            val result = obj as RequestResult<*>
            if (result is SuccessResult<*>) result.get() as Boolean? else false
        }
        // Any non-success result is cast to ServerAnswerError. The model then gets false and the
        // error's user message, or an empty string when the container or message is null.
        2 -> {
            val result = obj as RequestResult<*>
            val model: BadAdviceModel
            if (result is SuccessResult<*>) {
                val booleanValue = result.get() as Boolean
                model = BadAdviceModel(booleanValue)
            } else {
                val errorContainer = (result as ServerAnswerError<*>).errorContainer
                model = BadAdviceModel(false, errorContainer?.userMessage ?: "")
            }
            model
        }
        // An empty result yields a default VideoWatchtime instead of null.
        3 -> {
            val result = obj as RequestResult<*>
            if (result.notEmpty()) result.get() as VideoWatchtime? else VideoWatchtime()
        }
        // Takes the first element of an androidx Pair, which may be null.
        4 -> (obj as Pair<*, *>).first as Int?
        5 -> !(obj as List<Any?>).contains(false)
        // A fresh ScreenState is built for each item regardless of input; id 11 does the same.
        6 -> ScreenState()
        7 -> (obj as RequestResult<*>).get() as Video?
        8 -> obj!!.hashCode()
        9 -> (obj as RequestResult<*>).get() as DownloadStartRepository.Result?
        10 -> (obj as RequestResult<*>).get() as FnsStatus?
        11 -> ScreenState()
        // Ids 12 to 16 only unwrap and cast the payload, which may be null.
        12 -> (obj as RequestResult<*>).get() as Array<TvChannelCast>?
        13 -> (obj as RequestResult<*>).get() as Collection<*>?
        14 -> (obj as RequestResult<*>).get() as BillingStatus?
        15 -> (obj as RequestResult<*>).get() as ProductOptions?
        16 -> (obj as RequestResult<*>).get() as Array<Promotion>?
        else -> (obj as RequestResult<*>).get() as VideoDescriptor?
    }

    /**
     * Constants map one-to-one to ids 0 to 17. Since apply holds no state, each instance can be
     * shared across streams.
     */
    companion object {
        @JvmField
        val INSTANCE = CashbackControllerLambda1(0)

        @JvmField
        val COPY_CHILD_VERIMATRIX_SETTINGS_INTERACTOR = CashbackControllerLambda1(1)

        @JvmField
        val DELETE_FROM_BAD_ADVICE_LIST_INTERACTOR = CashbackControllerLambda1(2)

        @JvmField
        val USE_CASE_OFFLINE_CATALOG = CashbackControllerLambda1(3)

        @JvmField
        val USE_CASE_SHOW_MTS_ONBOARDING_ON_START = CashbackControllerLambda1(4)

        @JvmField
        val PROFILES_CONTROLLER = CashbackControllerLambda1(5)

        @JvmField
        val CAPTCHA_SCREEN_PRESENTER = CashbackControllerLambda1(6)

        @JvmField
        val CONTENT_CARD_INTERACTOR = CashbackControllerLambda1(7)

        @JvmField
        val BASE_OBJECT_DATA_INTERACTOR = CashbackControllerLambda1(8)

        @JvmField
        val DOWNLOAD_START_SERIAL_INTERACTOR = CashbackControllerLambda1(9)

        @JvmField
        val RECEIPT_INFO_INTERACTOR = CashbackControllerLambda1(10)

        @JvmField
        val SUBSCRIPTION_MANAGEMENT_SCREEN_PRESENTER = CashbackControllerLambda1(11)

        @JvmField
        val TV_CHANNEL_PROGRAM_INTERACTOR = CashbackControllerLambda1(12)

        @JvmField
        val BILLING_REPOSITORY_IMPL_COLLECTION = CashbackControllerLambda1(13)

        @JvmField
        val BILLING_REPOSITORY_IMPL_STATUS = CashbackControllerLambda1(14)

        @JvmField
        val MOVIE_DETAILS_REPOSITORY_IMPL = CashbackControllerLambda1(15)

        @JvmField
        val PROMOTIONS_REPOSITORY_IMPL = CashbackControllerLambda1(16)

        @JvmField
        val VIDEO_DESCRIPTOR_REPOSITORY_IMPL = CashbackControllerLambda1(17)
    }
}
