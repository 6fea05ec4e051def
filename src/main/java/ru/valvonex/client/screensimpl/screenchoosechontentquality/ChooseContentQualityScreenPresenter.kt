/*
 * Shows the EST and TVOD purchase options for one film, cartoon or season, so the user can pick a
 * quality and go on to payment. On enter, the presenter loads the content and publishes a header
 * state with its title. It then loads the billing product options, filters and sorts them into two
 * lists kept in fields, and publishes a screen state built from those lists. Click events index
 * into the same stored lists, so the published arrays and the fields must stay in the same order.
 * The content and poster URL kept during loading are reused to fill the payment init data.
 */
package ru.valvonex.client.screensimpl.screenchoosechontentquality

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenchoosechontentquality.event.ChooseContentQualityOptionClickEvent
import ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor.ChooseContentQualityRocketInteractor
import ru.valvonex.client.screensimpl.screenchoosechontentquality.utils.ChooseContentQualityScreenStateFactory
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.modelrepository.flow.ContentRepository
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedSeason
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.choosecontentquality.ChooseContentQualityHeaderState
import ru.valvonex.models.screen.state.choosecontentquality.ChooseContentQualityScreenState
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
class ChooseContentQualityScreenPresenter @Inject constructor(
    private val rocketInteractor: ChooseContentQualityRocketInteractor,
    val navigator: Navigator,
    private val billingRepository: BillingRepository,
    private val contentRepository: ContentRepository,
    private val strings: StringResourceWrapper,
    private val userController: UserController,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<ChooseContentQualityInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
    ) {

    /**
     * Holds the content exactly as the repository emitted it, a season included, not its
     * compilation. It is used for titles and for the payment screen, and stays null until the
     * first emission.
     */
    @Volatile
    private var screenContent: IContent? = null

    /**
     * Taken from the compilation when the content is a PurchasedSeason that has one. It is an
     * empty string, not null, once loading has run.
     */
    @Volatile
    private var screenPosterUrl: String? = null

    /**
     * EST options in the same order as the EST items of the published state, so a clicked position
     * indexes straight into this list.
     */
    @Volatile
    private var estOptions: List<PurchaseOption> = emptyList()

    /**
     * TVOD options, kept in the same order as the TVOD items of the published state, like the EST
     * list.
     */
    @Volatile
    private var tvodOptions: List<PurchaseOption> = emptyList()

    /**
     * Both states start with loading set, so the view shows loading until onEnter publishes real
     * states.
     */
    override fun onInited() {
        fireState(ChooseContentQualityScreenState().apply { isLoading = true })
        fireState(ChooseContentQualityHeaderState().apply { isLoading = true })
    }

    override fun onEnter() {
        // Seasons are loaded through getSeasonInfo, films and cartoons through getContentInfo. The
        // when covers every ContentType, so a new type needs a branch here and in the click
        // handler.
        val dataFlow = FlowUtils.filterAndMapNotNull<Content>().invoke(
            when (initData.contentType) {
                ChooseContentQualityInitData.ContentType.SEASON -> contentRepository.getSeasonInfo(initData.contentId)
                ChooseContentQualityInitData.ContentType.FILM, ChooseContentQualityInitData.ContentType.CARTOON ->
                    contentRepository.getContentInfo(initData.contentId, true)
            }
        )
            .flatMapMerge { contentFromRepository ->
                var content: Content? = contentFromRepository

                // The field keeps the original, while the local content switches to the
                // compilation for a PurchasedSeason with a non-null compilation. For a season with
                // compilation C, poster and quality come from C, but the title comes from the
                // season.
                screenContent = contentFromRepository
                if (contentFromRepository is PurchasedSeason) {
                    content = contentFromRepository.compilation ?: contentFromRepository
                }

                // The size segment and compression level are joined into one path argument, and a
                // missing URL becomes an empty string.
                screenPosterUrl = content?.getHorizontalPosterUrl(
                    "/210x323/" + PosterUtils.getImageCompressionLevel(true)
                ).orEmpty()

                // The title is taken from the original content, so a season shows its own title
                // even when poster data comes from the compilation.
                val title = BillingUtils.getAnyContentTitle(strings, screenContent).orEmpty()
                val headerState = ChooseContentQualityHeaderState().apply {
                    this.title = title
                }

                // The interactor gets the title before the impression is reported. The header is
                // fired before the billing call, so the title shows while options still load.
                rocketInteractor.uiTitle = title
                rocketInteractor.notifyDataLoadedForImpression()
                fireState(headerState)

                // Each emission of product options rebuilds both lists and the state. Every
                // content emission starts a new options flow, and these flows are merged.
                billingRepository.getContentProductOptions(
                    initData.contentId,
                    initData.contentType.objectType
                ).map {
                    // Drops collection-type and subscription options, keeps only downloadable ones
                    // when the init data asks for that, then keeps EST and sorts by price, highest
                    // first. Example: EST 299, TVOD 99 and EST 499 give [499, 299].
                    estOptions = it.purchase_options
                        .filter { purchaseOption ->
                            purchaseOption.object_type != ObjectType.COLLECTION &&
                                !purchaseOption.isSubscription
                        }.let { purchaseFilteredList ->
                            if (initData.downloadableOnly) {
                                purchaseFilteredList.filter { purchaseOption -> purchaseOption.downloadable }
                            } else purchaseFilteredList.toList()
                        }
                        .filter { purchaseOption -> purchaseOption.paidType == ContentPaidType.EST }
                        .sortedByDescending { purchaseOption -> purchaseOption.price }
                    // Runs the same chain from the full option list but keeps TVOD. In the example
                    // above, it gives [99].
                    tvodOptions = it.purchase_options
                        .filter { purchaseOption ->
                            purchaseOption.object_type != ObjectType.COLLECTION &&
                                !purchaseOption.isSubscription
                        }.let { purchaseFilteredList ->
                            if (initData.downloadableOnly) {
                                purchaseFilteredList.filter { purchaseOption -> purchaseOption.downloadable }
                            } else purchaseFilteredList.toList()
                        }
                        .filter { purchaseOption -> purchaseOption.paidType == ContentPaidType.TVOD }
                        .sortedByDescending { purchaseOption -> purchaseOption.price }
                    // Each array is mapped one to one from its field, so array index equals list
                    // index. The quality label uses the content's full HD flag, the compilation's
                    // for seasons, and the description comes from the factory.
                    val purchaseOptions = ChooseContentQualityScreenState().apply {
                        estOptions =
                            this@ChooseContentQualityScreenPresenter.estOptions?.map { purchaseOption ->
                                val (price, userPrice) =
                                    ChooseContentQualityScreenStateFactory.getPriceAndUserPrice(
                                        purchaseOption
                                    )
                                QualityOption(
                                    BillingUtils.getQuality(
                                        purchaseOption.quality,
                                        content!!.tech_full_hd_available
                                    ),
                                    ChooseContentQualityScreenStateFactory.getQualityDescription(
                                        purchaseOption.quality,
                                        content
                                    ),
                                    userPrice,
                                    price,
                                    QualityOption.Type.EST
                                )
                            }?.toTypedArray() ?: emptyArray()
                        // Maps TVOD options the same way as EST but tags them
                        // QualityOption.Type.TVOD.
                        tvodOptions =
                            this@ChooseContentQualityScreenPresenter.tvodOptions?.filter { it.paidType == ContentPaidType.TVOD }
                                ?.map { purchaseOption ->
                                    val (price, userPrice) =
                                        ChooseContentQualityScreenStateFactory.getPriceAndUserPrice(
                                            purchaseOption
                                        )
                                    QualityOption(
                                        BillingUtils.getQuality(
                                            purchaseOption.quality,
                                            content!!.tech_full_hd_available
                                        ),
                                        ChooseContentQualityScreenStateFactory.getQualityDescription(
                                            purchaseOption.quality,
                                            content
                                        ),
                                        userPrice,
                                        price,
                                        QualityOption.Type.TVOD
                                    )
                                }?.toTypedArray() ?: emptyArray()
                    }

                    // Pairs each raw option with its built QualityOption, EST pairs first and then
                    // TVOD. The zip lengths match because each array was mapped from its list.
                    rocketInteractor.trackPage(
                        estOptions.zip(purchaseOptions.estOptions) +
                            tvodOptions.zip(purchaseOptions.tvodOptions)
                    )

                    fireState(
                        state = purchaseOptions
                    )

                    // The published states go out through fireState. This empty ScreenState is
                    // only the item emitted by the flow.
                    ScreenState()
                }
            }
        // Hands the built flow to fireUseCase, with this presenter's class passed alongside it.
        fireUseCase(dataFlow, ChooseContentQualityScreenPresenter::class.java)
    }

    /**
     * Returns three event flows: toolbar back, system back and option click.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {
        return arrayOf(
            session.ofType(ToolBarBackClickEvent::class.java).onEach {
                rocketInteractor.sendBackRocketEvent()
                navigator.closeCurrentFragment()
            },
            session.ofType(BackEvent::class.java).onEach {
                rocketInteractor.sendBackRocketEvent()
                navigator.closeCurrentFragment()
            },
            session.ofType(ChooseContentQualityOptionClickEvent::class.java).onEach {
                // The event position indexes the list matching its type. Any other type asserts
                // and yields null, so nothing is tracked or opened.
                val purchaseOption = when (it.type) {
                    QualityOption.Type.EST -> estOptions[it.position]
                    QualityOption.Type.TVOD -> tvodOptions[it.position]
                    else -> {
                        Assert.fail("Unknown type in option click!")
                        null
                    }
                }
                // The tracked position is 1-based across both lists, with TVOD counted after EST.
                // With 2 EST options, TVOD position 0 becomes 0 + 1 + 2 = 3.
                val position = it.position + 1 + if (it.type == QualityOption.Type.TVOD) {
                    estOptions.size
                } else {
                    0
                }

                if (purchaseOption != null) {
                    rocketInteractor.trackClick(
                        position,
                        purchaseOption,
                        it.type.paidTypeName,
                        it.title
                    )

                    // Payment opens only once content has loaded; otherwise the handler asserts.
                    screenContent?.let { content ->
                        val contentType = when (initData.contentType) {
                            // Maps the screen's content type onto the payment screen's type, one
                            // branch per value.
                            ChooseContentQualityInitData.ContentType.SEASON -> PaymentInitData.Type.SEASON
                            ChooseContentQualityInitData.ContentType.FILM -> PaymentInitData.Type.FILM
                            ChooseContentQualityInitData.ContentType.CARTOON -> PaymentInitData.Type.CARTOON
                        }
                        val navigationContext = initData.navigationContext
                        // The id, object type, quality, ownership and duration come from the
                        // clicked option, not from the init data.
                        val contentId = purchaseOption.object_id
                        val objectType = purchaseOption.object_type
                        val quality = purchaseOption.quality
                        val ownershipType = purchaseOption.ownership_type
                        val duration = purchaseOption.duration

                        // The title is built the same way as the header title, from the original
                        // content.
                        val title = BillingUtils.getAnyContentTitle(strings, content).orEmpty()

                        // Seasons take the full HD flag from their compilation, as the quality
                        // labels in the state do.
                        val fullHd = (if (content is PurchasedSeason) {
                            content.compilation
                        } else {
                            content
                        }).isFullHDAvailable

                        val contentQuality = BillingUtils.getQuality(
                            purchaseOption.quality,
                            fullHd
                        )

                        // Reuses the poster URL from loading, or an empty string if none was
                        // stored.
                        val posterUrl = screenPosterUrl.orEmpty()

                        navigator.showPaymentContent(
                            PaymentInitData().apply {
                                this.type = contentType
                                this.navigationContext = navigationContext
                                this.contentId = contentId
                                this.contentType = objectType
                                this.quality = quality
                                this.ownershipType = ownershipType
                                this.duration = duration
                                this.displayedContentTitle = title
                                this.displayedContentQuality = contentQuality
                                this.posterUrl = posterUrl
                            }
                        )
                    } ?: Assert.fail("Content in option click is null!")
                }
            }
        )
    }

    /**
     * Leaving does nothing here, and the stored content and option lists are left as they are.
     */
    override fun onLeave() {}
}
