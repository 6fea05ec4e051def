/*
 * One Rx Consumer stands in for thirty handlers. Each secondary constructor pairs a fixed classId,
 * from 0 to 29, with its target. accept switches on that id, casts target and item to the types
 * the branch expects, and runs one action: binding a state to a layout, forwarding a click to an
 * interactor, or firing a new state from a presenter. The primary constructor is private, so an id
 * is always tied to the type its constructor accepts. An item of the wrong type still throws
 * ClassCastException at the branch's cast. Ids 29 and above fall to the else branch, which treats
 * target as a WhoIsWatchingScreen.
 */
package ru.valvonex.client.screensimpl.screenaccount

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.screens.event.LandingActivateCertificateClickEvent
import ru.valvonex.client.screens.event.SubscribeClickEvent
import ru.valvonex.client.screensimpl.rateplayback.RatePlaybackPopupScreenPresenter
import ru.valvonex.client.screensimpl.rateplayback.event.RateSelectedEvent
import ru.valvonex.client.screensimpl.rateplayback.factory.RatePlaybackStateFactory
import ru.valvonex.client.screensimpl.receiptinfo.ReceiptInfoPopupScreenPresenter
import ru.valvonex.client.screensimpl.reportplayerproblem.PlayerProblemPopupScreen
import ru.valvonex.client.screensimpl.reportplayerproblem.PlayerProblemPopupScreenPresenter
import ru.valvonex.client.screensimpl.reportplayerproblem.events.OtherDescriptionChangedEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.factory.PlayerProblemTabStateFactory
import ru.valvonex.client.screensimpl.reportplayerproblem.page.PlayerProblemPageAdapter
import ru.valvonex.client.screensimpl.reportproblem.ReportProblemScreen
import ru.valvonex.client.screensimpl.screenconfirmemailpopup.ConfirmEmailPopupScreen
import ru.valvonex.client.screensimpl.screenmtsonboarding.MtsOnboardingScreen
import ru.valvonex.client.screensimpl.screenmtsonboarding.MtsOnboardingScreenClickListener
import ru.valvonex.client.screensimpl.screenplayererrors.PlayerErrorsScreen
import ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsScreenState
import ru.valvonex.client.screensimpl.screenplayergesturespopup.PlayerGesturesPopupScreenPresenter
import ru.valvonex.client.screensimpl.screenpopupcommunications.PopupCommunicationsScreenPresenter
import ru.valvonex.client.screensimpl.screenpopupconstructor.PopupConstructorScreenPresenter
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.CloseScreenAction
import ru.valvonex.client.screensimpl.screenrateapppopup.RateAppPopupScreen
import ru.valvonex.client.screensimpl.screensegmentedlanding.SegmentedLandingScreen
import ru.valvonex.client.screensimpl.screensegmentedlanding.interactor.SegmentedLandingNavigationInteractor
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.SubscriptionManagementScreenPresenter
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.BindCardEvent
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.ChangeCardEventData
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingScreen
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingScreenPresenter
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.pages.SubscriptionResultPage
import ru.valvonex.client.screensimpl.screentabularlanding.TabularLandingScreenPresenter
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribePollScreenPresenter
import ru.valvonex.client.screensimpl.screenunsubscribepopup.UnsubscribePopupScreenPresenter
import ru.valvonex.client.screensimpl.screenvpkpopup.interactor.VpkPopupNavigationInteractor
import ru.valvonex.client.screensimpl.settings.interactor.SettingsRocketInteractor
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreen
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreen
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenPresenter
import ru.valvonex.client.screensimpl.tvchannels.adapter.TvChannelProgramAdapter
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvPlayerViewEvent
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor
import ru.valvonex.client.screensimpl.tvchannels.tabs.TvChannelProgramTabPage
import ru.valvonex.client.screensimpl.watchlater.WatchLaterScreenPresenter
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingScreen
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.ConfirmEmailProfileState
import ru.valvonex.models.screen.state.KeyboardPaddingState
import ru.valvonex.models.screen.state.MediumRateState
import ru.valvonex.models.screen.state.MtsOnboardingState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.landing.SegmentedLandingState
import ru.valvonex.models.screen.state.StatementInputInitialState
import ru.valvonex.models.screen.state.SubscriptionResultState
import ru.valvonex.models.screen.state.TabCheckedItemsState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.screen.state.UnsubscribePollNextStepState
import ru.valvonex.models.screen.state.WhoIsWatchingState
import ru.valvonex.screenaccount.databinding.AccountScreenLayoutBinding
import ru.valvonex.screenreportplayerproblem.R
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

/**
 * Consumer shared by several screens and presenters: [classId] selects the action
 * that is performed on [target] for each received item.
 */
class AccountScreenConsumer private constructor(
    @JvmField val classId: Int,
    @JvmField val target: Any,
) : Consumer<Any> {

    /**
     * Branches 2, 6, 10, 11, 16, 19, 20 and 21 never read item, so any emission triggers them
     * regardless of its value. Every other branch casts item before using it.
     */
    override fun accept(item: Any) {
        when (classId) {
            // Binds the balance the same way AccountScreen's BalanceState stream does, for callers
            // that hold only the binding.
            0 -> {
                (target as AccountScreenLayoutBinding).setBalanceState(item as BalanceState)
            }
            1 -> {
                val presenter = target as RatePlaybackPopupScreenPresenter
                val logic = item as RateSelectedEvent
                // rateIndex is zero-based but is reported one-based, so index 2 is sent as "3".
                presenter.mRocketInteractor.clickVideoQualityButton((logic.rateIndex + 1).toString())
                // Index 3 or above, which is reported as "4" or higher, fires the successful-rate
                // state. Lower indices pass the report-problem data from init data to navigation
                // instead.
                val isSuccessfulRate = logic.rateIndex >= 3
                if (isSuccessfulRate) {
                    presenter.fireState(RatePlaybackStateFactory.createSuccessfulRate())
                } else {
                    presenter.mNavigationInteractor.doBusinessLogic(presenter.mInitData.reportProblemData)
                }
            }
            2 -> {
                val presenter = target as ReceiptInfoPopupScreenPresenter
                // Reports the share click together with the fnsStatus taken from init data. The
                // emitted item is not used.
                presenter.mReceiptInfoRocketInteractor.shareReceiptClick(presenter.mInitData.fnsStatus)
            }
            3 -> {
                val screen = target as PlayerProblemPopupScreen
                // A positive keyboard padding adds the dimen resource to it. For example, 600 plus
                // a 48 dimen gives 648. Zero or a negative value gives 0, which removes the bottom
                // padding.
                val paddingBottom = (item as KeyboardPaddingState).paddingBottom
                val requestScroll =
                    if (paddingBottom > 0) ViewExtensions.res(screen.mLayoutBinding).getDimensionPixelSize(R.dimen.report_player_problem_padding_bottom_for_keyboard) + paddingBottom else 0
                // Compared before setPadding, so the view scrolls only when the padding grows. An
                // equal or smaller value only resizes it.
                val needScroll = screen.mLayoutBinding.reportProblem.paddingBottom < requestScroll
                screen.mLayoutBinding.reportProblem.setPadding(0, 0, 0, requestScroll)
                if (needScroll) {
                    // post defers fullScroll until after the layout pass with the new padding, so
                    // the scroll reaches the new bottom.
                    screen.mLayoutBinding.reportProblemScrollView.run { post { fullScroll(View.FOCUS_DOWN) } }
                }
            }
            4 -> {
                val presenter2 = target as PlayerProblemPopupScreenPresenter
                val event = item as OtherDescriptionChangedEvent
                val lastProblemState = presenter2.mLastProblemState
                // Does nothing until a problem state exists. event.page is used directly as an
                // index into tabStates, so it must be in range.
                lastProblemState?.let { state ->
                    PlayerProblemTabStateFactory.updateOtherDescription(
                        state.tabStates[event.page],
                        event.text
                    )
                    // The same state object is stored again and then fired, after the factory has
                    // changed the page's other-description in place.
                    presenter2.mLastProblemState = state
                    presenter2.fireState(state)
                }
            }
            5 -> {
                val holder = target as PlayerProblemPageAdapter.PlayerProblemItemHolder
                val state = item as TabCheckedItemsState
                // getOrNull makes a page with no entry, or a null entry, count as unchecked. The
                // box is checked only when this holder's currPos is among that page's values.
                val categories = state.tabsCheckedPositions.getOrNull(holder.page)
                val checked = categories?.values?.contains(holder.currPos) ?: false
                holder.LayoutBinding.problemCheckbox.setChecked(checked, false)
            }
            6 -> {
                // Shakes the description field on any emission; the item is not used.
                ViewUtils.shakeView((target as ReportProblemScreen).mLayoutBinding.problemDescription)
            }
            7 -> {
                (target as ConfirmEmailPopupScreen).mLayoutBinding.setState(item as ConfirmEmailProfileState)
            }
            8 -> {
                val screen = target as MtsOnboardingScreen
                val state2 = item as MtsOnboardingState
                val layoutBinding2 = screen.mLayoutBinding
                layoutBinding2.description.setStyle(state2.descriptionStyleRes)
                // TextUtils.isEmpty covers both null and "", so either shows the subtitle as plain
                // text. A colored part gets a spannable in the sofia color instead.
                if (TextUtils.isEmpty(state2.coloredSubtitlePart)) {
                    layoutBinding2.subtitle.text = state2.subtitle
                } else {
                    val subtitle = StringUtils.createSpannableSelectedTextBySubText(
                        state2.subtitle, state2.coloredSubtitlePart,
                        ContextCompat.getColor(layoutBinding2.subtitle.context, ru.valvonex.uikit.R.color.sofia), true
                    )
                    layoutBinding2.subtitle.text = subtitle
                }
                if (TextUtils.isEmpty(state2.coloredDescriptionPart)) {
                    layoutBinding2.description.text = state2.description
                } else {
                    // The description's colored part becomes a clickable span handled by
                    // MtsOnboardingScreenClickListener for this screen.
                    val clickListener = MtsOnboardingScreenClickListener(screen)
                    val spannableStringBuilder2 =
                        StringUtils.createSpannableTextWithClickablePart(
                            state2.description,
                            state2.coloredDescriptionPart,
                            ContextCompat.getColor(
                                layoutBinding2.description.context,
                                ru.valvonex.uikit.R.color.havana
                            ),
                            clickListener,
                            false
                        )
                    layoutBinding2.description.text = spannableStringBuilder2
                    // LinkMovementMethod is what lets the clickable span receive taps. Without it,
                    // the text is drawn but does not react.
                    layoutBinding2.description.movementMethod = LinkMovementMethod.getInstance()
                }
                // The whole state is bound after the subtitle and description texts have been set
                // by hand.
                layoutBinding2.setState(state2)
            }
            9 -> {
                val screen = target as PlayerErrorsScreen
                val screenType = item as PlayerErrorsScreenState.ScreenType

                // Only a screen with no second button gets the column start and span from
                // resources for the first button. With a second button, this branch changes
                // nothing.
                if (screenType.rightOrBottomButtonTextRes == null) {
                    val resources = ViewExtensions.res(screen.mLayoutBinding)
                    ViewUtils.applyColumnSpec(
                        screen.mLayoutBinding.leftOrTopButton,
                        resources.getInteger(ru.valvonex.screenplayererrors.R.integer.errors_column_from),
                        resources.getInteger(ru.valvonex.screenplayererrors.R.integer.errors_column_span)
                    )
                }
            }
            10 -> {
                (target as PlayerGesturesPopupScreenPresenter).mPlayerGesturesRocketInteractor.primaryButton()
            }
            11 -> {
                (target as PopupCommunicationsScreenPresenter).mRocketInteractor.handleOtherButtonClick()
            }
            12 -> {
                val presenter4 = target as PopupConstructorScreenPresenter
                // Delegates to the static handler, passing both this presenter and the close
                // action.
                PopupConstructorScreenPresenter.handleCloseScreenAction(
                    presenter4,
                    item as CloseScreenAction
                )
            }
            13 -> {
                val screen = target as RateAppPopupScreen
                val state3 = item as MediumRateState
                screen.changePage(state3)
            }
            14 -> {
                val screen = target as SegmentedLandingScreen
                val state4 = item as SegmentedLandingState
                screen.mLayoutBinding.setState(state4)
                // After binding the state, the recycler is scrolled vertically by one pixel.
                screen.mLayoutBinding.recycler.smoothScrollBy(0, 1)
            }
            15 -> {
                (target as SegmentedLandingNavigationInteractor).doBusinessLogic(item as LandingActivateCertificateClickEvent)
            }
            16 -> {
                val presenter5 = target as SubscriptionManagementScreenPresenter
                // The current subscription state decides the action: bind card when
                // needShowBindCard is true, otherwise change card. The item is not used.
                if (presenter5.mSubscriptionState.needShowBindCard()) {
                    presenter5.handleBindCardClickEvent()
                } else {
                    presenter5.handleChangeCardClickEvent()
                }
            }
            17 -> {
                val subscriptionOnboardingScreen = target as SubscriptionOnboardingScreen
                val state5 = item as SubscriptionResultState
                // Finds the first SubscriptionResultPage in mPages. Later pages of that type are
                // not updated, and with no such page the state is dropped.
                val iterator = subscriptionOnboardingScreen.mPages.iterator()
                var componentState: SubscriptionResultPage? = null
                while (iterator.hasNext()) {
                    val tabPage = iterator.next()
                    if (tabPage is SubscriptionResultPage) {
                        componentState = tabPage
                        break
                    }
                }
                componentState?.setState(state5)
            }
            18 -> {
                val presenter = target as SubscriptionOnboardingScreenPresenter
                val logic4 = item as CollectionItemLongClickEvent
                // A null result, meaning no recommendation at the long-clicked position, ends the
                // branch with no navigation.
                val recommendItem = presenter.mRecommendsInteractor.getByPosition(logic4.position)
                if (recommendItem != null) {
                    // Parents are added in order: the page first, then the section for the current
                    // page. The built list, the content and the view properties go into the init
                    // data.
                    val popupRocketParents2 = PopupRocketParents()
                    val subscriptionOnboardingRocketInteractor =
                        presenter.mSubscriptionOnboardingRocketInteractor
                    popupRocketParents2.add(subscriptionOnboardingRocketInteractor.getPage())
                    popupRocketParents2.add(
                        subscriptionOnboardingRocketInteractor.section(
                            presenter.mInitData.currentPage,
                            presenter.mResourcesWrapper
                        )
                    )
                    presenter.mNavigationInteractor.doBusinessLogic(
                        LongClickContentScreenInitData(
                            recommendItem.toContent(),
                            logic4.viewProperties,
                            popupRocketParents2.buildRocketParents(),
                        ),
                    )
                }
            }
            19 -> {
                val presenter6 = target as TabularLandingScreenPresenter
                // Passes the accent button's action, params and text as they stand on the
                // presenter. The item is not used.
                presenter6.mRocketInteractor.handlePrimaryButtonClick(
                    presenter6.mAccentButtonAction,
                    presenter6.mAccentButtonActionParams,
                    presenter6.mAccentButtonText
                )
            }
            20 -> {
                val presenter7 = target as UnsubscribePollScreenPresenter
                val removeAnswer: Boolean
                val size = presenter7.mCheckedAnswerIds.size
                // True when at least one answer id is checked or the other answer is checked. For
                // example, 0 ids with other unchecked gives false.
                if (size > 0 || presenter7.mIsOtherAnswerChecked) {
                    removeAnswer = true
                } else {
                    removeAnswer = false
                }
                presenter7.fireState(UnsubscribePollNextStepState(removeAnswer))
            }
            21 -> {
                val presenter8 = target as UnsubscribePopupScreenPresenter
                val init = presenter8.mInitData
                // Marks answer 1 in the init data and stores it as the unsubscribe-popup result,
                // then closes the popup through navigation. The result is set before close is
                // called.
                init.selectedAnswer = 1
                presenter8.setResult(ScreenResultKeys.UNSUBSCRIBE_POPUP, init)
                presenter8.mNavigationInteractor.close()
            }
            22 -> {
                (target as VpkPopupNavigationInteractor).doBusinessLogic(item as ToolBarBackClickEvent)
            }
            23 -> {
                (target as SettingsRocketInteractor).clickPrimaryButton(item as String)
            }
            24 -> {
                val screen2 = target as StatementPopupScreen
                val state6 = item as StatementInputInitialState
                // Only the first state initializes the input. Clearing the flag keeps later states
                // from overwriting what the user typed.
                if (screen2.mNeedInitializeInput) {
                    screen2.mNeedInitializeInput = false
                    val emailInput = screen2.mLayoutBinding.emailInput
                    emailInput.setInputText(state6.inputText)
                    val editText = emailInput.editText
                    // Puts the cursor after the last character of the inserted text.
                    editText.setSelection(editText.length())
                }
            }
            25 -> {
                val staticLogicScreen = target as TvChannelPlayerScreen
                val state7 = item as TvChannelProgramState
                // The program layout's visibility follows isActive, and the state is bound whether
                // or not it is active.
                ViewUtils.setViewVisible(staticLogicScreen.mLayoutBinding.programLayout.root, state7.isActive)
                staticLogicScreen.mLayoutBinding.programLayout.setState(state7)
                if (state7.isActive) {
                    val list = state7.programStates
                    // An empty or missing program list leaves the pages untouched and selects no
                    // page.
                    if (ArrayUtils.notEmpty(list)) {
                        // Builds one tab per program day, each with its own adapter. New tabs are
                        // appended to whatever mProgramPages already holds.
                        for (i in 0 until state7.programStates.size) {
                            val context = staticLogicScreen.mLayoutBinding.root.context
                            val adapter = TvChannelProgramAdapter(staticLogicScreen.autoSubscriptionProvider)
                            val sb = StringBuilder()
                            // The tab label is "today" for index 0, whatever its dayOfWeek. Other
                            // days use the week-day array at dayOfWeek - 1, so dayOfWeek 3 reads
                            // element 2. The dayTag follows after ", ".
                            sb.append(
                                if (i == 0) context.resources.getString(ru.valvonex.appivicore.R.string.today) else context.resources.getStringArray(
                                    ru.valvonex.screentvchannels.R.array.full_program_week_days
                                )[list[i].dayOfWeek - 1]
                            )
                            sb.append(", ")
                            sb.append(list[i].dayTag)
                            val tabPage = TvChannelProgramTabPage(context, sb.toString(), adapter)
                            staticLogicScreen.mProgramPages.add(tabPage)
                            // The full page list is passed to the pager adapter after every
                            // addition, not once after the loop.
                            staticLogicScreen.mPagerProgramsAdapter.setPages(staticLogicScreen.mProgramPages)
                            adapter.setItems(list[i].programItems)
                            // Each tab opens at its first broadcast item, or at position 0 when
                            // none is broadcasting.
                            val index = ArrayUtils.indexOfAccepted(list[i].programItems) { it.isBroadcast }
                            tabPage.recyclerView.scrollToPosition(
                                if (index == -1) 0 else index
                            )
                        }
                        // After all tabs exist, the listener is called by hand for page 0.
                        staticLogicScreen.mOnProgramPageChangeListener.onPageSelected(0)
                    }
                } else {
                    // An inactive state fires the close event, empties the page list, passes null
                    // pages to the adapter, and then detaches everything.
                    staticLogicScreen.fireEvent(ProgramCloseClickEvent())
                    staticLogicScreen.mProgramPages.clear()
                    staticLogicScreen.mPagerProgramsAdapter.setPages(null)
                    staticLogicScreen.mPagerProgramsAdapter.detachAll()
                }
            }
            26 -> {
                val presenter = target as TvChannelPlayerScreenPresenter
                val event2 = item as ValvoroTvPlayerViewEvent
                // Hands the fragment carried by the event to the player controller.
                presenter.mValvoroTvPlayerController.setPlayerView(event2.fragment)
            }
            27 -> (target as TvChannelsNavigationInteractor).doBusinessLogic(item as SubscribeClickEvent)
            // Re-fires any ScreenState item through the watch-later presenter unchanged.
            28 -> (target as WatchLaterScreenPresenter).fireState(item as ScreenState)
            else -> {
                // Reached for id 29 and for any id outside 0–28.
                val whoIsWatchingScreen = target as WhoIsWatchingScreen
                val state8 = item as WhoIsWatchingState
                whoIsWatchingScreen.layoutBinding.setWhoIsWatchingState(state8)
            }
        }
    }

    /**
     * Each constructor fixes the classId that accept switches on for its target type. Id 0, for
     * the account binding, is declared last.
     */
    constructor(presenter: RatePlaybackPopupScreenPresenter) : this(1, presenter as Any)

    constructor(presenter: ReceiptInfoPopupScreenPresenter) : this(2, presenter as Any)

    constructor(screen: PlayerProblemPopupScreen) : this(3, screen as Any)

    constructor(presenter: PlayerProblemPopupScreenPresenter) : this(4, presenter as Any)

    constructor(holder: PlayerProblemPageAdapter.PlayerProblemItemHolder) : this(5, holder as Any)

    constructor(screen: ReportProblemScreen) : this(6, screen as Any)

    constructor(screen: ConfirmEmailPopupScreen) : this(7, screen as Any)

    constructor(screen: MtsOnboardingScreen) : this(8, screen as Any)

    constructor(screen: PlayerErrorsScreen) : this(9, screen as Any)

    constructor(presenter: PlayerGesturesPopupScreenPresenter) : this(10, presenter as Any)

    constructor(presenter: PopupCommunicationsScreenPresenter) : this(11, presenter as Any)

    constructor(presenter: PopupConstructorScreenPresenter) : this(12, presenter as Any)

    constructor(screen: RateAppPopupScreen) : this(13, screen as Any)

    constructor(screen: SegmentedLandingScreen) : this(14, screen as Any)

    constructor(interactor: SegmentedLandingNavigationInteractor) : this(15, interactor as Any)

    constructor(presenter: SubscriptionManagementScreenPresenter) : this(16, presenter as Any)

    constructor(screen: SubscriptionOnboardingScreen) : this(17, screen as Any)

    constructor(presenter: SubscriptionOnboardingScreenPresenter) : this(18, presenter as Any)

    constructor(presenter: TabularLandingScreenPresenter) : this(19, presenter as Any)

    constructor(presenter: UnsubscribePollScreenPresenter) : this(20, presenter as Any)

    constructor(presenter: UnsubscribePopupScreenPresenter) : this(21, presenter as Any)

    constructor(interactor: VpkPopupNavigationInteractor) : this(22, interactor as Any)

    constructor(interactor: SettingsRocketInteractor) : this(23, interactor as Any)

    constructor(screen: StatementPopupScreen) : this(24, screen as Any)

    constructor(screen: TvChannelPlayerScreen) : this(25, screen as Any)

    constructor(presenter: TvChannelPlayerScreenPresenter) : this(26, presenter as Any)

    constructor(interactor: TvChannelsNavigationInteractor) : this(27, interactor as Any)

    constructor(presenter: WatchLaterScreenPresenter) : this(28, presenter as Any)

    constructor(screen: WhoIsWatchingScreen) : this(29, screen as Any)

    constructor(binding: AccountScreenLayoutBinding) : this(0, binding as Any)

}
