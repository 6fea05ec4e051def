/*
 * Presenter for a purchases screen. On each enter it shows a login-motivation block, and for
 * registered users it loads purchased content through GetPurchasesInteractor. Each content is
 * mapped into a PurchaseItemState with a title, poster, meta subtitle, details line and a footer
 * built from season counts, eternal EST ownership or TVOD rental times. The latest loaded list is
 * kept in mPurchasesContents, and poster clicks and visible-item impressions index into it by
 * adapter position. LoadNewDataEvent calls getPurchases again, and this stops once the interactor
 * reports its last page.
 */
package ru.valvonex.client.screensimpl.screenpurchases

import ru.valvonex.client.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screens.event.PurchasesPosterClickEvent
import ru.valvonex.client.screens.interactor.GetPurchasesInteractor
import ru.valvonex.client.screensimpl.screenpurchases.interactor.PurchasesScreenRocketInteractor
import ru.valvonex.client.screensimpl.screenpurchases.interactors.PurchasesNavigationInteractor
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PurchasesInitData
import ru.valvonex.models.screen.state.PurchaseItemState
import ru.valvonex.models.screen.state.PurchasesScreenState
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils

/**
 * The rocket interactor and navigator are kept as fields and also handed to the base presenter, so
 * analytics and navigation here share those instances with the base class.
 */
@BasePresenterScope
class PurchasesScreenPresenter @Inject constructor(
    private val mGetPurchasesInteractor: GetPurchasesInteractor,
    private val mNavigationInteractor: PurchasesNavigationInteractor,
    private val mRocketInteractor: PurchasesScreenRocketInteractor,
    private val mStrings: StringResourceWrapper,
    private val mTime: TimeProvider,
    private val mUserController: UserController,
    private val navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<PurchasesInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator
) {
    @Volatile
    private var mPurchasesContents: List<IContent> = emptyList()

    /**
     * Builds the next screen state from the interactor's flow. It returns an empty flow when the
     * last-page flag is already set, so later load requests produce no state.
     */
    private fun getPurchases(): Flow<PurchasesScreenState> {
        if (!mGetPurchasesInteractor.mIsLastPageLoaded.get()) {
            // Each emitted list becomes the stored list, so click positions and impression ranges
            // refer to exactly the contents mapped here.
            return mGetPurchasesInteractor.doBusinessLogic().map { contents ->
                mPurchasesContents = contents
                PurchasesScreenState().apply {
                    // The flag is read inside the map, after the interactor has emitted, so it
                    // reflects the page just loaded.
                    isLastPageLoaded = mGetPurchasesInteractor.mIsLastPageLoaded.get()
                    purchases = contents.map { content ->
                        PurchaseItemState().apply {
                            uniqueId = ContentUtils.uniqIdForContent(content)
                            title = content.contentTitle
                            imageUrl = PosterUtils.getContentPosterUrl(content)
                            subtitle = ContentUtils.getMetaInfoString(
                                mStrings,
                                content,
                                1
                            )
                            // Collections get no details line. Other content uses the season
                            // field, where -1 means no specific season.
                            details = if (content.isCollection) null
                            else {
                                val season = content.season
                                // For season -1 the text is duration plus age restriction.
                                // Otherwise the season string is filled with the season number and
                                // the restriction, for example season 2 and the content's restrict
                                // value.
                                if (season == -1) ContentUtils.getDurationAndRestrictText(
                                    mStrings,
                                    content
                                )
                                else mStrings.getString(R.string.voc_selected_season, season, content.restrict)
                            }
                        }.also {
                            // Collections keep no footer at all; return@also only leaves this
                            // block and keeps the item built above.
                            if (content.isCollection) return@also
                            // Serials with a known count get a seasons footer. A count of 1 uses
                            // the singular string; a count of 3 passes 3 to the plural resource
                            // and inserts that text into the "many" string.
                            if (content.hasSerialCategory() && content.purchasedSeasonsCount != -1) {
                                it.footerText =
                                    if (content.purchasedSeasonsCount == 1) mStrings.getString(R.string.some_season_is_bought_one)
                                    else mStrings.getString(
                                        R.string.some_season_is_bought_many,
                                        mStrings.getQuantityString(
                                            R.plurals.seasons_plurals,
                                            content.purchasedSeasonsCount,
                                            content.purchasedSeasonsCount
                                        )
                                    )
                            }
                            // Without product options the item keeps whatever footer the seasons
                            // step set.
                            val productOptions = content.productOptions ?: return@also
                            val purchases = productOptions.purchases
                            // first eternally owned EST purchase, if any
                            val estVersionPurchase = if (purchases != null && purchases.isNotEmpty()) {
                                // find returns the first non-null purchase whose object_type is in
                                // EST_OBJECT_TYPE and whose ownership_type is ETERNAL. A null
                                // entry or a null ownership type counts as no match.
                                purchases.find { purchase ->
                                    purchase?.let {
                                        ArrayUtils.contains(
                                            IviPurchase.EST_OBJECT_TYPE
                                        ) { objType ->
                                            objType == it.object_type &&
                                                    it.ownership_type?.let { ot ->
                                                        ot == OwnershipType.ETERNAL
                                                    } == true
                                        }
                                    } ?: false
                                }
                            } else null

                            // Eternally owned content never gets a TVOD footer. A preorderable
                            // item switches to the pre-order text with the EST style; otherwise
                            // the seasons footer, if any, stays.
                            if (estVersionPurchase != null) {
                                if (content.isPreorderable) {
                                    it.footerText = mStrings.getString(R.string.purchase_pre_order_title)
                                    it.footerStyle = R.style.PurchaseItemFooterEst
                                }
                                return@also
                            }
                            // A TVOD rental overwrites any seasons footer and always sets the TVOD
                            // style.
                            val purchase = productOptions.tvodPurchase ?: return@also
                            it.footerStyle = R.style.PurchaseItemFooterTvod
                            it.footerText =
                                if (purchase.first_watch_time > 0)
                                    mStrings.getString(
                                        R.string.purchases_screen_purchase_viewing_not_finished_tvod,
                                        DateUtils.formatFinishTimeDate(
                                            purchase.finish_time,
                                            false
                                        )
                                    )
                                // ends within one day (in ms)
                                else if (purchase.finish_time < mTime.getServerTime() + 86400000L) mStrings.getString(
                                    R.string.purchases_screen_purchase_end_on_tvod,
                                    DateUtils.formatFinishTimeDate(
                                        purchase.finish_time,
                                        false
                                    )
                                )
                                else mStrings.getString(
                                    R.string.purchases_screen_purchase_end_on_tvod,
                                    DateUtils.formatFinishTimeDate(
                                        purchase.finish_time,
                                        true
                                    )
                                )

                        }
                    }.toTypedArray()
                }
            }
        }

        // The empty flow completes without emitting, so fireUseCase receives no new state.
        return flowOf()
    }

    override fun onInited() {
    }

    /**
     * Runs on every enter. The motivation state is fired first, with registration shown only when
     * the current user is not an ivi user.
     */
    override fun onEnter() {
        val isRegistered = mUserController.isCurrentUserIvi
        fireState(
            UserlistMotivationState().apply {
                isRegistrationVisible = !isRegistered
                motivationText = mStrings.getString(R.string.purchases_scren_subtitle)
                motivationCaption = mStrings.getString(R.string.purchases_scren_login_button_title)
            }
        )

        // Only registered users load purchases; for others the registration button is logged as a
        // section impression instead.
        if (isRegistered) {
            fireUseCase(getPurchases(), PurchasesScreenState::class.java)
        } else {
            mRocketInteractor.mRocket.sectionImpression(
                RocketUiFactory.registrationButton(
                    mRocketInteractor.mStrings.getString(R.string.purchases_scren_login_button_title)
                ),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                mRocketInteractor.provideRocketPage()
            )
        }
    }

    override fun onLeave() {
    }

    /**
     * Each returned flow handles one screen event type within the collector session, and analytics
     * is sent before the navigation or loading step.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(ToolBarBackClickEvent::class.java)
                .onEach { mRocketInteractor.sendBackRocketEvent() }
                .onEach { mNavigationInteractor.doBusinessLogic(it) },

            session.ofType(LoginClickEvent::class.java)
                .onEach {
                    // The login click is logged with the same button description as the impression
                    // in onEnter, then passed to the navigation interactor.
                    mRocketInteractor.mRocket.click(
                        RocketUiFactory.registrationButton(
                            mRocketInteractor.mStrings.getString(R.string.purchases_scren_login_button_title)
                        ),
                        mRocketInteractor.provideRocketPage()
                    )
                }
                .onEach { mNavigationInteractor.doBusinessLogic(it) },

            session.ofType(PurchasesPosterClickEvent::class.java)
                .onEach {
                    // The event position indexes the stored list directly, so it must match the
                    // order of the purchases rendered from the last state.
                    val position = it.pos
                    val content = mPurchasesContents[position]
                    val rocketItem = PurchasesScreenRocketInteractor.makePoster(
                        if (content.isCollection) ObjectType.COLLECTION else ObjectType.CONTENT,
                        content.id,
                        content.title,
                        position
                    )
                    mRocketInteractor.mRocket.click(rocketItem, mRocketInteractor.provideRocketPage())

                    // Non-collections open the content card with the full stored list as context;
                    // collections go to the navigation interactor instead.
                    if (!content.isCollection) {
                        navigator.showContentScreen(
                            ContentCardScreenInitDataFactory.create(
                                content,
                                mPurchasesContents.toTypedArray()
                            )
                        )
                    } else mNavigationInteractor.doBusinessLogic(content)
                },

            session.ofType(LoadNewDataEvent::class.java)
                .onEach { fireUseCase(getPurchases(), PurchasesScreenState::class.java) },

            FlowUtils.debounce(session.ofType(ItemsVisibleScreenEvent::class.java), 1000L, TimeUnit.MILLISECONDS)
                .onEach { data ->
                    if (mPurchasesContents.size > data.toPosition && data.fromPosition >= 0) {
                        // Runs only when fromPosition is at least 0 and toPosition is below the
                        // list size. The inclusive slice from 2 to 4 yields three contents, and
                        // index + fromPosition restores their list positions 2, 3 and 4 for the
                        // impression.
                        val visibleUids = mPurchasesContents.slice(data.fromPosition..data.toPosition)
                        mRocketInteractor.mRocket.sectionImpression(
                            mRocketInteractor.provideRocketSection(),
                            visibleUids.mapIndexed { index, content ->
                                PurchasesScreenRocketInteractor.makePoster(
                                    if (content.isCollection) ObjectType.COLLECTION else ObjectType.CONTENT,
                                    content.id,
                                    content.title,
                                    index + data.fromPosition
                                )
                            }.toTypedArray(),
                            RocketBaseEvent.Details.EMPTY,
                            mRocketInteractor.provideRocketPage()
                        )
                    }
                }
        )
    }
}
