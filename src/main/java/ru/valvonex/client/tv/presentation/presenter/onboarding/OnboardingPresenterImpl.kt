/*
 * Drives the onboarding screen, where the user checks recommended titles before reaching the
 * catalog. initialize shows column-count placeholders and starts the first load, and
 * OnboardingObserver replaces the view's items and mCurrentList with each delivered list. Each
 * item click toggles isChecked, refreshes the footer title and sends a preference change. The
 * action button either skips at once or, with five or more checked items, shows a loading dialog
 * and finishes through a delayed runnable that dispose cancels. Analytics events go through
 * mRocket, with mParents as the parent chain.
 */
package ru.valvonex.client.tv.presentation.presenter.onboarding

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.onboarding.GetOnboardingUseCase
import ru.valvonex.client.tv.domain.usecase.recommendations.ChangeUserPreferencesUseCase
import ru.valvonex.client.tv.presentation.model.common.LocalRecommendationModel
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.presentation.view.onboarding.OnboardingView
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.constants.OnboardingSourceAction
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.screen.OnboardingContext
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ThreadUtils

class OnboardingPresenterImpl(
    val mGetOnboardingUseCase: GetOnboardingUseCase,
    val mChangeUserPreferencesUseCase: ChangeUserPreferencesUseCase,
    val mStrings: StringResourceWrapper,
    val mResultProvider: ScreenResultProvider,
    val mNavigator: Navigator,
    val mColumnHelper: ColumnsCountHelper,
    val dialogNavigator: DialogNavigator,
    val mRocket: Rocket,
    val mOnboardingContext: OnboardingContext?
) : OnboardingPresenter() {
    var mCurrentList: List<LocalRecommendationModel>? = null
    /**
     * Reference comparison with === is enough for enum constants, and a null context counts as not
     * registration.
     */
    val mIsRegistration: Boolean by lazy {
        mOnboardingContext != null && mOnboardingContext.onboardingSourceAction === OnboardingSourceAction.REGISTRATION
    }
    val mRegPage: RocketUIElement by lazy {
        RocketUiFlyweight("auth_reg_page").apply {
            mUiId = "adjust_recommendations"
            mUiTitle = mStrings.getString(R.string.onboarding_title)
        }
    }
    val mSection: RocketUIElement by lazy {
        RocketUiFlyweight("collection").apply {
            mUiId = "onboarding"
        }
    }
    /**
     * Parent chain spread into every click event: the registration page first and then the
     * section, or only the section outside registration.
     */
    val mParents: Array<RocketUIElement> by lazy {
        if (mIsRegistration) arrayOf(
            mRegPage,
            mSection
        ) else arrayOf(mSection)
    }
    /**
     * Held as one instance so the same callback can be removed before reposting and again in
     * dispose.
     */
    val mAnimationRunnable = Runnable {
        finishOnboarding()
    }

    public override fun dispose() {
        mGetOnboardingUseCase.dispose()
        ThreadUtils.removeUiCallback(mAnimationRunnable)
    }

    fun finishOnboarding() {
        // Does nothing when no view is bound, so a late delayed call or an error after unbinding
        // causes no navigation.
        if (mIsBinded) {
            mResultProvider.setScreenResult(
                ScreenResultKeys.TV_ONBOARDING_SUCCESS, true)
            mNavigator.closeCurrentFragment()
            // showCatalog is posted rather than called directly, so it runs on a later UI-thread
            // pass after the fragment close has been issued.
            ThreadUtils.postOnUiThread { mNavigator.showCatalog() }
        }
    }

    /**
     * Computed on every read, so it tracks the current checked count: skip text below five checked
     * items, the continue title from five on.
     */
    val mButtonText: String
        get() = if (hasSelectedItems()) {
            mStrings.getString(R.string.onboarding_button_title)
        } else {
            mStrings.getString(R.string.button_skip)
        }

    // At least five checked items are needed to continue instead of skipping
    fun hasSelectedItems(): Boolean {
        val list = mCurrentList
        // A null or empty list yields false. The loop stops at the fifth checked item, so with
        // checks at positions 0, 2, 3, 7 and 9 it returns true at 9 without scanning further.
        var res = false
        if (list != null && !list.isEmpty()) {
            var selectedCount = 0
            for (model in list) {
                if (model.isChecked) {
                    ++selectedCount
                }
                if (selectedCount >= 5) {
                    res = true
                    break
                }
            }
        }
        return res
    }

    public override fun initialize(args: Void?) {
        val placeholders: MutableList<LoadingModel> =
            ArrayList()
        // One placeholder per column, so 6 columns give LoadingModel ids 0 to 5, filling the first
        // row before data arrives.
        val count = mColumnHelper.columnsCount
        for (i in 0 until count) {
            placeholders.add(LoadingModel(i, "collection"))
        }
        view.setItems(placeholders)
        view.setHeader(
            mStrings.getString(R.string.onboarding_title),
            mStrings.getString(R.string.onboarding_subtitle)
        )
        // The footer starts as skip because nothing is checked yet. This first load passes false,
        // whereas onItemSelected passes true.
        view.setFooter(mStrings.getString(R.string.button_skip))
        mGetOnboardingUseCase.execute(OnboardingObserver(),
            GetOnboardingUseCase.Params(false))
    }

    public override fun onActionClicked() {
        if (!hasSelectedItems()) {
            // On the skip path navigation happens first, then the click is logged with the skip
            // text that mButtonText still returns.
            finishOnboarding()
            val uiElement = RocketUiFactory.otherButton("skip", mButtonText)
            mRocket.click(uiElement, *mParents)
        } else {
            dialogNavigator.showLoading(mStrings.getString(R.string.onboarding_progress_title))
            // Removing first keeps at most one pending finish, so pressing continue twice within
            // 2000 ms restarts the delay instead of finishing twice.
            ThreadUtils.removeUiCallback(mAnimationRunnable)
            ThreadUtils.postOnUiThreadDelayed(2000, mAnimationRunnable)
            val uiElement = RocketUiFactory.primaryButton(
                "continue",
                mButtonText
            )
            mRocket.click(uiElement, *mParents)
        }
    }

    public override fun onItemClicked(item: Any) {
        if (item is LocalRecommendationModel) {
            val model = item
            // The model is changed in place, so the same object in mCurrentList changes and
            // hasSelectedItems sees the new count at once.
            val newStatus = !model.isChecked
            model.isChecked = newStatus
            view.setActionTitle(mButtonText)
            view.updateItem(model)
            // Expects the wrapped model to be CardlistContent; any other type throws
            // ClassCastException.
            val content = model.model as CardlistContent
            // The third parameter is the inverse of the new checked state, and the Boolean result
            // goes to a plain DefaultObserver.
            mChangeUserPreferencesUseCase.execute(
                DefaultObserver<Boolean>(), ChangeUserPreferencesUseCase.Params(
                    content.id, content.isVideo(), !newStatus,
                    "onboarding"
                )
            )
        }
    }

    // Loads the next page when the selection gets close to the end of the list
    public override fun onItemSelected(index: Int, totalSize: Int) {
        // Fires when selection reaches the sixth item from the end or beyond; with totalSize 40
        // that is index 34 onwards.
        if (index >= totalSize - 5 - 1) {
            // Each qualifying selection starts another request, and its result arrives through a
            // fresh OnboardingObserver.
            mGetOnboardingUseCase.execute(
                OnboardingObserver(),
                GetOnboardingUseCase.Params(true)
            )
        }
    }

    public override fun onRocketAction(event: RowRocketEvent) {
        if (event.mIsClick) {
            val item = event.mCurrentItem
            if (item is LocalRecommendationModel) {
                val model = item
                val position = event.mHorizontalPosition
                // -1 is passed as the second index argument in both RocketHelper calls on this
                // screen.
                val uiElement = RocketHelper.getRocketUiElement(position, -1, model)
                mRocket.click(uiElement, *mParents)
            }
        } else {
            val firstPosition = event.mFirstHorizontalVisiblePosition
            val visibleList = event.mVisibleHorizontalList
            val blockItems =
                RocketHelper.getItemsForBlock(visibleList, firstPosition, -1)
            // Reports the visible horizontal slice starting at firstPosition. The parent is the
            // registration page only in the registration flow, otherwise EMPTY.
            mRocket.sectionImpression(
                mSection, blockItems, RocketBaseEvent.Details.EMPTY,
                if (mIsRegistration) mRegPage else RocketUIElement.EMPTY
            )
        }
    }

    public override fun onStart() {
        if (mIsRegistration) {
            // A page impression is sent only in the registration flow; the section is reported
            // through onRocketAction.
            mRocket.pageImpression(mRegPage)
        }
    }

    public override fun onBackPressed() {
        // Back also sets the success result to true, the same as finishing normally.
        finishOnboarding()
    }

    inner class OnboardingObserver : DefaultObserver<List<LocalRecommendationModel>>() {
        public override fun onError(throwable: Throwable) {
            // A load failure ends onboarding and opens the catalog instead of showing an error,
            // provided a view is bound.
            finishOnboarding()
        }

        public override fun onNext(recommendations: List<LocalRecommendationModel>) {
            // Each delivery replaces mCurrentList and the view items with the received list rather
            // than appending to them.
            mCurrentList = recommendations
            view.setItems(recommendations.toMutableList())
        }
    }
}
