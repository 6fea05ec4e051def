/*
 * Builds the live-stream card's main block state by chaining requests: each app version from the
 * version provider fetches broadcast info, that info fetches the content card for its compilation
 * id, and the content fetches the Homer button response, each of which becomes one
 * MainBlockResult. flatMapMerge merges the inner flows, so a new upstream value starts another
 * chain without cancelling earlier ones. Along the way the class records the broadcast start time
 * and three button states in volatile fields. After each result it hands init data to the shared
 * ContentParamsHolder, and formatDayHourTime turns the recorded start time into a countdown text.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.factory.HomerButtonItemStateFactory
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.repo.HomerRepository
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.hasAvod
import ru.valvonex.hasSvod
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterBroadcastsFlow
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.homerv2.ButtonActionV2
import ru.valvonex.models.homerv2.ButtonGrootParamsV2
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.contentcard.InformerItemStateV2
import ru.valvonex.models.screen.state.livestream.HomerButtonState
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.DateUtils

/**
 * Interactor for the main block
 * Handles broadcast info, content info and homer buttons processing
 */
@BasePresenterScope
class LiveStreamContentCardMainBlockInteractor @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val cache: ICacheManager,
    private val resources: ResourcesWrapper,
    private val contentParamsHolder: ContentParamsHolder,
    private val homerRepository: HomerRepository,
    private val subscriptionController: SubscriptionController
) {
    /**
     * Start time in epoch milliseconds, parsed from the broadcast info on each emission, or null
     * when parseClientDate yields null. Volatile so a write made inside the flow is visible to
     * reads on other threads; the private setter leaves getMainBlock as the only writer.
     */
    @Volatile
    var broadcastStartTime: Long? = null
        private set
    
    /**
     * Main Homer button as last built, with its params and action; replaced on every Homer
     * response and null until the first one.
     */
    @Volatile
    var mainButtonState: HomerButtonStateInner? = null
        private set
    
    /**
     * Primary Turkish button, replaced on every Homer response in the same way as the main button.
     */
    @Volatile
    var firstButtonState: HomerButtonStateInner? = null
        private set
    
    /**
     * Default Turkish button, replaced on every Homer response and null until the first one.
     */
    @Volatile
    var secondButtonState: HomerButtonStateInner? = null
        private set

    /**
     * Get main block state flow
     * @param broadcastId Broadcast ID
     * @return Flow of MainBlockResult
     */
    fun getMainBlock(broadcastId: Int): Flow<MainBlockResult> {
        // The first element of the version pair is the app version, which is passed to every
        // request in the chain below.
        return versionInfoProvider.fromVersionFlow()
            .flatMapMerge { versionInfoPair ->
                FlowUtils.filterAndMapNotNull(
                    RequesterBroadcastsFlow.getBroadcastInfo(versionInfoPair.first, broadcastId, null)
                        .throwApiExceptionIfServerError()
                ).map { broadcastInfo: BroadcastInfo ->
                    broadcastStartTime = DateUtils.parseClientDate(broadcastInfo.broadcast_start_time)?.time
                    // The app version travels with the broadcast info so the next stage can
                    // destructure both without reading the version provider again.
                    broadcastInfo to versionInfoPair.first
                }
            }
            .flatMapMerge { (broadcastInfo, appVersion) ->
                val contentId = broadcastInfo.compilationId
                
                // Content is fetched by the broadcast's compilation id, while the Homer request
                // below also takes the broadcast's content id converted to Int and the broadcast
                // id.
                FlowUtils.filterAndMapNotNull(
                    FlowRequester.getContentInfo(appVersion, contentId, false, true)
                        .throwApiExceptionIfServerError()
                )
                .flatMapMerge { contentModel: ContentCardModel ->
                    homerRepository.request(appVersion, broadcastInfo.compilationId, broadcastInfo.content_id.toInt(), broadcastId)
                        .map { response ->
                            val hasTranslator = broadcastInfo.translator != null && !broadcastInfo.translator.isNullOrBlank()
                            // When no translator is set, voText is empty; the same text is
                            // returned separately in MainBlockResult.
                            val voText = if (hasTranslator) resources.getString(2131954840, broadcastInfo.translator) ?: "" else ""
                            
                            // Build state
                            val mainBlockState = LiveStreamMainBlockState().apply {
                                // Absent title, image URL, description and episode texts fall back
                                // to empty strings rather than null.
                                titleText = contentModel.title ?: ""
                                titleImageUrl = MetaInfoUtils.getTitleImageUrl(false, resources, contentModel.title_image) ?: ""
                                series = broadcastInfo.description?.trim() ?: ""
                                translator = voText
                                description = broadcastInfo.episodes_description ?: ""
                                
                                // Shields
                                val shieldList = mutableListOf<TextBadge>()
                                // A null paid_types is treated as an empty array, so no free badge
                                // appears; a completed broadcast also gets none even with AVOD.
                                val hasFreeBadge = ContentPaidType.hasAvod(broadcastInfo.paid_types ?: emptyArray<ContentPaidType>()) && broadcastInfo.status.isCompleted.not()
                                if (hasFreeBadge) {
                                    shieldList.add(
                                        TextBadge(resources.getString(2131953438), "resh", TextBadge.Type.FREE)
                                    )
                                }
                                // The status shield goes after the free badge, so the badge comes
                                // first when both exist; nothing is added when getStatusShield
                                // returns null.
                                BroadcastUtils.getStatusShield(broadcastInfo, resources, false)?.let {
                                    shieldList.add(it)
                                }
                                shields = shieldList.toTypedArray()
                                
                                // Always initialize loading state as false
                                isLoading = false
                                
                                // Format timeLeftToBroadcastText
                                val startTime = broadcastStartTime ?: 0L
                                // Reads the start time stored in the first stage; a null start
                                // becomes 0L, which lies in the past, so formatDayHourTime returns
                                // its fallback string.
                                val formattedTime = formatDayHourTime(startTime)
                                timeLeftToBroadcastText = formattedTime
                                
                                // Format seasonAndEpisode
                                seasonAndEpisode = broadcastInfo.description ?: ""
                                
                                // Broadcast thumb
                                thumbUrl = PosterUtils.getBroadcastThumbUrl(broadcastInfo)
                            }
                            
                            // Main button
                            HomerButtonState().apply {
                                // response may be null, in which case the factory receives a null
                                // button for both the state and the description.
                                btnState = HomerButtonItemStateFactory.createButtonState(response?.getMainButton())
                                description = HomerButtonItemStateFactory.formatDescription(response?.getMainButton())
                                
                                // The informer is set only when the response has a main informer;
                                // otherwise it keeps its default.
                                response?.getMainInformer()?.let { informerBottom ->
                                    val state = InformerItemStateV2().apply {
                                        text = informerBottom.text ?: ""
                                        isVisible = true
                                        color = informerBottom.color
                                    }
                                    informer = state
                                }
                            }.also {
                                mainBlockState.mainButton = it
                                // Stores the UI state together with the button's groot params and
                                // action, so readers of mainButtonState can reach them without the
                                // response.
                                mainButtonState = HomerButtonStateInner(
                                    itemState = it,
                                    grootParams = response?.getMainButton()?.groot_params,
                                    action = response?.getMainButton()?.action
                                )
                                mainBlockState.streamHasAvod = broadcastInfo.paid_types.hasAvod()
                                mainBlockState.userHasActiveSubscription = subscriptionController.hasActiveSubscriptionForContent(broadcastInfo.subscription_names)
                                // Example: a stream with AVOD gives false whatever the
                                // subscription is; a paid stream, no subscription and a non-null
                                // btnState gives true.
                                mainBlockState.canShowMainButton = !(mainBlockState.streamHasAvod) && !(mainBlockState.userHasActiveSubscription) && (mainBlockState.mainButton?.btnState != null)
                            }
                            
                            // First turkish button
                            HomerButtonState().apply {
                                // Built from the response's Turkish primary button; unlike the
                                // main button it gets no informer.
                                btnState = HomerButtonItemStateFactory.createButtonState(response?.getTurkishPrimaryButton())
                                description = HomerButtonItemStateFactory.formatDescription(response?.getTurkishPrimaryButton())
                            }.also {
                                mainBlockState.firstButton = it
                                firstButtonState = HomerButtonStateInner(
                                    itemState = it,
                                    grootParams = response?.getTurkishPrimaryButton()?.groot_params,
                                    action = response?.getTurkishPrimaryButton()?.action
                                )
                            }
                            
                            // Second turkish button
                            HomerButtonState().apply {
                                // Built from the response's Turkish default button and stored the
                                // same way as the first one.
                                btnState = HomerButtonItemStateFactory.createButtonState(response?.getTurkishDefaultButton())
                                description = HomerButtonItemStateFactory.formatDescription(response?.getTurkishDefaultButton())
                            }.also {
                                mainBlockState.secondButton = it
                                secondButtonState = HomerButtonStateInner(
                                    itemState = it,
                                    grootParams = response?.getTurkishDefaultButton()?.groot_params,
                                    action = response?.getTurkishDefaultButton()?.action
                                )
                            }
                            
                            // Error state
                            mainBlockState.hasBlockingError = homerRepository.isError.get() && !(mainBlockState.userHasActiveSubscription) && broadcastInfo.paid_types.hasSvod()
                            
                            // Compose keys
                            mainBlockState.recomposeKey = "MainBlock_${mainBlockState.hashCode()}"
                            // The title and shields keys change only when the title text or the
                            // shield count changes, while the recompose key follows the state's
                            // hash code.
                            mainBlockState.titleKey = "MainBlock_title_${mainBlockState.titleText}"
                            mainBlockState.shieldsKey = "MainBlock_shields_${mainBlockState.shields.size}"
                            
                            // The broadcast info is returned with the state so callers get both
                            // from one emission.
                            MainBlockResult(mainBlockState, contentModel, voText, broadcastInfo)
                        }
                }
                // Initialize content parameters after successful data load
                .onEach {
                    // Runs after each result is built, so the holder receives fresh init data for
                    // the compilation on every emission, not just once.
                    contentParamsHolder.setInitData(
                        ContentCardScreenInitDataFactory.create(
                            ContentParams(broadcastInfo.compilationId, 2, false, false, false, false)
                        )
                    )
                }
            }
    }

    // Holder class for button state
    data class HomerButtonStateInner(
        @JvmField val itemState: HomerButtonState? = null,
        @JvmField val grootParams: ButtonGrootParamsV2? = null,
        @JvmField val action: ButtonActionV2? = null
    )
    
    /**
     * One emission of getMainBlock: the built state plus the content, translator text and
     * broadcast info it was derived from.
     */
    data class MainBlockResult(
        @JvmField val state: LiveStreamMainBlockState,
        @JvmField val content: ContentCardModel,
        @JvmField val translator: String,
        @JvmField val broadcastInfo: BroadcastInfo
    )

    /**
     * Formats the time left until [timestamp] as text
     */
    fun formatDayHourTime(timestamp: Long): String {
        /**
         * Shows only the largest positive unit: days, otherwise hours, otherwise minutes, wrapped
         * in one string resource.
         */
        var resultText = ""
        val currentTime = System.currentTimeMillis()

        /**
         * Negative when the start is in the past; truncation toward zero then keeps every unit at
         * zero or below.
         */
        val timeDifference = timestamp - currentTime
        
        // 1. Days
        var durationInDays = TimeUnit.MILLISECONDS.toDays(timeDifference)
        /**
         * Example: 2 days 5 hours ahead gives durationInDays 2, so the days text is used and the 5
         * hours are ignored below.
         */
        if (durationInDays > 0) {
            resultText = "${resources.getQuantityString(2131820564, durationInDays.toInt())} " +
                "${resources.getQuantityString(2131820552, durationInDays.toInt(), durationInDays)}"
        }
        
        // 2. Hours
        var durationInHours = TimeUnit.MILLISECONDS.toHours(timeDifference - TimeUnit.DAYS.toMillis(durationInDays))
        /**
         * Hours are counted from what remains after whole days and used only when no days text was
         * set, e.g. 3 hours 20 minutes gives 3.
         */
        if (durationInHours > 0 && resultText.isEmpty()) {
            resultText = "${resources.getQuantityString(2131820564, durationInHours.toInt())} " +
                "${resources.getQuantityString(2131820561, durationInHours.toInt(), durationInHours)}"
        }
        
        // 3. Minutes
        val durationInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDifference - TimeUnit.DAYS.toMillis(durationInDays) - TimeUnit.HOURS.toMillis(durationInHours))
        /**
         * Minutes come from what remains after days and hours and apply only when neither days nor
         * hours produced text.
         */
        if (resultText.isEmpty()) {
            if (durationInMinutes > 0) {
                resultText = "${resources.getQuantityString(2131820565, durationInMinutes.toInt())} " +
                    "${resources.getQuantityString(2131820570, durationInMinutes.toInt(), durationInMinutes)}"
            } else {
                // Reached when less than a minute is left or the start has passed, e.g. 45 seconds
                // ahead or a zero start time; this string is returned without the wrapper.
                return resources.getString(2131951901)
            }
        }
        /**
         * Wraps the chosen unit text, such as the days text from 2 days 5 hours, in the outer
         * formatted string.
         */
        return resources.getString(2131954816, resultText)
    }
}
