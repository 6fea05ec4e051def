/*
 * Polls one sports broadcast on a fixed timer and turns each poll into a LocalBroadcast that
 * carries the merged broadcast data, an optional informer text and the main action button for the
 * detail screen. On each tick the chain loads the broadcast, then its product options, then its
 * live status, and writes both into the same BroadcastInfo object. A first stage picks the
 * informer text from the broadcast status, stream state and purchase or subscription offers. A
 * second stage reads the same merged object and picks one BaseAction, with a fallback so the
 * result always carries an action. Both stages use only data gathered in the same tick, so nothing
 * is shared between ticks.
 */
package ru.valvonex.client.tv.domain.usecase.broadcasts

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.billing.extensions.hasSvodOptions
import ru.valvonex.client.R
import ru.valvonex.client.billing.BillingDialogs
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.model.sport.LocalBroadcast
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.StringUtils

/**
 * Injected use case whose emissions are LocalBroadcast values driven by Params. The string wrapper
 * builds every informer and button title, the time provider supplies server time for the
 * countdown, and the subscription controller chooses which subscription's offer is quoted.
 */
class GetBroadcastInfoUseCase @Inject constructor(
    private val mBillingRepository: BillingRepository,
    private val mBroadcastsRepository: BroadcastsRepository,
    private val mRunner: VersionInfoProvider.Runner,
    private val mStrings: StringResourceWrapper,
    private val mResourceWrapper: ResourcesWrapper,
    private val mTime: TimeProvider,
    private val mSubscriptionController: SubscriptionController,
) : UseCase<LocalBroadcast, GetBroadcastInfoUseCase.Params>() {

    /**
     * params must be non-null, or the !! throws as soon as the observable is built. The interval
     * fires at once (delay 0) and then every params.interval seconds on the computation scheduler.
     * Because each tick is joined with flatMap, the requests of separate ticks run independently
     * and their results are merged in whatever order they finish.
     */
    override fun buildUseCaseObservable(params: Params?) = run { params!!; Observable.interval(0, params.interval, TimeUnit.SECONDS, Schedulers.computation())
        .flatMap {
            // Every broadcast request of a tick waits on this call, and the fetch chain runs once
            // for each item it emits.
            mRunner.fromVersion().flatMap {
                // The three loads run one after another, each inside the previous one's flatMap,
                // so a failure in any of them ends the whole stream with an error.
                mBroadcastsRepository
                    .getBroadcast(params.broadcastId)
                    .map { it as BroadcastInfo }
                    .flatMap { broadcastInfo: BroadcastInfo ->
                        mBillingRepository.getBroadcastProductOptions(params.broadcastId, false)
                            .map {
                                // The options are written into the fetched object in place, and
                                // both later stages read them from info.product_options instead of
                                // from a separate value.
                                broadcastInfo.product_options = it
                                broadcastInfo
                            }
                    }
                    .flatMap { broadcastInfo: BroadcastInfo ->
                        mBroadcastsRepository.getBroadcastStatus(params.broadcastId, false)
                            .map { it as BroadcastStreamStatus }
                            .map {
                                // Status and stream flag are copied onto the same object, so later
                                // code checks status (lifecycle of the broadcast) and
                                // videostream_status (whether video is actually flowing) from one
                                // place.
                                broadcastInfo.status = it.status
                                broadcastInfo.videostream_status = it.videostream_status
                                broadcastInfo
                            }
                    }
                    .flatMap { broadcastInfo: BroadcastInfo ->
                        Observable.just(broadcastInfo)
                            .flatMap { info ->
                                val productOptions = info.product_options
                                // These flags are worked out once per tick and shared by every
                                // status branch below. hasSvodOptions looks at subscription
                                // offers, while hasPurchase is true when the purchases list is not
                                // empty.
                                val hasSvodOptions = productOptions.hasSvodOptions()
                                val estOrTvodOptions = productOptions.findPurchaseOptions(ContentPaidType.EST, ContentPaidType.TVOD)
                                val estOrTvodOptionsCount = estOrTvodOptions?.size ?: 0
                                val hasPurchase = ArrayUtils.notEmpty(productOptions.purchases)
                                // A fresh LocalBroadcast is built on every tick, so an informer
                                // text from an earlier poll never carries over.
                                val localBroadcast = LocalBroadcast()
                                localBroadcast.mBroadcastInfo = info
                                // This when sets only mInformerText. Branches that need extra work
                                // return their own observable early, and the rest fall through to
                                // the plain emit at the end.
                                when (info.status) {
                                    BroadcastStatus.APPROVED -> {
                                        // Трансляция на стороне лицензирования еще не стартовала
                                        if (ContentPaidType.hasBlockbuster(info.paid_types) && !ContentPaidType.hasSvod(info.paid_types))
                                            // This warning appears only for broadcasts that are
                                            // blockbuster-paid and not also SVOD-paid. Any other
                                            // mix leaves no informer text.
                                            localBroadcast.mInformerText = mStrings.getString(R.string.blockbuster_competition_warning)
                                    }
                                    BroadcastStatus.RUNNING -> {
                                        // When status is RUNNING and videostream_status is false,
                                        // the broadcast has started but video has not. The texts
                                        // then depend on what the user already holds.
                                        if (!info.videostream_status) {
                                            // Трансляция в онлайне, но в видеострим пока не стартовала
                                            when {
                                                // Purchase is tested before SVOD options, so a buyer
                                                // sees the start countdown rather than the generic
                                                // wait warning.
                                                hasPurchase -> {
                                                    return@flatMap Observable.just(localBroadcast)
                                                        .flatMap {
                                                            // If game_start_time does not parse, the start falls
                                                            // back to the epoch (0 ms). timeLeft is then
                                                            // negative for any later server time, and no
                                                            // countdown text is set.
                                                            val beginTime = (DateUtils.parseIso8601Date(
                                                                localBroadcast.mBroadcastInfo!!.game_start_time
                                                            ) ?: Date(0L)).time
                                                            val serverTime = mTime.serverTime
                                                            val timeLeft = beginTime - serverTime
                                                            // Worked case: a start 93,784,000 ms after server
                                                            // time gives 93,784 s, so days = 93784 / 86400 = 1.
                                                            // Hours and minutes come from DateUtils on the same
                                                            // second count.
                                                            if (timeLeft > 0) {
                                                                val timeLeftSeconds = TimeUnit.MILLISECONDS.toSeconds(timeLeft).toInt()
                                                                val days = timeLeftSeconds / 86400
                                                                val hours = DateUtils.getHours(timeLeftSeconds)
                                                                val minutes = DateUtils.getMinutes(timeLeftSeconds)
                                                                val daysStr = mStrings.getQuantityString(R.plurals.time_days_short, days, days)
                                                                val hoursStr = mStrings.getQuantityString(R.plurals.time_hours_short, hours, hours)
                                                                val minutesStr = mStrings.getQuantityString(R.plurals.time_minutes_short, minutes, minutes)
                                                                // Branch order picks the most precise message that
                                                                // applies: days and hours together, then days alone,
                                                                // then hours, and minutes as the last case.
                                                                localBroadcast.mInformerText = when {
                                                                    days > 0 && hours > 0 -> mStrings.getString(R.string.broadcast_wait_pay_time_warning_days_hours, daysStr, hoursStr)
                                                                    days > 0 -> mStrings.getString(R.string.broadcast_wait_pay_time_warning_days, daysStr)
                                                                    hours > 0 -> mStrings.getString(R.string.broadcast_wait_pay_time_warning_days, hoursStr)
                                                                    else -> mStrings.getString(R.string.broadcast_wait_pay_time_warning_seconds, minutesStr)
                                                                }
                                                            }

                                                            // The countdown is built inside its own observable
                                                            // so the onErrorReturn below can still emit the
                                                            // broadcast if any step throws. A text already set
                                                            // at that point is kept.
                                                            Observable.just(localBroadcast)
                                                        }
                                                        .onErrorReturn {
                                                            localBroadcast
                                                        }
                                                }

                                                // Reached only without a purchase. If there is
                                                // neither a purchase nor SVOD options, no informer
                                                // text is set for this state.
                                                hasSvodOptions -> localBroadcast.mInformerText = mStrings.getString(R.string.broadcast_wait_warning)
                                            }
                                        } else {
                                            // Трансляция в онлайне и видеострим начал идти
                                            when {
                                                // Once video is flowing, only SVOD offers produce a
                                                // text here, as a trial-period hint. Purchases and
                                                // EST/TVOD offers leave the informer empty.
                                                hasSvodOptions -> {
                                                    return@flatMap Observable.just(localBroadcast)
                                                        .flatMap {
                                                            // The promoted-or-default subscription id is looked
                                                            // up for both tries. An introductory offer takes
                                                            // priority and a trial offer is used only if none
                                                            // exists. A null result skips the text.
                                                            val promotedSubscription = productOptions?.getSubscriptionrWithIntroductoryOffer(mSubscriptionController.getPromotedOrDefaultSubscriptionId())
                                                                ?: productOptions?.getSubscriptionrWithTrialOffer(mSubscriptionController.getPromotedOrDefaultSubscriptionId())

                                                            if (promotedSubscription != null) {
                                                                // renewalInitialPeriodInDay is used both to pick the
                                                                // plural form of the day word and as the number
                                                                // shown, e.g. 7 gives "7" plus the plural form for
                                                                // 7.
                                                                val trialDays = promotedSubscription.renewalInitialPeriodInDay
                                                                val dayStr = mStrings.getQuantityString(R.plurals.common_days, trialDays)
                                                                localBroadcast.mInformerText = mStrings.getString(R.string.common_trial_period, trialDays, dayStr)
                                                            }

                                                            Observable.just(localBroadcast)
                                                        }
                                                        .onErrorReturn {
                                                            localBroadcast
                                                        }
                                                }
                                            }
                                        }
                                    }
                                    BroadcastStatus.COMPLETED -> {
                                        // After the broadcast ends, the trial hint appears only
                                        // for users without a purchase whose broadcast is
                                        // SVOD-paid. Otherwise the text stays unset.
                                        if (!hasPurchase && ContentPaidType.hasSvod(info.paid_types)) {
                                            return@flatMap Observable.just(localBroadcast)
                                                .flatMap {
                                                    // This is the same offer lookup as the live-stream
                                                    // case: introductory offer first, trial offer
                                                    // second, with the subscription id taken from the
                                                    // controller.
                                                    val promotedSubscription = productOptions?.getSubscriptionrWithIntroductoryOffer(mSubscriptionController.getPromotedOrDefaultSubscriptionId())
                                                        ?: productOptions?.getSubscriptionrWithTrialOffer(mSubscriptionController.getPromotedOrDefaultSubscriptionId())

                                                    if (promotedSubscription != null) {
                                                        val trialDays = promotedSubscription.renewalInitialPeriodInDay
                                                        val dayStr = mStrings.getQuantityString(R.plurals.common_days, trialDays)

                                                        localBroadcast.mInformerText = mStrings.getString(R.string.common_trial_period, trialDays, dayStr)
                                                    }

                                                    Observable.just(localBroadcast)
                                                }
                                                .onErrorReturn {
                                                    localBroadcast
                                                }
                                        }
                                    }
                                    else -> {}
                                }
                                // This is the common exit for every branch that did not return
                                // early. It emits the LocalBroadcast with whatever informer text,
                                // if any, was set above.
                                Observable.just(localBroadcast)
                            }
                    }
                    .flatMap {
                        // mBroadcastInfo is always set in the previous stage before emission. This
                        // stage recomputes its own flags from the same merged object rather than
                        // reusing the first stage's locals.
                        val broadcastInfo = it.mBroadcastInfo!!
                        val broadcastStatus = broadcastInfo.status
                        val isBroadcastOnline = broadcastInfo.videostream_status
                        val productOptions = broadcastInfo.product_options
                        val purchaseOptionObjectType = ObjectType.SUBSCRIPTION
                        // This is true only when the purchase_options list is not empty and at
                        // least one entry's object_type is the same instance as
                        // ObjectType.SUBSCRIPTION. The test uses === (reference identity).
                        val hasObjectTypeSubscriptionPurchaseOptions = if (ArrayUtils.isEmpty(productOptions.purchase_options)) {
                            false
                        } else {
                            productOptions.purchase_options.any { purchase -> purchase.object_type === purchaseOptionObjectType }
                        }
                        val estOrTvodOptions = productOptions.findPurchaseOptions(ContentPaidType.EST, ContentPaidType.TVOD)
                        // isNullOrEmpty covers both a null result from findPurchaseOptions and an
                        // empty list. Either one blocks the EST buy branches.
                        val estOrTvodOptionsIsNullOrEmpty = estOrTvodOptions.isNullOrEmpty()
                        val hasPurchase = ArrayUtils.notEmpty(productOptions.purchases)
                        // This stays null unless a branch below assigns it. The null check after
                        // the when fills it in, so every emission carries an action.
                        var action: BaseAction? = null
                        when (broadcastStatus) {
                            // Трансляция одобрена, но ещё не идёт: просмотр или покупка недоступны
                            BroadcastStatus.APPROVED -> when {
                                // SVOD is checked first, so a broadcast that is both SVOD- and
                                // blockbuster-paid gets the watch-unavailable button while it is
                                // still only approved.
                                ContentPaidType.hasSvod(broadcastInfo.paid_types) -> action = BaseAction(
                                    DetailActionType.BROADCAST_UNAVAILABLE,
                                    mStrings.getString(R.string.broadcast_watch_live_unavailable)
                                )
                                ContentPaidType.hasBlockbuster(broadcastInfo.paid_types) -> action = BaseAction(
                                    DetailActionType.PURCHASE_UNAVAILABLE,
                                    mStrings.getString(R.string.broadcast_watch_live_est_unavailable)
                                )
                            }
                            BroadcastStatus.RUNNING -> {
                                // Live with video flowing: an owner gets a watch button, while
                                // others get a subscription offer first and an EST/TVOD purchase
                                // second.
                                if (isBroadcastOnline) {
                                    when {
                                        // If the user has a purchase but the paid types include
                                        // neither SVOD nor blockbuster, the inner when assigns
                                        // nothing. The outer when does not move on to later cases,
                                        // so the fallback action is used.
                                        hasPurchase -> when {
                                            ContentPaidType.hasSvod(broadcastInfo.paid_types) -> {
                                                action = BaseAction(
                                                    DetailActionType.BROADCAST_WATCH,
                                                    mStrings.getString(R.string.broadcast_watch_live_avod)
                                                )
                                            }
                                            ContentPaidType.hasBlockbuster(broadcastInfo.paid_types) -> {
                                                action = BaseAction(
                                                    DetailActionType.BROADCAST_WATCH,
                                                    mStrings.getString(R.string.broadcast_watch_live_est)
                                                )
                                            }
                                        }
                                        // Reached only without a purchase. A subscription-type
                                        // purchase option beats any EST/TVOD option.
                                        hasObjectTypeSubscriptionPurchaseOptions -> action = BaseAction(
                                            DetailActionType.BROADCAST_BUY_SVOD,
                                            mStrings.getString(R.string.broadcast_watch_live_avod)
                                        )
                                        // The title comes from getPayActionTitle and is null when
                                        // no non-SVOD cheapest product exists.
                                        !estOrTvodOptionsIsNullOrEmpty -> action = BaseAction(
                                            DetailActionType.BROADCAST_BUY_EST,
                                            getPayActionTitle(productOptions, mStrings)
                                        )
                                    }
                                } else {
                                    // Live, but video has not started: a purchase gives a disabled
                                    // button, and without one the same buy cases as the streaming
                                    // branch apply with different titles.
                                    when {
                                        hasPurchase -> action = BaseAction(
                                            DetailActionType.BROADCAST_UNAVAILABLE,
                                            mStrings.getString(R.string.broadcast_watch_live_avod_unavailable)
                                        )
                                        hasObjectTypeSubscriptionPurchaseOptions -> action = BaseAction(
                                            DetailActionType.BROADCAST_BUY_SVOD,
                                            mStrings.getString(R.string.get_broadcast_info)
                                        )
                                        !estOrTvodOptionsIsNullOrEmpty -> action = BaseAction(
                                            DetailActionType.BROADCAST_BUY_EST,
                                            getPayActionTitle(productOptions, mStrings)
                                        )
                                    }
                                }
                            }
                            BroadcastStatus.COMPLETED -> {
                                // After completion while video still flows: owners can watch, and
                                // subscription offers lead to buying. EST/TVOD offers no longer
                                // lead to a purchase; they give a go-back button.
                                if (isBroadcastOnline) {
                                    when {
                                        hasPurchase -> when {
                                            ContentPaidType.hasSvod(broadcastInfo.paid_types) -> {
                                                action = BaseAction(
                                                    DetailActionType.BROADCAST_WATCH,
                                                    mStrings.getString(R.string.broadcast_watch_live_avod)
                                                )
                                            }

                                            ContentPaidType.hasBlockbuster(broadcastInfo.paid_types) -> {
                                                action = BaseAction(
                                                    DetailActionType.BROADCAST_WATCH,
                                                    mStrings.getString(R.string.broadcast_watch_live_est)
                                                )
                                            }
                                        }

                                        hasObjectTypeSubscriptionPurchaseOptions -> {
                                            action = BaseAction(
                                                DetailActionType.BROADCAST_BUY_SVOD,
                                                mStrings.getString(R.string.broadcast_watch_live_avod)
                                            )
                                        }

                                        !estOrTvodOptionsIsNullOrEmpty -> {
                                            action = BaseAction(
                                                DetailActionType.BROADCAST_GO_BACK,
                                                mStrings.getString(R.string.broadcast_watch_not_available)
                                            )
                                        }
                                    }
                                } else {
                                    // A VOD record exists only when additional_data has an entry
                                    // whose data_type equals "sport_vod_broadcast". A null list
                                    // counts as no record.
                                    val hasVodRecord = broadcastInfo.additional_data?.any {
                                        it.data_type == "sport_vod_broadcast"
                                    } ?: false

                                    when {
                                        // This case is tested before hasPurchase, so without a
                                        // record even a buyer gets either the SVOD info action or
                                        // the go-back action.
                                        !hasVodRecord -> {
                                            action = if (ContentPaidType.hasSvod(broadcastInfo.paid_types)) {
                                                BaseAction(
                                                    DetailActionType.BROADCAST_BUY_SVOD,
                                                    mStrings.getString(R.string.get_broadcast_info)
                                                )
                                            } else {
                                                BaseAction(
                                                    DetailActionType.BROADCAST_GO_BACK,
                                                    mStrings.getString(R.string.broadcast_watch_not_available)
                                                )
                                            }
                                        }

                                        // With a record and a purchase, the record can be watched,
                                        // with a title chosen by paid type. SVOD wins when both
                                        // paid types are present.
                                        hasPurchase -> when {
                                            ContentPaidType.hasSvod(broadcastInfo.paid_types) -> {
                                                action = BaseAction(
                                                    DetailActionType.BROADCAST_WATCH_RECORD,
                                                    mStrings.getString(R.string.broadcast_watch_record_avod)
                                                )
                                            }

                                            ContentPaidType.hasBlockbuster(broadcastInfo.paid_types) -> {
                                                action = BaseAction(
                                                    DetailActionType.BROADCAST_WATCH_RECORD,
                                                    mStrings.getString(R.string.broadcast_watch_record_est)
                                                )
                                            }
                                        }

                                        // With a record but no purchase, SVOD-paid broadcasts
                                        // offer the subscription, and blockbuster-only ones offer
                                        // only going back.
                                        ContentPaidType.hasSvod(broadcastInfo.paid_types) -> {
                                            action = BaseAction(
                                                DetailActionType.BROADCAST_BUY_SVOD,
                                                mStrings.getString(R.string.broadcast_watch_record_avod)
                                            )
                                        }

                                        ContentPaidType.hasBlockbuster(broadcastInfo.paid_types) -> {
                                            action = BaseAction(
                                                DetailActionType.BROADCAST_GO_BACK,
                                                mStrings.getString(R.string.broadcast_watch_not_available)
                                            )
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                        // Если подходящее действие не найдено, показываем недоступную кнопку
                        if (action == null) {
                            // This covers statuses outside the three handled ones and every path
                            // that left action null. SVOD-paid broadcasts get the
                            // watch-unavailable button, and all others get the
                            // purchase-unavailable one.
                            action = when {
                                ContentPaidType.hasSvod(broadcastInfo.paid_types) -> BaseAction(
                                    DetailActionType.BROADCAST_UNAVAILABLE,
                                    mStrings.getString(R.string.broadcast_watch_live_unavailable)
                                )

                                else -> BaseAction(
                                    DetailActionType.PURCHASE_UNAVAILABLE,
                                    mStrings.getString(R.string.broadcast_watch_live_est_unavailable)
                                )
                            }
                        }
                        // The action is stored on the same LocalBroadcast that carries the
                        // informer text, so subscribers receive both in one item.
                        it.mAction = action
                        Observable.just(it)
                    }
            }
        } }

    /**
     * Returns null when options is null or has no cheapest product outside SVOD. Otherwise it
     * joins the purchase label and the discounted price text with a single-space separator
     * argument. The price is formatted with mResourceWrapper; the wrapper passed in is used only
     * for the label.
     */
    private fun getPayActionTitle(options: ProductOptions?, wrapper: StringResourceWrapper): String? {
        val cheapest = options?.cheapestProductExcludeSvod
        if (cheapest != null) {
            val buy = BillingDialogs.getDiscountedSpannable(mResourceWrapper, cheapest, false).toString()
            return StringUtils.concat(" ", wrapper.getString(R.string.detail_purchase_action), buy)
        }
        return null
    }

    /**
     * broadcastId is passed to all three repository calls. interval is the polling period in
     * seconds and is also the gap between ticks after the immediate first one.
     */
    data class Params(val broadcastId: Int, val interval: Long)
}
