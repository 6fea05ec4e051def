/*
 * Routes long-click actions on a content item through their interactors and turns each result into
 * UI feedback and analytics events. These actions are rating, adding to or removing from
 * favourites, and adding to or deleting from the bad-advice list. The fire-and-forget methods
 * subscribe and park the disposable in the alive runner's composite, while the Flow variants
 * return the same pipelines for the caller to collect. Favourite and bad-advice results share
 * handlers that clear or show an error informer under one tag and send error events on failure.
 * Bad-advice outcomes are also pushed to per-id subjects, which callers must register through
 * badAdviceObservable before the result arrives.
 */
package ru.valvonex.client.activity

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.appcore.interactor.LongClickContentErrorsInteractor
import ru.valvonex.client.appcore.interactor.SendContentRateInteractor
import ru.valvonex.client.appcore.interactor.badadvice.AddToBadAdviceListInteractor
import ru.valvonex.client.appcore.interactor.badadvice.BadAdviceModel
import ru.valvonex.client.appcore.interactor.badadvice.DeleteFromBadAdviceListInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.LightContent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.UiKitInformer

/**
 * Being a singleton, one rate subject and one subject map are shared by every injection point of
 * this component.
 */
@Singleton
@StabilityInferred(parameters = 0)
class LongClickContentControllerImpl @Inject constructor(
    private val mAliveRunner: AliveRunner,
    private val mAddOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
    private val mInformerController: UiKitInformerController,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mSendContentRateInteractor: SendContentRateInteractor,
    private val mAddToBadAdviceListInteractor: AddToBadAdviceListInteractor,
    private val mDeleteFromBadAdviceListInteractor: DeleteFromBadAdviceListInteractor,
    private val mLongClickContentErrorsInteractor: LongClickContentErrorsInteractor
) : LongClickContentController {

    /**
     * Emits a bare marker object after each successful rate send, so subscribers learn only that
     * some rating finished, not which one; late subscribers miss earlier emissions.
     */
    private val mRatePublishSubject = PublishSubject.create<Any>()
    /**
     * Keyed by content id, with at most one pending subject per id; entries are removed after the
     * first result or Rx-path error.
     */
    private val mBadAdvicePublishSubjects = hashMapOf<Int, PublishSubject<Boolean>>()

    override fun rateObservable(): Observable<Any?> = mRatePublishSubject

    override fun rateContent(content: LightContent, rate: Int) {
        // Disposing the alive composite cancels an in-flight rating; on error the assert handler
        // runs and the rate subject emits nothing.
        mAliveRunner.mAliveDisposable.add(mSendContentRateInteractor
                .doBusinessLogic(SendContentRateInteractor.Parameters(content, rate))
                .subscribe(Consumer { mRatePublishSubject.onNext(Any()) }, RxUtils.assertOnError(),
                    Functions.EMPTY_ACTION))
    }

    /**
     * needAdd picks the informer and title wording while add picks the analytics ui id; note
     * Parameters receives them in the order add, then needAdd.
     */
    override fun changeQueue(content: LightContent, needAdd: Boolean, add: Boolean) {
        mAliveRunner.mAliveDisposable.add(mAddOrRemoveFavouriteInteractor
                .doBusinessLogic(AddOrRemoveFavouriteInteractor.Parameters(content, add, needAdd, true))
                .subscribe({ favouriteModel ->
                    handleAddOrRemoveFavouriteResult(favouriteModel, needAdd, add)
                }, RxUtils.assertOnError(), Functions.EMPTY_ACTION))
    }

    /**
     * Nothing is sent until the flow is collected, and each collection starts a new request;
     * interactor errors reach the collector instead of the assert handler.
     */
    override fun changeQueueFlow(content: LightContent, needAdd: Boolean, add: Boolean): Flow<Boolean> {
        return mAddOrRemoveFavouriteInteractor
            .doBusinessLogic(AddOrRemoveFavouriteInteractor.Parameters(content, add, needAdd, true))
            .asFlow()
            .map { favouriteModel ->
                handleAddOrRemoveFavouriteResult(favouriteModel, needAdd, add)
            }
    }

    override fun changeBadAdviceList(content: LightContent, delete: Boolean) {
        mAliveRunner.mAliveDisposable.add(getBadAdviceRequest(content, delete)
            .subscribe({ o -> handleChangeBadAdviceListResult(o, content) }, {
                // The handler is skipped on error, so the registered observer never receives a
                // value for this attempt; removing it keeps the map from holding it.
                mBadAdvicePublishSubjects.remove(content.id)
                val onError: Consumer<Throwable> = RxUtils.assertOnError()
                onError.accept(it)
            }, Functions.EMPTY_ACTION))
    }

    /**
     * Lazily started like changeQueueFlow; each emitted Boolean comes after the same informer,
     * analytics and subject side effects as the Rx path.
     */
    override fun changeBadAdviceListFlow(content: LightContent, delete: Boolean): Flow<Boolean> {
        return getBadAdviceRequest(content, delete)
            .asFlow()
            .map { badAdviceModel: BadAdviceModel ->
                handleChangeBadAdviceListResult(badAdviceModel, content)
            }
    }

    /**
     * Each call makes a fresh subject that replaces any earlier one for the same id, so an older
     * observer stops being reached; the subject never completes.
     */
    override fun badAdviceObservable(videoId: Int): Observable<Boolean> {
        val subject = PublishSubject.create<Boolean>()
        mBadAdvicePublishSubjects[videoId] = subject
        return subject
    }

    /**
     * delete=true selects the deletion interactor, otherwise the addition one; both receive the id
     * and a flag that is true only when kind equals 1.
     */
    fun getBadAdviceRequest(content: LightContent, delete: Boolean): Observable<BadAdviceModel> {
        return if (delete) {
            mDeleteFromBadAdviceListInteractor.doBusinessLogic(
                DeleteFromBadAdviceListInteractor.Parameters(
                    content.id,
                    content.kind == 1
                )
            )
        } else {
            mAddToBadAdviceListInteractor.doBusinessLogic(
                AddToBadAdviceListInteractor.Parameters(
                    content.id,
                    content.kind == 1
                )
            )
        }
    }

    fun handleAddOrRemoveFavouriteResult(
        favouriteModel: AddOrRemoveFavouriteInteractor.FavouriteModel,
        needAdd: Boolean,
        add: Boolean
    ): Boolean {
        if (favouriteModel.isSuccess) {
            // Clears an error informer left under the shared tag, for example by a failed earlier
            // attempt.
            mInformerController.removeInformer("LongClickContentController")
        } else {
            mInformerController.showInformer(
                if (needAdd) createInformer(R.string.title_error_adding_favorite, R.string.text_error_adding_favorite)
                else createInformer(R.string.title_error_removing_favorite, R.string.text_error_removing_favorite)
            )
            // The id follows add while the title follows needAdd, so needAdd=true with add=false
            // pairs the adding title with "notify_error".
            val errorUiId = if (add) "add_to_favourites_error" else "notify_error"
            val errorsStringResourceWrapper = mLongClickContentErrorsInteractor.mStringResourceWrapper
            val errorTitle = if (needAdd) {
                errorsStringResourceWrapper.getString(R.string.title_error_adding_favorite)
            } else {
                errorsStringResourceWrapper.getString(R.string.title_error_removing_favorite)
            }
            mLongClickContentErrorsInteractor.sendRocketError(
                favouriteModel.errorMessage,
                errorUiId,
                errorTitle
            )
            // Reports an impression of the error section using the same ui id and title as the
            // error event above.
            mLongClickContentErrorsInteractor.mRocket.sectionImpression(
                RocketUiFactory.contentResolvingError(errorUiId, errorTitle),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY
            )
        }
        return favouriteModel.isSuccess
    }

    fun handleChangeBadAdviceListResult(
        badAdviceModel: BadAdviceModel,
        content: LightContent
    ): Boolean {
        if (badAdviceModel.isSuccess) {
            mInformerController.removeInformer("LongClickContentController")
        } else {
            val errorsStringResourceWrapper = mLongClickContentErrorsInteractor.mStringResourceWrapper
            val errorTitle = errorsStringResourceWrapper.getString(R.string.bad_advice_error_title)
            mLongClickContentErrorsInteractor.sendRocketError(
                badAdviceModel.errorMessage,
                "ban_content_error",
                errorTitle
            )
            mLongClickContentErrorsInteractor.mRocket.sectionImpression(
                RocketUiFactory.contentResolvingError(
                    "ban_content_error",
                    errorsStringResourceWrapper.getString(R.string.bad_advice_error_title)
                ),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY
            )
            mInformerController.showInformer(createInformer(R.string.bad_advice_error_title, R.string.bad_advice_error_text))
        }
        // The registered subject receives the flag once and is then dropped, so a second result
        // for the same id reaches no one unless badAdviceObservable is called again.
        val publishSubject = mBadAdvicePublishSubjects[content.id]
        val isSuccess = badAdviceModel.isSuccess
        publishSubject?.onNext(isSuccess)
        mBadAdvicePublishSubjects.remove(content.id)
        return isSuccess
    }

    /**
     * Every informer is built with the same tag that the handlers pass to removeInformer, so a
     * later success clears whichever error informer is showing; ongoing marks it to stay until
     * removed.
     */
    fun createInformer(@StringRes title: Int, @StringRes text: Int): InformerModel {
        val builder = InformerModel.Builder("LongClickContentController")
        builder.mIsOngoing = true
        builder.mInformerType = UiKitInformer.Status.ERROR
        builder.mTitle = mStringResourceWrapper.getString(title)
        builder.mSubtitle = mStringResourceWrapper.getString(text)
        return builder.build()
    }
}
