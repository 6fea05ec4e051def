/*
 * Bundles twenty untyped RxJava mapping functions into one class. Each companion constant is an
 * instance with a fixed classId from 0 to 19, and apply dispatches on that id to cast its input
 * and produce the mapped value. Most branches unwrap a RequestResult with get() and cast the
 * payload to the expected model. Others build screen-state objects, compare a cashback status,
 * hash a card list or concatenate observables. Because input and output are Any?, feeding a
 * constant the wrong input type fails with a ClassCastException inside apply.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.appcore.events.whoami.WhoAmICheckResultData
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.billing.BillingStatus
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.cashback.CashbackState
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.Filter
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.content.RatingContainer
import ru.valvonex.models.content.Video
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.LandingInformerModel
import ru.valvonex.models.screen.state.ContentBrandingState
import ru.valvonex.models.screen.state.DeleteCardState
import ru.valvonex.models.screen.state.GupLoaderState
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.models.user.UserLambda3
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

/** Shared mapping function; [classId] selects which mapping [apply] performs. */
class CashbackControllerLambda0(@JvmField val classId: Int) : Function<Any?, Any?> {

    /**
     * Any classId outside 0 to 18 falls through to the else branch, which
     * TV_CHANNEL_PAGES_BLOCK_INTERACTOR_REPOSITORY with id 19 relies on.
     */
    override fun apply(obj: Any?): Any? = when (classId) {
        // Only "suspended" yields true; "active" or a null status yields false.
        0 -> java.lang.Boolean.valueOf((obj as CashbackState).cashbackStatus == "suspended")
        // Boxed so the timestamp fits the Any? return type.
        1 -> java.lang.Long.valueOf((obj as WhoAmICheckResultData).mWhoAmI.timestamp)
        // A server answer error maps to false; any other result passes its payload through, which
        // may be null.
        2 -> {
            val result = obj as RequestResult<*>
            if (result is ServerAnswerError<*>) false else result.get() as Boolean?
        }
        // Only block 0 of the landing is used. With no block, or no INFO widget in it, the result
        // is an empty LandingInformerModel; otherwise the model is built from the parsed widget
        // text, hru and color.
        3 -> {
            val landingBlock = (obj as Landing).getBlock(0)
            if (landingBlock != null) {
                val widgetByType = landingBlock.getWidgetByType(WidgetType.INFO)
                if (widgetByType != null) {
                    LandingInformerModel(StringUtils.parseLandingText(widgetByType.text), widgetByType.hru, widgetByType.color)
                } else {
                    LandingInformerModel()
                }
            } else {
                LandingInformerModel()
            }
        }
        // A null filter is passed straight to CatalogInfo.
        4 -> CatalogInfo(obj as Filter?)
        5 -> ContentBrandingState((obj as FilmSerialCardContent).branding)
        // Ids 6 and 16 perform the same cast to a PersonsPack array.
        6 -> (obj as RequestResult<*>).get() as Array<PersonsPack>?
        7 -> DeleteCardState(obj as Boolean)
        // Ignores its input, so every upstream item maps to an equal GupLoaderState(false).
        8 -> GupLoaderState(false)
        // Ignores its input and returns a fixed string key.
        9 -> "safe_search_button"
        10 -> (obj as RequestResult<*>).get() as Array<Video>?
        11 -> (obj as RequestResult<*>).get() as BillingStatus?
        12 -> (obj as RequestResult<*>).get() as Array<BroadcastInfo>?
        13 -> ArrayUtils.hashSum((obj as RequestResult<*>).get() as Array<CardlistContent?>?, UserLambda3.CONTENT_REPOSITORY_IMPL)
        // Ids 10 to 16, except 13, only unwrap and cast the payload, which may be null.
        14 -> (obj as RequestResult<*>).get() as RatingContainer?
        15 -> (obj as RequestResult<*>).get() as Landing?
        16 -> (obj as RequestResult<*>).get() as Array<PersonsPack>?
        17 -> java.lang.Boolean.valueOf((obj as RequestResult<*>).notEmpty())
        // Concatenation subscribes to the observables one after another in collection order, so
        // each emits only after the previous one completes.
        18 -> Observable.concat(obj as Collection<Observable<Any?>>)
        else -> (obj as RequestResult<*>).get() as Array<TvChannelCast>?
    }

    /**
     * apply keeps no state beyond classId, so each shared constant can serve any number of
     * streams.
     */
    companion object {
        /**
         * INSTANCE carries id 0, the suspended-status check.
         */
        @JvmField
        val INSTANCE = CashbackControllerLambda0(0)

        @JvmField
        val USE_CASE_SYNC_TIME_ON_START = CashbackControllerLambda0(1)

        @JvmField
        val COPY_CHILD_VERIMATRIX_SETTINGS_INTERACTOR = CashbackControllerLambda0(2)

        @JvmField
        val INFORMER_INTERACTOR = CashbackControllerLambda0(3)

        @JvmField
        val CATALOG_FILTER_SCREEN_PRESENTER = CashbackControllerLambda0(4)

        @JvmField
        val CONTENT_SCREEN_PRESENTER = CashbackControllerLambda0(5)

        @JvmField
        val CREATORS_DATA_INTERACTOR = CashbackControllerLambda0(6)

        @JvmField
        val PAYMENT_METHOD_SCREEN_PRESENTER = CashbackControllerLambda0(7)

        @JvmField
        val SUBSCRIPTION_MANAGEMENT_SCREEN_PRESENTER = CashbackControllerLambda0(8)

        @JvmField
        val SETTINGS_SCREEN_PRESENTER = CashbackControllerLambda0(9)

        @JvmField
        val WATCH_ELSE_BLOCK_REPOSITORY_IMPL = CashbackControllerLambda0(10)

        @JvmField
        val BILLING_REPOSITORY_IMPL = CashbackControllerLambda0(11)

        @JvmField
        val BROADCASTS_REPOSITORY_IMPL = CashbackControllerLambda0(12)

        @JvmField
        val CONTENT_REPOSITORY_IMPL_CARDLIST_HASH = CashbackControllerLambda0(13)

        @JvmField
        val CONTENT_REPOSITORY_IMPL_RATING = CashbackControllerLambda0(14)

        @JvmField
        val LANDING_REPOSITORY_IMPL = CashbackControllerLambda0(15)

        @JvmField
        val MOVIE_DETAILS_REPOSITORY_IMPL = CashbackControllerLambda0(16)

        @JvmField
        val USER_REPOSITORY_IMPL = CashbackControllerLambda0(17)

        @JvmField
        val COMPILATIONS_REPOSITORY_IMPL = CashbackControllerLambda0(18)

        @JvmField
        val TV_CHANNEL_PAGES_BLOCK_INTERACTOR_REPOSITORY = CashbackControllerLambda0(19)
    }
}
