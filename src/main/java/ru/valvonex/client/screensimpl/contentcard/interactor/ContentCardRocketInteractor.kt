/*
 * Sends Rocket analytics events for the content card screen, with page and detail data built from
 * the card's ContentCardModel. The click, section-impression and page-impression senders all go
 * through fire. fire waits for the first model that ContentCardInfoInteractor gives for the params
 * in ContentParamsHolder, so setInitData must have run on that holder before any sender is called.
 * getPage and provideRocketDetails instead read the model synchronously and remember the last one
 * seen. The companion functions build tab initiators, the page element and the details map from
 * their inputs alone.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.extensions.content.isFutureFake
import ru.valvonex.client.extensions.content.isVideo
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.contentcard.DetailsBlockState
import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusTabBlockState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState
import ru.valvonex.models.screen.state.contentcard.persons.PersonsBlockState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

@BasePresenterScope
class ContentCardRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mRunner: AliveRunner,
    private val mContentParamsHolder: ContentParamsHolder
) : BaseScreenRocketInteractor<ContentCardScreenInitData>(mRocket) {

    /**
     * The last model read from the info interactor. It lets getPage and provideRocketDetails still
     * return card data while hasData is false, and it stays null until one of them sees data.
     */
    private var mStoredContentCardModel: ContentCardModel? = null

    fun fire(action: (ContentCardModel) -> Unit) {
        // Reading contentParams throws if the holder has no params yet. take(1) makes each call
        // act on one model only, so later emissions are ignored and the subscription completes.
        val observable = mContentCardInfoInteractor
            .fireObservable(mContentParamsHolder.contentParams, true)
            .take(1)
        // Errors go to RxUtils.assertOnError instead of action, so a failed load sends no event.
        // The subscription is kept in the runner's mAliveDisposable.
        mRunner.mAliveDisposable.add(observable.subscribe({ action(it) }, RxUtils.assertOnError(), Functions.EMPTY_ACTION))
    }

    fun sendClickEvent(
        initiator: RocketUIElement,
        extendedDetails: LinkedHashMap<String, Any>? = null,
        extendedParent1: RocketUIElement? = null,
        extendedParent2: RocketUIElement? = null
    ) {
        // The details merge the model's monetization fields and synopsis_id with extendedDetails,
        // and the page is built from the same model.
        fire { model ->
            mRocket.click(
                initiator,
                buildDetails(model, extendedDetails),
                buildPage(model),
                extendedParent1,
                extendedParent2
            )
        }
    }

    fun sendDefaultClickEvent(
        initiator: RocketUIElement,
        extendedDetails: RocketBaseEvent.Details,
        extendedParent1: RocketUIElement? = null,
        extendedParent2: RocketUIElement? = null
    ) {
        // Unlike sendClickEvent, the given details are sent as they are, without the model's
        // monetization or synopsis fields.
        fire { model ->
            mRocket.click(
                initiator,
                extendedDetails,
                buildPage(model),
                extendedParent1,
                extendedParent2
            )
        }
    }

    fun sendSectionImpression(
        initiator: RocketUIElement,
        items: Array<RocketUIElement> = RocketUIElement.EMPTY_ARRAY,
        extendedDetails: Map<String, Any>? = null,
        extendedParent1: RocketUIElement? = null,
        extendedParent2: RocketUIElement? = null
    ) {
        // items defaults to an empty array, so a section impression can be sent without listing
        // its elements.
        fire { model ->
            mRocket.sectionImpression(
                initiator,
                items,
                buildDetails(model, extendedDetails),
                buildPage(model),
                extendedParent1,
                extendedParent2
            )
        }
    }

    override fun getPage(): RocketUIElement {
        // The stored model is refreshed whenever data is present, so the page follows the latest
        // model. With neither current nor stored data, the page is RocketUIElement.EMPTY.
        if (mContentCardInfoInteractor.hasData()) {
            mStoredContentCardModel = mContentCardInfoInteractor.data
        }
        return mStoredContentCardModel?.let { buildPage(it) } ?: RocketUIElement.EMPTY
    }

    override fun shouldWaitForDataBeforeImpression(): Boolean = true

    public override fun provideRocketDetails(): RocketBaseEvent.Details {
        // This uses the same caching as getPage, but the details hold only the monetization
        // fields, without synopsis_id.
        if (mContentCardInfoInteractor.hasData()) {
            mStoredContentCardModel = mContentCardInfoInteractor.data
        }
        return mStoredContentCardModel?.let { model ->
            RocketDetailsCreator.createMonetization(model.content_paid_types)
        } ?: RocketBaseEvent.Details.EMPTY
    }

    override fun provideRocketPage(): RocketUIElement = getPage()

    /** A click on the card's cast button. */
    fun reportCastButtonClick() {
        // It goes through sendClickEvent, so it is sent only once a model arrives and carries that
        // model's details and page.
        sendClickEvent(RocketUiFactory.otherButton("cast"))
    }

    /**
     * A swipe to another card of the content context: the swipe block names the content when the
     * card is a video, else the compilation.
     */
    fun sendSwipeBlockClickRocketEvent(contentId: Int, isVideoInFavorite: Boolean) {
        sendClickEvent(RocketUiFactory.swipeBlock(contentId, isVideoInFavorite))
    }

    fun sendPageImpression() {
        // The details carry no extra entries, only monetization and synopsis_id.
        fire { model ->
            mRocket.pageImpression(buildPage(model), buildDetails(model, null))
        }
    }

    companion object {
        /**
         * Maps a tab state to its Rocket tab element by runtime type. NewSeasonsBlockState and
         * SeasonsBlockState both give a seasons tab.
         */
        fun createTabInitiator(state: PapirusTabBlockState): RocketUIElement =
            when (state) {
                is WatchAlsoBlockState -> RocketUiFactory.similarTab(state.tabName)
                is PersonsBlockState -> RocketUiFactory.personsTab(state.tabName)
                is NewSeasonsBlockState,
                is SeasonsBlockState -> RocketUiFactory.seasonsTab(state.tabName)
                is AdditionalMaterialsBlockState -> RocketUiFactory.additionalInfoTab(state.tabName)
                is DetailsBlockState -> RocketUiFactory.descriptionTab(state.tabName)
                else -> RocketUIElement.EMPTY.also {
                    // An unknown state type still yields EMPTY, so the caller gets an element
                    // while the mismatch is reported as non-fatal.
                    Assert.nonFatal("Unknown tab type: ${state::class.java.simpleName}")
                }
            }

        /**
         * Video models give a content page and all others a compilation page, both keyed by id and
         * title.
         */
        fun buildPage(model: ContentCardModel) = when {
            model.isVideo -> RocketUiFactory.contentPage(model.id, model.title, when {
                // The card kind is the first case that matches. isFutureFake is checked first, and
                // a model that is both preorderable and fake gets "preorder_card".
                model.isFutureFake() -> "upcoming_card"
                model.preorderable -> "preorder_card"
                model.fake -> "fake_card"
                else -> "card"
            })
            else -> RocketUiFactory.compilationPage(model.id, model.title, when {
                // Same order of checks as the video branch.
                model.isFutureFake() -> "upcoming_card"
                model.preorderable -> "preorder_card"
                model.fake -> "fake_card"
                else -> "card"
            })
        }

        fun buildDetails(
            model: ContentCardModel,
            extendedDetails: Map<String, Any>?
        ): RocketBaseEvent.Details {
            // A new monetization details object is built on each call and then filled. The
            // arguments to put and putOrSet go value first, key second.
            val details = RocketDetailsCreator.createMonetization(model.content_paid_types)
            // synopsis_id is added only when the model has one.
            model.synopsis_id?.let { details.put(it, "synopsis_id") }
            extendedDetails?.let {
                // Extra entries are added after the model's fields, with one putOrSet per entry in
                // iteration order.
                for ((key, value) in extendedDetails) {
                    details.putOrSet(value, key)
                }
            }
            return details
        }
    }
}
