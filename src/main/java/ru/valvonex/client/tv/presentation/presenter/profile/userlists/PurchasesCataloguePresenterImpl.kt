/*
 * Loads the user's purchases grouped into tabs, then checks whether a statement can be requested,
 * and turns the current tab into a padded grid list for the view. onStart schedules the load 500
 * ms later. PurchasesObserver stores the groups in mAllPurchases and starts the statement status
 * check, and that check's observer builds the header and items whether it succeeds or fails. Tab
 * clicks rebuild the list from the stored groups and the cached statement flag, so they rely on a
 * finished load. A statement request goes out at once when the user has an email, or first
 * collects one through a dialog, and clicks and impressions are reported to Rocket analytics.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.billing.GetPurchasesInteractor
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.user.GetStatementStatusUseCase
import ru.valvonex.client.tv.domain.usecase.user.SavePaymentCredentialsUseCase
import ru.valvonex.client.tv.domain.usecase.user.SendStatementUseCase
import ru.valvonex.client.tv.presentation.model.common.FakeHiddenPurchasesHeaderModel
import ru.valvonex.client.tv.presentation.model.common.LocalFakeModel
import ru.valvonex.client.tv.presentation.model.purchases.LocalPurchasesHeaderModel
import ru.valvonex.client.tv.presentation.model.purchases.LocalPurchasesStatementModel
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.presentation.view.profile.userlists.PurchasesCatalogueView
import ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedCollection
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

/**
 * The m-prefixed fields below carry state from the load callbacks to later tab clicks and item
 * taps.
 */
class PurchasesCataloguePresenterImpl(
    private val mGetPurchasesInteractor: GetPurchasesInteractor,
    private val mGetStatementStatusUseCase: GetStatementStatusUseCase,
    private val mSendStatementUseCase: SendStatementUseCase,
    private val mSavePaymentCredentialsUseCase: SavePaymentCredentialsUseCase,
    private val mUserController: UserController,
    private val mNavigator: Navigator,
    private val mStrings: StringResourceWrapper,
    private val mRocket: Rocket,
    private val mColumnsHelper: ColumnsCountHelper) : PurchasesCataloguePresenter() {

    /**
     * Holds the purchase groups from the last successful load, one group per tab. It stays null
     * until the first onNext, and buildPurchasesList expects it to be set.
     */
    private var mAllPurchases : List<GetPurchasesInteractor.PurchaseData>? = null
    /**
     * This is the index into mAllPurchases of the tab being shown, and it is not reset when new
     * data arrives.
     */
    private var mCurrentTabPosition = 0
    /**
     * Caches the last statement status result so that onTabClicked keeps or drops the statement
     * row the same way as the first build.
     */
    private var mIsNeedShowStatementButton: Boolean = false
    /**
     * Holds the user id seen at the previous onStart; it starts at 0.
     */
    private var mUserId = 0L
    private var mMotivationType = MotivationType.NONE

    /**
     * The analytics elements are created lazily, so their strings are resolved only on first use.
     */
    private val mStatementButton: RocketUIElement by lazy {
        RocketUiFactory.primaryButton("receipt_button", mStrings.getString(R.string.purchases_statement))
    }

    private val mRegisterButton: RocketUIElement by lazy {
        RocketUiFactory.registrationButton(mStrings.getString(R.string.purchases_motivation_auth_button))
    }
    /**
     * This block groups the purchase poster clicks and impressions under the page.
     */
    private val mPurchasesBlock: RocketUIElement by lazy {
        RocketUiFlyweight("purchases").apply { mUiTitle = mStrings.getString(R.string.purchases_title) }
    }

    private val mPage: RocketUIElement by lazy {
        RocketUiFactory.profilePage("purchases", mStrings.getString(R.string.purchases_title))
    }

    /**
     * No setup is needed here, because the work begins in onStart.
     */
    override fun initialize(param: Void?) {

    }

    override fun onStart() {
        // Loading is shown only when the user id differs from the one seen at the previous start,
        // for example on the first start or after the user switches. Returning to the screen as
        // the same user keeps the old content visible while it reloads.
        if (mUserController.getCurrentUserId() != mUserId) {
            view.showLoading()
        }
        mUserId = mUserController.getCurrentUserId()

        // Users for whom isCurrentUserIvi is false get the registration motivation.
        mMotivationType =
            if (mUserController.isCurrentUserIvi()) MotivationType.NONE else MotivationType.REGISTRATION

        // Each onStart posts another delayed load on the UI thread.
        ThreadUtils.postOnUiThreadDelayed(500L, mLoadRunnable)

        mRocket.pageImpression(mPage)

        // The register button impression is sent only when the motivation applies.
        if (mMotivationType == MotivationType.REGISTRATION) {
            mRocket.sectionImpression(mRegisterButton, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, mPage)
        }
    }

    override fun onTabClicked(position: Int) {
        // The list is rebuilt only on a real tab change, and it is built from stored data with no
        // new request.
        if (mCurrentTabPosition != position) {
            mCurrentTabPosition = position
            view.setItems(buildPurchasesList(mIsNeedShowStatementButton), true)
        }
    }

    override fun onStatementSuccessButtonClicked() {
        mNavigator.closeCurrentFragment()
    }

    override fun onStatementEmailButtonClicked(email: String?) {
        // A null email from the dialog is ignored. Otherwise the email is saved as a payment
        // credential, and SendStatementObserver shows the success dialog.
        if (email != null) {
            mSavePaymentCredentialsUseCase.execute(SendStatementObserver(), SavePaymentCredentialsUseCase.Params(SavePaymentCredentialsUseCase.Params.TYPE_EMAIL, email, true))
        }
    }

    override fun onItemClicked(model: Any?) {
        // A collection opens the bundle screen by its id, and any other content opens its content
        // screen.
        if (model is IContent) {
            if (model is PurchasedCollection) {
                mNavigator.showBundleScreen(model.id)
            } else {
                mNavigator.showContentScreen(model)
            }
        } else if (model is LocalPurchasesStatementModel) {
            // With an email on the user, the statement is requested directly. Otherwise the dialog
            // opens prefilled with the payment credentials email, or empty when there is no user.
            // The click is tracked in each of these branches.
            val currentUser = mUserController.getCurrentUser()
            if (currentUser?.email != null) {
                mSendStatementUseCase.execute(SendStatementObserver(), SendStatementUseCase.Params())
            } else if (currentUser != null) {
                view.showStatementEmailDialog(currentUser.payment_credentials?.email)
            } else {
                view.showStatementEmailDialog(null)
            }
            mRocket.click(mStatementButton, mPage)
        }
    }

    override fun onMotivationClicked() {
        mRocket.click(mRegisterButton, mPage)
        mNavigator.showAuthFragment(AuthContext(AuthSourceAction.PROFILE_PURCHASES))
    }

    override fun rocketAction(rocketEvent: GridRocketEvent) {
        val visibleList = rocketEvent.mVisibleList
        // Events are ignored while the grid is empty or still shows a LoadingModel first.
        if (!visibleList.isEmpty() && visibleList.first() !is LoadingModel) {
            if (rocketEvent.mIsClick) {
                val item = rocketEvent.mItem
                if (item is IContent) {
                    // A content click is tracked with its UI position and -1 as the second
                    // argument.
                    val uiElement = RocketHelper.getRocketUiElement(rocketEvent.mUiPosition, -1, item)
                    mRocket.click(uiElement, mPage, mPurchasesBlock)
                }
            } else {
                // Non-click events report an impression of the visible posters, counted from the
                // first visible position.
                val items = RocketHelper.createPosterItems(rocketEvent.mFirstVisiblePosition, rocketEvent.mVisibleList)
                mRocket.sectionImpression(mPurchasesBlock, items, RocketBaseEvent.Details.EMPTY, mPage)
            }
        }
    }

    /**
     * This property is initialized during construction, before onStart can post it. fireUseCase
     * subscribes PurchasesObserver to the interactor with a null parameter.
     */
    private val mLoadRunnable = Runnable {
        fireUseCase(mGetPurchasesInteractor.doBusinessLogic(null), PurchasesObserver())
    }

    /**
     * Releases the fireUseCase subscriptions and the three use cases that this presenter executes
     * directly.
     */
    override fun dispose() {
        disposeSubscriptions()
        mSendStatementUseCase.dispose()
        mSavePaymentCredentialsUseCase.dispose()
        mGetStatementStatusUseCase.dispose()
    }

    inner class PurchasesObserver : RetryObserver<Any>() {
        /**
         * On failure the loading indicator is hidden and showErrorWithRetry supplies the retry
         * stream.
         */
        override fun retryWhen(throwable: Throwable): ObservableSource<*> {
            view.hideLoading()
            return showErrorWithRetry(throwable);
        }

        /**
         * The screen is built only after the chained status request reports back, not here.
         */
        override fun onNext(t: Any) {
            val purchases = t as List<GetPurchasesInteractor.PurchaseData>
            mAllPurchases = purchases
            mGetStatementStatusUseCase.execute(StatementStatusObserver(), GetStatementStatusUseCase.Params())
        }
    }

    inner class StatementStatusObserver : DefaultObserver<Any>() {
        override fun onNext(t: Any) {
            val isNeedShowStatementButton = t as Boolean
            mIsNeedShowStatementButton = isNeedShowStatementButton
            buildPurchasesScreen(isNeedShowStatementButton)
        }

        /**
         * An error counts as no statement button, so the purchases still show when the status
         * check fails.
         */
        override fun onError(e: Throwable) {
            mIsNeedShowStatementButton = false
            buildPurchasesScreen(false)
        }
    }

    /**
     * This observer serves both saving an email and sending the statement.
     */
    inner class SendStatementObserver : RetryObserver<Any>() {
        override fun retryWhen(throwable: Throwable): ObservableSource<*> {
            // An already-in-queue error shows the server's user message, or a local fallback when
            // that message is missing or blank. The stream then ends with the error instead of
            // retrying.
            if (ApiException.getErrorCode(throwable) == RequestRetrier.MapiError.GET_STATEMENT_ALREADY_IN_QUEUE) {
                val statementError: String
                val exception = throwable as ApiException
                val errorObject = exception.mErrorObject
                if (errorObject != null && StringUtils.nonBlank(errorObject.user_message)) {
                    statementError = exception.mErrorObject.user_message
                } else {
                    statementError = mStrings.getString(R.string.purchases_statement_error)
                }
                view.showStatementInQueueError(statementError)
                return Observable.error<Any>(throwable)
            } else {
                return showErrorWithRetry(throwable);
            }
        }

        /**
         * Any emitted value shows the success dialog, and its button reaches
         * onStatementSuccessButtonClicked, which closes the fragment.
         */
        override fun onNext(t: Any) {
            val isSended = t as Boolean
            val currentUser = mUserController.getCurrentUser()
            val email = currentUser.email
            view.showStatementSuccessDialog()
        }
    }

    private fun buildPurchasesScreen(isShowStatementButton: Boolean) {
        // Does nothing until purchases are loaded.
        if (mAllPurchases != null) {
            val tabs = ArrayList<String>()
            val count = ArrayList<String>()
            for (i in mAllPurchases!!) {
                tabs.add(i.title)
                // An empty group gets an empty count string rather than 0, so groups of 3 and 0
                // items give the counts "3" and "".
                count.add(if (i.purchases.size == 0) "" else i.purchases.size.toString())
            }
            with(view) {
                if (!mAllPurchases!!.isEmpty()) {
                    setHeader(tabs.toTypedArray(), count.toTypedArray())
                    setItems(buildPurchasesList(isShowStatementButton), false)
                    hideMotivation()
                } else {
                    // The flag passed here is true for users for whom isCurrentUserIvi is false.
                    showNoResults(!mUserController.isCurrentUserIvi())
                }
            }
        }
    }

    /**
     * Lays out the current tab for a grid whose row width is half the even column count.
     */
    fun buildPurchasesList(isShowStatementButton: Boolean): List<*> {
        val currentPurchases = mAllPurchases!![mCurrentTabPosition]

        val purchases = ArrayList<Any>(currentPurchases.purchases)

        // With 8 even columns this gives 4 per row, so 5 purchases are padded with 3
        // LocalFakeModel items to reach 8.
        val columnsCount = mColumnsHelper.getEvenColumnsCount() / 2

        // pad the last row with placeholders so each section starts on a new row
        while (purchases.size % columnsCount != 0) {
            purchases.add(LocalFakeModel())
        }

        // Hidden purchases get one titled header cell plus columnsCount - 1 filler header cells.
        // With 4 columns the header fills one whole row and the hidden items start on the next,
        // and their last row is padded again.
        if (currentPurchases.hiddenPurchases != null && !currentPurchases.hiddenPurchases.isEmpty()) {
            val size = currentPurchases.hiddenPurchases.size
            purchases.add(LocalPurchasesHeaderModel(mStrings.getString(R.string.purchases_hidden), size))
            for (i in 0 until columnsCount - 1) {
                purchases.add(FakeHiddenPurchasesHeaderModel())
            }
            purchases.addAll(currentPurchases.hiddenPurchases)
            while (purchases.size % columnsCount != 0) {
                purchases.add(LocalFakeModel())
            }
        }

        // The statement row is one titled cell followed by untitled cells that fill the row. Every
        // one of these cells is a LocalPurchasesStatementModel, so a tap on any of them reaches
        // the statement branch of onItemClicked.
        if (isShowStatementButton) {
            purchases.add(LocalPurchasesStatementModel(mStrings.getString(R.string.purchases_statement)))
            for (i in 0 until columnsCount - 1) {
                purchases.add(LocalPurchasesStatementModel())
            }
        }

        return purchases
    }

}
