/*
 * Runs the player's end screen. initData loads the user's rating for the current video (and, for a
 * compilation episode, the compilation rating) and prepares the play-next panel. showEndScreen
 * then opens either the rating panel or the play-next panel, and the callbacks in
 * mIEndScreenListener move the screen through rating, deep rating, success and play next.
 * mCurrentEndScreenVariant is the shared state that every transition reads and writes, while
 * mIsVisible guards show, hide and reset so repeated calls do nothing. initData must run before
 * showEndScreen or any checkbox callback, because mCanBeShown and mDeepRateValuesMap are set
 * there.
 */
package ru.valvonex.client.player.endscreen

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

import kotlin.math.min
import kotlin.math.round

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.interactor.GetContentRatingInteractor
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor
import ru.valvonex.client.appcore.repository.GetMyRateContentRepository
import ru.valvonex.client.appcore.repository.SetRateContentRepository
import ru.valvonex.client.player.IviPlayerViewPresenter
import ru.valvonex.client.utils.PlatformUtils
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.ContentRepositoryImpl
import ru.valvonex.models.ContentRatingData
import ru.valvonex.models.content.Video
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.rocket.UIType
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.grid.GridDeviceFormat
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.ObjectUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

// Содержит всю логику концовок, показывает соответствующую концовку
// в reset'нутом состоянии ни одной концовки быть не должно
public class EndScreenController(
    val mEndScreenLayout: View,
    val mPlayerPresenter: IviPlayerViewPresenter?,
    val mOfflineCatalogManager: OfflineCatalogManager?,
    var mEndscreenVisibilityListener: EndscreenVisibilityListener?
) {
    /**
     * True from the showEndScreen call that makes the layout visible until the next
     * resetEndScreen. Both methods check it first, so EndscreenVisibilityListener hears about each
     * change once.
     */
    var mIsVisible: Boolean = false
    /**
     * Left gradient. On mobile showMobileGradient sizes it over the unused grid columns; on TV it
     * stays hidden. Tapping it acts like the close button.
     */
    val mStartGradientView: View
    /**
     * Right gradient. On mobile it either fills the whole layout or takes the display width left
     * over after the left gradient.
     */
    val mEndGradientView: View
    /**
     * There is one controller per panel, and each one is handed mIEndScreenListener. This class
     * shows and hides them according to mCurrentEndScreenVariant.
     */
    val mRatingController: EndScreenRatingController
    val mDeepRateController: EndScreenDeepRateController
    val mSuccessController: EndScreenSuccessController
    val mPlayNextController: EndScreenPlayNextController
    val mGetMyRateContentInteractor: GetMyRateContentInteractor
    val mGetContentRatingInteractor: GetContentRatingInteractor
    val mSetRateContentInteractor: SetRateContentInteractor
    /**
     * Wraps the rocket from the main component. Its mRocket is also used directly for the click,
     * back, cancel and impression events sent below.
     */
    val mRocketInteractor: EndScreenRocketInteractor

    /**
     * Set in initData. It is true only when the end screen is not disabled and the next-video
     * payload carries a video; while it is false, showEndScreen returns at once.
     */
    var mCanBeShown = false
    /**
     * Cleared by initData and set the first time showEndScreen makes the layout visible.
     */
    var mIsEndScreenWasShown: Boolean = false
    /**
     * Whether the current showing was triggered by the end of the content. It is passed to the
     * rating and play-next panels, picks the gradient colours and is handed to mOnCancelListener
     * on reset.
     */
    var mIsEndOfContent: Boolean = false

    // 1 - rating, 2 - deep rating, 3 - deep rating success, 4 - play next
    var mCurrentEndScreenVariant: Int = 0

    var mCurrentVideo: Video? = null
    var mNextVideo: Video? = null
    /**
     * The next-video payload. Online, its timer sets the play-next countdown, and its controls
     * choose the flyweight for the play-next click.
     */
    var mNextVideoFull: VhsNextVideo? = null
    var mIsOffline: Boolean = false
    /**
     * True when both videos are from the same compilation and season. It skips the rating panel
     * and gives the offline countdown 7 seconds.
     */
    var mIsNextVideoInCurrentSeason: Boolean = false
    /**
     * These three flags come from fixed property id and value id pairs on the current video.
     * initData recomputes them only when the screen can be shown.
     */
    var mIsNeedHideRate: Boolean = false
    var mIsNeedHideDeepRate: Boolean = false
    var mIsNeedHidePlayNext: Boolean = false

    // Receives whether the content has ended when the end screen is reset
    var mOnCancelListener: ((Boolean) -> Unit)? = null
    /**
     * Deep-rate checkbox states, keyed by the index the deep-rate panel reports, with 1 for
     * checked and 0 for unchecked. The key is later sent as the criterion id and matched against
     * offline criterion ids. The map is recreated each time initData accepts a new video pair.
     */
    lateinit var mDeepRateValuesMap: HashMap<Int, Int>

    /**
     * Kept so that resetEndScreen can dispose in-flight requests. initData also disposes the
     * rating load before replacing it.
     */
    var mGetContentRatingSubscription: Disposable? = null
    var mSetContentRatingSubscription: Disposable? = null
    var mSetContentDeepRatingSubscription: Disposable? = null

    /**
     * Receives true when showEndScreen first makes the layout visible and false when
     * resetEndScreen hides it.
     */
    public fun interface EndscreenVisibilityListener {
        public fun onEndscreenVisibleChanged(isVisible: Boolean)
    }

    /**
     * One callback sink shared by all four panel controllers. Each method reads the current fields
     * at call time, so a new initData changes what later callbacks act on.
     */
    val mIEndScreenListener: IEndScreenListener = object : IEndScreenListener {

        // Copies the video fields into locals before hiding, then hides with neither the back nor
        // the close flag, so no back or cancel event goes out. After that it asks the presenter to
        // play the next item.
        override fun onPlayNextClicked() {
            val currentVideo = mCurrentVideo
            val nextVideo = mNextVideo
            val nextVideoFull = mNextVideoFull

            // Cleared first so that the reset triggered by hideEndScreen passes false to
            // mOnCancelListener.
            mIsEndOfContent = false
            // With variant 4, hideEndScreen falls to its else branch and resets the whole screen.
            // With variant 1, 2 or 3 it would instead switch to play next.
            hideEndScreen(false, false)
            mPlayerPresenter?.onPlayNextButton(false)

            Assert.assertNotNull(currentVideo)
            Assert.assertNotNull(nextVideo)
            Assert.assertNotNull(nextVideoFull)

            if (currentVideo != null && nextVideo != null && nextVideoFull != null) {
                // When play next is hidden by the property, showPlayNext calls this method
                // straight away after sending its own section event with both flags true. So no
                // click event is sent here.
                if (!mIsNeedHidePlayNext) {
                    val grootIdentifier = nextVideoFull.controls?.main?.groot_identifier
                    // An empty groot_identifier falls back to the generic player_next_button
                    // flyweight; otherwise the flyweight is built from nextVideoFull.
                    val flyweight: RocketUiFlyweight = if (StringUtils.isEmpty(grootIdentifier))
                        RocketUiFactory.create(UIType.player_next_button)
                    else
                        RocketUiFactory.createForPlayerNextButton(nextVideoFull)
                    // The next video's id is attached under next_content_id. The two player
                    // elements differ only in the fourth flag.
                    val details = RocketBaseEvent.Details()
                    details.put(nextVideo.id, "next_content_id")
                    mRocketInteractor.mRocket.click(flyweight, details,
                        RocketElementsCreator.createPlayerElement(currentVideo, -1, null, true, false),
                        RocketElementsCreator.createPlayerElement(currentVideo, -1, null, false, false),
                        RocketElementsCreator.createContentEndscreenInitiator(currentVideo, nextVideo, true, false))
                }
            }
        }

        // Hides the rating panel when the variant is 1 and the success panel for any other
        // variant, then switches to play next.
        override fun onShowPlayNext() {
            val isRatingDlg = mCurrentEndScreenVariant == 1
            if (isRatingDlg) {
                mRatingController.hide(false)
            } else {
                mSuccessController.hide(true)
            }
            showPlayNext()
        }

        // Same path as a tap on the left gradient: a cancel event is sent, then the screen steps
        // from the current panel to play next or resets.
        override fun onCloseClicked() {
            hideEndScreen(false, true)
        }

        // Puts a note with the chosen value on the deep-rate panel's details before sending. That
        // way the text is in place if the flow reaches deep rating.
        override fun onRatingChanged(ratedValue: Int, isLater: Boolean, isNeedProcessPlayNext: Boolean) {
            val endScreenCurrentVideo = mCurrentVideo
            val endScreenNextVideo = mNextVideo
            Assert.assertNotNull(endScreenCurrentVideo)
            Assert.assertNotNull(endScreenNextVideo)
            // Beyond the asserts, a missing current video returns here. A missing next video is
            // allowed and only skips the click event inside setContentEstimate.
            if (endScreenCurrentVideo == null) {
                return
            }
            val message = mDeepRateController.mStrings.getString(
                R.string.rating_popup_rating_changed_notification, ratedValue)
            mDeepRateController.mRateDetails.setNote(message)
            setContentEstimate(endScreenCurrentVideo, endScreenNextVideo, ratedValue, isLater, isNeedProcessPlayNext)
        }

        // A "later" choice sends a score_later_button click carrying the value. Every choice then
        // goes through checkAndShowPlayNext, which always leads to play next when isLater is true.
        override fun onRatingButtonClicked(ratedValue: Int, isLater: Boolean) {
            if (isLater) {
                val endScreenCurrentVideo = mCurrentVideo
                val endScreenNextVideo = mNextVideo
                val flyweight = RocketUiFactory.create(UIType.score_later_button)
                val details = RocketBaseEvent.Details()
                details.put(ratedValue, "content_score")
                mRocketInteractor.mRocket.click(flyweight, details,
                    RocketElementsCreator.createPlayerElement(endScreenCurrentVideo, -1, null, true, false),
                    RocketElementsCreator.createPlayerElement(endScreenCurrentVideo, -1, null, false, false),
                    RocketElementsCreator.createContentEndscreenInitiator(endScreenCurrentVideo, endScreenNextVideo, false, false))
            }
            checkAndShowPlayNext(ratedValue, isLater)
        }

        // Sends every checkbox state collected in mDeepRateValuesMap, then reports an
        // extra_evaluate_button click with each extra string under the content_extra_values key.
        override fun onDeepRatingChanged(extraInfo: ArrayList<String>) {
            val endScreenCurrentVideo = mCurrentVideo
            val endScreenNextVideo = mNextVideo
            Assert.assertNotNull(endScreenCurrentVideo)
            Assert.assertNotNull(endScreenNextVideo)
            if (endScreenCurrentVideo == null) {
                return
            }
            // The save happens before the next-video check, so the deep rating is sent even
            // without a next video; only the click event needs one.
            setContentEstimateByDeepRate(endScreenCurrentVideo)
            if (endScreenNextVideo != null) {
                val flyweight = RocketUiFactory.create(UIType.extra_evaluate_button)
                val details = RocketBaseEvent.Details()
                for (extra in extraInfo) {
                    details.put(extra, "content_extra_values")
                }
                mRocketInteractor.mRocket.click(flyweight, details,
                    RocketElementsCreator.createPlayerElement(endScreenCurrentVideo, -1, null, true, false),
                    RocketElementsCreator.createPlayerElement(endScreenCurrentVideo, -1, null, false, false),
                    RocketElementsCreator.createContentEndscreenInitiator(endScreenCurrentVideo, endScreenNextVideo, false, false),
                    RocketUiFactory.create(UIType.content_extra_evaluate))
            }
        }

        // Keeps the latest state per index, so repeated toggles overwrite each other. An index
        // that was never toggled is not sent at all.
        override fun onCheckBoxChecked(selectedIndex: Int, isChecked: Boolean) {
            mDeepRateValuesMap[selectedIndex] = if (isChecked) 1 else 0
        }
    }

    /**
     * Builds the interactors and their repositories from the main component, then binds the panel
     * controllers to their containers in mEndScreenLayout. mIEndScreenListener is declared above
     * this block, so it is already initialised when each controller receives it; moving the block
     * above it would hand them an uninitialised listener.
     */
    init {
        val component = AppComponentHolder.getInstance().mMainComponent
        val stringResourceWrapper = component.stringResourceWrapper()
        val versionInfoProvider = component.versionInfoProvider()
        mRocketInteractor = EndScreenRocketInteractor(component.rocket())
        mGetMyRateContentInteractor = GetMyRateContentInteractor(GetMyRateContentRepository(versionInfoProvider))
        val setRateContentRepository = SetRateContentRepository(versionInfoProvider, component.persistTasksManager())
        mSetRateContentInteractor = SetRateContentInteractor(setRateContentRepository)
        mGetContentRatingInteractor =
            GetContentRatingInteractor(ContentRepositoryImpl(component.cacheManager()), versionInfoProvider)
        mStartGradientView = mEndScreenLayout.findViewById(R.id.gradientView)
        mEndGradientView = mEndScreenLayout.findViewById(R.id.rightGradientView)
        // Tapping the left gradient behaves like the close button.
        mStartGradientView.setOnClickListener { mIEndScreenListener.onCloseClicked() }
        mRatingController = EndScreenRatingController(mEndScreenLayout.findViewById<ViewGroup>(R.id.ratingEndScreenContainer),
            mIEndScreenListener, stringResourceWrapper)
        mDeepRateController =
            EndScreenDeepRateController(mEndScreenLayout.findViewById<ViewGroup>(R.id.deepRatingEndScreenContainer),
                mIEndScreenListener, stringResourceWrapper)
        mSuccessController = EndScreenSuccessController(mEndScreenLayout.findViewById<ViewGroup>(R.id.successEndScreenContainer),
            mIEndScreenListener)
        mPlayNextController =
            EndScreenPlayNextController(mEndScreenLayout.findViewById<ViewGroup>(R.id.playNextEndScreenContainer),
                mEndScreenLayout.findViewById<ViewGroup>(R.id.posterContainer),
                mEndScreenLayout.findViewById<ImageView>(R.id.poster),
                mIEndScreenListener, stringResourceWrapper)
    }

    /**
     * Query helpers over mCurrentEndScreenVariant. Variant 3 (success) has no helper.
     */
    fun isRating(): Boolean = mCurrentEndScreenVariant == 1

    fun isDeepRating(): Boolean = mCurrentEndScreenVariant == 2

    fun isPlayNext(): Boolean = mCurrentEndScreenVariant == 4

    /**
     * Prepares the screen for a video pair. Nothing changes when both the current video and the
     * next payload equal the stored ones, so repeated calls for the same pair keep the loaded
     * rating and panel state.
     */
    public fun initData(
        currentVideo: Video?,
        nextVideoFull: VhsNextVideo?,
        isEndScreenDisabled: Boolean,
        isOffline: Boolean
    ) {
        if (ObjectUtils.equals(currentVideo, mCurrentVideo) && ObjectUtils.equals(nextVideoFull, mNextVideoFull)) return
        mCurrentVideo = currentVideo
        mNextVideo = nextVideoFull?.video
        mNextVideoFull = nextVideoFull
        mDeepRateValuesMap = HashMap()
        // Example: with the end screen enabled but nextVideoFull null or without a video, this
        // gives false. Nothing below runs, and the season and hide flags keep their earlier
        // values.
        mCanBeShown = !isEndScreenDisabled && mNextVideo != null
        mIsEndScreenWasShown = false
        mIsEndOfContent = false
        mIsOffline = isOffline
        if (mCanBeShown) {
            // Example: episodes 3 and 4 of one compilation, both in season 2, give true. The same
            // compilation across seasons 2 and 3 gives false.
            mIsNextVideoInCurrentSeason = mCurrentVideo?.isVideoFromCompilation() == true &&
                    mNextVideo?.isVideoFromCompilation() == true &&
                    mCurrentVideo?.compilationId == mNextVideo?.compilationId &&
                    mCurrentVideo?.season == mNextVideo?.season
            // The previous rating load is disposed before the new one is stored, so a late answer
            // for the old video cannot reach setContentRatingData.
            RxUtils.disposeSubscription(mGetContentRatingSubscription)
            // Loads the user's rating. For a compilation episode it then loads the compilation
            // rating, writes its rating object onto mCurrentVideo, and runs getEstimateByDeepRate;
            // if that second load fails, the user's data passes on alone. Results are handled on
            // the main thread.
            mGetContentRatingSubscription = mGetMyRateContentInteractor.doBusinessLogic(
                mCurrentVideo!!.id, mCurrentVideo!!.isVideo).flatMap { myContentRatingData ->
                if (mCurrentVideo != null && mCurrentVideo!!.isVideoFromCompilation) {
                    val compilationId = mCurrentVideo!!.compilationId
                    mGetContentRatingInteractor.doBusinessLogic(compilationId).map { ratingContainer ->
                        // The compilation's rating replaces the current video's (the deep rating
                        // screen shows it); the user's rating data passes on.
                        ratingContainer.rating?.let { mCurrentVideo?.rating = it }
                        myContentRatingData
                    }.flatMap { criterionData ->
                        Observable.just(getEstimateByDeepRate(myContentRatingData, criterionData))
                    }.onErrorReturnItem(myContentRatingData)
                } else {
                    Observable.just(myContentRatingData)
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({ contentRatingData ->
                setContentRatingData(contentRatingData)
            }, {
                // A failed user-rating load falls back to the rating stored in the offline file
                // when offline, and to zero otherwise.
                restoreOfflineContentRatingData()
            }, Functions.EMPTY_ACTION)
            // Here nextVideoFull is non-null, because mCanBeShown required its video.
            mPlayNextController.setData(mCurrentVideo!!, nextVideoFull!!, mIsOffline)
            mCurrentVideo?.let {
                // Each flag is true only when some property matches both ids exactly. A video
                // without properties leaves all three false.
                mIsNeedHideRate = it.properties?.any { property ->
                    property.property_id == 39 && property.value_id == 2021 } == true
                mIsNeedHideDeepRate = it.properties?.any { property ->
                    property.property_id == 40 && property.value_id == 2022 } == true
                mIsNeedHidePlayNext = it.properties?.any { property ->
                    property.property_id == 41 && property.value_id == 2023 } == true
            }
        }
    }

    /**
     * Averages the non-zero criterion values of the compilation rating into the user's rating
     */
    private fun getEstimateByDeepRate(
        myContentRatingData: ContentRatingData,
        criterionData: ContentRatingData
    ): ContentRatingData {
        val result: ContentRatingData
        val criterions = criterionData.criterions
        val sizeCriterions = criterions?.size ?: 0
        // With no criterions, the user's data is returned unchanged.
        if (sizeCriterions > 0) {
            // The result is the user's object itself, so its value is overwritten in place.
            result = myContentRatingData
            // Zero values are skipped so they do not lower the mean, and the mean is scaled by 100
            // and rounded. Example: values 4, 0 and 5 give count 2 and sum 9, so the value is
            // round(450.0) = 450.
            var sum = 0
            var count = 0
            for (i in 0 until sizeCriterions) {
                val value = criterions!![i].value
                if (value != 0) {
                    count += 1
                    sum += value
                }
            }
            if (count == 0) {
                // When every criterion value is zero, the value becomes 0.
                result.value = 0
            } else {
                result.value = round((100f * sum / count).toDouble()).toInt()
            }
        } else {
            result = myContentRatingData
        }
        return result
    }

    /**
     * Sends the user's rating to the backend API and saves it
     */
    private fun setContentEstimate(
        currentVideo: Video,
        nextVideo: Video?,
        value: Int,
        isLater: Boolean,
        isNeedProcessPlayNext: Boolean
    ) {
        // The overall rating goes with 0 in the slot where deep-rate parameters carry the checkbox
        // key.
        val parameters = SetRateContentRepository.Parameters(
            currentVideo.id, 0, value, currentVideo.isVideo)
        // Success and failure both continue the flow when isNeedProcessPlayNext is set, so a
        // failed send still leads on to deep rating or play next.
        mSetContentRatingSubscription = mSetRateContentInteractor.doBusinessLogic(arrayOf(parameters))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (isNeedProcessPlayNext) checkAndShowPlayNext(value, isLater) },
                { if (isNeedProcessPlayNext) checkAndShowPlayNext(value, isLater) }, Functions.EMPTY_ACTION)
        // When offline, the value is also written into the offline file's rating data, which is
        // created if absent. The catalog entry is then updated so restoreOfflineContentRatingData
        // can read it later.
        if (mIsOffline) {
            val offlineFile = currentVideo.mOfflineFile
            var what: ContentRatingData? = offlineFile.contentRatingData
            if (what == null) {
                what = ContentRatingData()
            }
            what.value = value
            offlineFile.contentRatingData = what
            mOfflineCatalogManager?.putOrUpdateAndLoadFullInfo(offlineFile, false)
        }
        // The score_evaluate_button click is reported only when there is a next video.
        nextVideo?.let {
            val flyweight = RocketUiFactory.create(UIType.score_evaluate_button)
            val details = RocketBaseEvent.Details()
            details.put(value, "content_score")
            mRocketInteractor.mRocket.click(flyweight, details,
                RocketElementsCreator.createPlayerElement(currentVideo, -1, null, true, false),
                RocketElementsCreator.createPlayerElement(currentVideo, -1, null, false, false),
                RocketElementsCreator.createContentEndscreenInitiator(currentVideo, it, false, false))
        }
    }

    /**
     * Sends the user's deep rate values to the backend API and saves them
     */
    private fun setContentEstimateByDeepRate(currentVideo: Video) {
        // Builds one parameter per recorded checkbox, with the map key as the criterion and 1 or 0
        // as the value. An empty map builds an empty array.
        val parameters = ArrayList<SetRateContentRepository.Parameters>()
        val entrySet = mDeepRateValuesMap.entries
        for ((key, value) in entrySet) {
            val parametersItem = SetRateContentRepository.Parameters(
                currentVideo.id, key, value, currentVideo.isVideo)
            parameters.add(parametersItem)
        }
        val paramsArray = ArrayUtils.toArray(SetRateContentRepository.Parameters::class.java, parameters)
        // Success and failure take the same path. The rating, play-next and deep-rate panels are
        // hidden, the variant becomes 3 and the success panel is shown.
        mSetContentDeepRatingSubscription = mSetRateContentInteractor.doBusinessLogic(paramsArray)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRatingController.hide(true)
                mPlayNextController.hide(true)
                mDeepRateController.hide(false)
                mCurrentEndScreenVariant = 3
                mSuccessController.show()
            },
                {
                    mRatingController.hide(true)
                    mPlayNextController.hide(true)
                    mDeepRateController.hide(false)
                    mCurrentEndScreenVariant = 3
                    mSuccessController.show()
                }, Functions.EMPTY_ACTION)
        // When offline, each stored criterion whose id is a key in mDeepRateValuesMap takes that
        // checkbox state, and unmatched criteria keep their value. Nothing is saved when the
        // offline rating has no criterion list.
        if (mIsOffline) {
            val offlineFile = currentVideo.mOfflineFile
            val what = offlineFile.contentRatingData
            val criterions = what?.criterions
            if (criterions != null) {
                for (crtr in criterions) {
                    val crtrCriterionValue = mDeepRateValuesMap[crtr.id]
                    if (crtrCriterionValue != null) crtr.value = crtrCriterionValue
                }
                offlineFile.contentRatingData = what
                mOfflineCatalogManager?.putOrUpdateAndLoadFullInfo(offlineFile, false)
            }
        }
    }

    /**
     * Hides the layout, both gradients and every panel, tells mOnCancelListener whether the
     * content had ended, and disposes all three requests. mCurrentEndScreenVariant keeps its last
     * value; showEndScreen overwrites it before any panel is shown again.
     */
    public fun resetEndScreen() {
        if (!mIsVisible) return
        mIsVisible = false
        mEndscreenVisibilityListener?.onEndscreenVisibleChanged(false);
        ViewUtils.setViewVisible(mEndScreenLayout, false)
        ViewUtils.setViewVisible(mStartGradientView, false)
        ViewUtils.setViewVisible(mEndGradientView, false)
        mRatingController.hide(true)
        mDeepRateController.hide(true)
        mSuccessController.hide(true)
        mPlayNextController.hide(true)

        // Only reached while the screen was visible, so a reset while hidden never calls the
        // listener.
        mOnCancelListener?.invoke(mIsEndOfContent)
        RxUtils.disposeSubscription(mGetContentRatingSubscription)
        RxUtils.disposeSubscription(mSetContentRatingSubscription)
        RxUtils.disposeSubscription(mSetContentDeepRatingSubscription)
    }

    /**
     * The first call while hidden opens the screen. It goes straight to play next when the rating
     * panel was already shown, the next video is in the same season, or rating is hidden;
     * otherwise it opens the rating panel. Calls while visible only react when isEndOfContent is
     * true.
     */
    public fun showEndScreen(isEndOfContent: Boolean) {
        if (!mCanBeShown) return
        // Stored before any panel or gradient is set up, since showMobileGradient and the panels
        // read it.
        mIsEndOfContent = isEndOfContent
        val mRatingDialog = mRatingController
        val mDeepRateDialog = mDeepRateController
        if (!mIsVisible) {
            mIsVisible = true
            mEndscreenVisibilityListener?.onEndscreenVisibleChanged(true);
            mIsEndScreenWasShown = true
            // On TV both gradients stay hidden.
            if (!PlatformUtils.isTv) {
                showMobileGradient()
            } else {
                ViewUtils.setViewVisible(mStartGradientView, false)
                ViewUtils.setViewVisible(mEndGradientView, false)
            }
            ViewUtils.setViewVisible(mEndScreenLayout, true)
            // Every panel is hidden first, so none from an earlier showing stays up next to the
            // chosen one.
            mRatingDialog.hide(true)
            mDeepRateDialog.hide(true)
            mSuccessController.hide(true)
            mPlayNextController.hide(true)

            // Example: once the rating panel has been seen (mWasShown true), a later showing skips
            // straight to play next.
            if (mRatingDialog.mWasShown || mIsNextVideoInCurrentSeason || mIsNeedHideRate) {
                showPlayNext()
            } else {
                val rateTimeSeconds = 30
                mRatingDialog.mTimeToShowSeconds = rateTimeSeconds
                mRatingDialog.mIsEndOfContent = mIsEndOfContent
                mRatingDialog.show()
                mCurrentEndScreenVariant = 1
                // Reports the end-screen section with both play-next flags false.
                mRocketInteractor.contentEndscreenSection(mCurrentVideo, mNextVideo, false, false)
            }
        } else {
            // Content ending while visible moves rating or deep rating to play next and re-runs
            // showPlayNext for variant 4. Variant 3 has no case, so the success panel stays up.
            if (isEndOfContent) {
                when (mCurrentEndScreenVariant) {
                    1, 2 -> {
                        if (mCurrentEndScreenVariant == 1) {
                            mRatingDialog.hide(false)
                        } else {
                            mDeepRateDialog.hide(false)
                        }
                        showPlayNext()
                    }
                    4 -> showPlayNext()
                }
            }
        }
    }

    /**
     * Opens deep rating only for a value above 7 that was not chosen as "later", when the
     * deep-rate panel has criterion data and deep rate is not hidden; everything else goes to play
     * next. Example: 8 with criteria gives variant 2, while 7, or 10 chosen later, gives play
     * next.
     */
    private fun checkAndShowPlayNext(ratedValue: Int, isLater: Boolean) {
        val mRatingDialog = mRatingController
        if (!(isLater || ratedValue <= 7) && !ArrayUtils.isEmpty(mDeepRateController.mCriterionData) &&
            !mIsNeedHideDeepRate
        ) {
            mCurrentEndScreenVariant = 2
            mRatingDialog.hide(false)
            mDeepRateController.show()
            // Reports an impression of the extra-evaluate section as the deep-rate panel opens.
            mRocketInteractor.mRocket.sectionImpression(
                RocketUiFactory.create(UIType.content_extra_evaluate),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                RocketElementsCreator.createPlayerElement(mCurrentVideo, -1, null, true, false),
                RocketElementsCreator.createPlayerElement(mCurrentVideo, -1, null, false, false),
                RocketElementsCreator.createContentEndscreenInitiator(mCurrentVideo, mNextVideo, false, false)
            )
        } else {
            mRatingDialog.hide(false)
            showPlayNext()
        }
    }

    /**
     * Back and close send a back or a cancel event, flagged with whether play next was up. The
     * screen then steps back one panel: rating, deep rating and success each move to play next,
     * while play next or an unset variant resets everything. Example: back on the rating panel
     * shows play next, and back again resets.
     */
    public fun hideEndScreen(isBackPressed: Boolean, isCloseButtonClicked: Boolean) {
        if (!mIsVisible) return
        if (isBackPressed || isCloseButtonClicked) {
            val isEndOfPlayer = mCurrentEndScreenVariant == 4

            if (isBackPressed) {
                mRocketInteractor.mRocket.back(
                    RocketElementsCreator.createContentEndscreenInitiator(mCurrentVideo, mNextVideo, isEndOfPlayer, false),
                    RocketElementsCreator.createPlayerElement(mCurrentVideo, -1, null, true, false),
                    RocketElementsCreator.createPlayerElement(mCurrentVideo, -1, null, false, false))
            } else {
                mRocketInteractor.mRocket.cancel(
                    RocketElementsCreator.createContentEndscreenInitiator(mCurrentVideo, mNextVideo, isEndOfPlayer, false),
                    RocketElementsCreator.createPlayerElement(mCurrentVideo, -1, null, true, false),
                    RocketElementsCreator.createPlayerElement(mCurrentVideo, -1, null, false, false))
            }
        }
        when (mCurrentEndScreenVariant) {
            1 -> {
                mRatingController.hide(false)
                showPlayNext()
            }
            2 -> {
                mDeepRateController.hide(false)
                showPlayNext()
            }
            3 -> {
                mSuccessController.hide(true)
                showPlayNext()
            }
            else -> {
                resetEndScreen()
            }
        }
    }

    /**
     * Show playNext popup on Player
     */
    public fun showPlayNext() {
        // The variant is set before the hide check, so the hideEndScreen reached through
        // onPlayNextClicked sees 4 and resets.
        mCurrentEndScreenVariant = 4
        // With play next hidden, the section is reported and the next video starts at once without
        // the panel being shown.
        if (mIsNeedHidePlayNext) {
            mRocketInteractor.contentEndscreenSection(mCurrentVideo, mNextVideo, true, true)
            mIEndScreenListener.onPlayNextClicked()
            return
        }
        val isOffline = mIsOffline
        val playNextDialog = mPlayNextController
        val nextVideoFull = mNextVideoFull
        // Countdown seconds when offline or without a payload: 30 outside a compilation, 7 for the
        // next episode in the same season, and 0 when the next video is in another season or
        // compilation.
        if (isOffline || nextVideoFull == null) {
            if (!mCurrentVideo!!.isVideoFromCompilation) {
                playNextDialog.show(30, mIsEndOfContent)
            } else if (mIsNextVideoInCurrentSeason) {
                playNextDialog.show(7, mIsEndOfContent)
            } else {
                playNextDialog.show(0, mIsEndOfContent)
            }
        } else {
            // Online, the countdown comes from nextVideoFull.timer.
            val timer = nextVideoFull.timer
            playNextDialog.show(timer, mIsEndOfContent)
        }
        // mCurrentEndScreenVariant is 4 at this point, so the flag is true.
        mRocketInteractor.contentEndscreenSection(mCurrentVideo, mNextVideo, mCurrentEndScreenVariant == 4, false)
    }

    /**
     * Fills the rating screens with the loaded rating data
     */
    private fun setContentRatingData(contentRatingData: ContentRatingData) {
        // The rating panel gets the user's overall value. The deep-rate panel gets the video's
        // rating readiness, which initData may have replaced with the compilation's, together with
        // the criteria.
        val currentVideo = mCurrentVideo
        // If mCurrentVideo is null when the result arrives, both panels are left untouched.
        if (currentVideo == null) {
            return
        } else {
            mRatingController.setData(contentRatingData.value, currentVideo)
            mDeepRateController.setData(currentVideo.rating?.ready,
                contentRatingData.criterions, currentVideo)
        }
    }

    /**
     * Fills the rating screens from the offline file when loading the rating failed
     */
    private fun restoreOfflineContentRatingData() {
        val currentVideo = mCurrentVideo
        if (currentVideo == null) {
            return
        } else {
            val offlineFile = currentVideo.mOfflineFile
            // Online failures ignore any stored offline data and show value 0 with no criteria.
            val offlineRatingData = if (mIsOffline) offlineFile.contentRatingData else null
            val value = offlineRatingData?.value ?: 0
            val criterions = offlineRatingData?.criterions
            mRatingController.setData(value, currentVideo)
            mDeepRateController.setData(currentVideo.rating?.ready, criterions, currentVideo)
        }
    }

    /**
     * Splits the layout into a left gradient over the grid columns the panels do not use and a
     * solid right part, using grid type 3. Example: a NARROW grid showing 6 columns keeps 4
     * available, so the left part spans the edge margin plus 2 columns plus one inner margin.
     */
    public fun showMobileGradient() {
        val context = mEndScreenLayout.context
        val displayedColumnsCount = GridHelper.getColumnsCount(3, context)
        val availableColumns =
            when (GridHelper.getGridDeviceFormat(3, context)) {
                // NARROW caps the available columns at 4; every other format uses 3.
                GridDeviceFormat.NARROW -> min(displayedColumnsCount, 4)
                else -> 3
            }

        val playerGradientColorId = R.color.player_gradient_end_color
        val rightGradientView = mEndGradientView
        val leftGradientView = mStartGradientView
        // When every displayed column is available, the right view alone fills the layout and the
        // left one is hidden.
        if (availableColumns == displayedColumnsCount) {
            val gradientColor = if (!mIsEndOfContent) R.color.carousel_start_gradient else playerGradientColorId
            rightGradientView.setBackgroundColor(ContextCompat.getColor(context, gradientColor))
            rightGradientView.layoutParams = FrameLayout.LayoutParams(-1, -1)
            ViewUtils.setViewVisible(leftGradientView, false)
        } else {
            val gradientColors = intArrayOf(ContextCompat.getColor(context, R.color.player_gradient_start_color),
                ContextCompat.getColor(context, playerGradientColorId))
            val gradientColorsEndOfContent = intArrayOf(
                ContextCompat.getColor(context, R.color.carousel_end_gradient_end_of_content),
                ContextCompat.getColor(context, R.color.carousel_end_gradient_end_of_content_opacity))
            // Before the content ends, the left part fades between the two end-of-content carousel
            // colours; at the end it fades between the player gradient colours. The right part
            // uses the last colour of the same pair, so the two parts meet without a visible edge.
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                if (!mIsEndOfContent) gradientColorsEndOfContent else gradientColors)
            gradientDrawable.cornerRadius = 0f
            leftGradientView.background = gradientDrawable

            rightGradientView.setBackgroundColor(ContextCompat.getColor(context,
                if (!mIsEndOfContent) R.color.carousel_end_gradient_end_of_content_opacity
                else playerGradientColorId))

            // Example: 6 displayed and 4 available gives 2 columns for the left part.
            val notAvailableColumnsCount = displayedColumnsCount - availableColumns

            val columnWidth = GridHelper.getColumnWidth(3, context)
            val firstPartViewWidth = GridHelper.getStartEndColumnMargin(3, context) +
                notAvailableColumnsCount * columnWidth +
                (notAvailableColumnsCount - 1) * GridHelper.getMarginBetweenColumns(3, context)

            // The right part takes the rest of the display width. Both sizes are applied, then
            // replaced by FrameLayout params anchored to start and end.
            val displayWidth = DeviceUtils.getDisplaySize(context).x
            ViewUtils.applyViewSizes(leftGradientView, firstPartViewWidth, -1)
            val secondPartWidth = displayWidth - firstPartViewWidth
            ViewUtils.applyViewSizes(rightGradientView, secondPartWidth, -1)
            leftGradientView.layoutParams = FrameLayout.LayoutParams(firstPartViewWidth, -1, Gravity.START)
            rightGradientView.layoutParams = FrameLayout.LayoutParams(secondPartWidth, -1, Gravity.END)
            ViewUtils.setViewVisible(leftGradientView, true)
        }
        // The right view is made visible in both branches.
        ViewUtils.setViewVisible(rightGradientView, true)
    }
}
