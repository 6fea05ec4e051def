/*
 * An RxJava Consumer whose side effect is picked by classId from two captured slots and the
 * emitted item t. Id 0 is attached by BillingManagerLambda41 after a Google Play purchase. Other
 * ids mutate shared state: video qualities are rewritten in place, a shared episode set grows
 * under its own lock, and the current user's payment email is set. Any id above 7 runs the last
 * branch.
 */
package ru.valvonex.billing

import com.android.billingclient.api.Purchase

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.TreeSet

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.whoami.StartedWhoAmIEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.activity.LongClickContentControllerImpl
import ru.valvonex.client.appcore.interactor.badadvice.BadAdviceModel
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.GoDownloadEvent
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.modelrepository.EpisodesBlockRepositoryImpl
import ru.valvonex.modelrepository.rx.UserRepositoryImpl
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.Video
import ru.valvonex.models.user.PaymentCredentials
import ru.valvonex.models.user.User
import ru.valvonex.models.version.VersionData
import ru.valvonex.player.model.EpisodesBlockRepository
import ru.valvonex.player.model.EpisodesHolderImpl
import ru.valvonex.tools.IAppVersionReader

class BillingManagerLambda42(
    val value0: Any?,
    val value1: Any?,
    val classId: Int,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (classId) {
            // Subscription options are refreshed only when the purchase's SKU contains "svod" and
            // the returned status is non-null and successful; other SKUs and failed statuses
            // change nothing. A null SKU throws.
            0 -> {
                val bp = t as BillingPurchase
                val manager = value0 as BillingManager?
                run {
                    val skuByProductId: String? = BillingManager.getSku((value1 as Purchase?)!!.skus)
                    if (skuByProductId!!.contains("svod")) {
                        val status = bp.status
                        if (status != null && status.isSuccessful) {
                            manager!!.mAuth.updateSubscriptionOptions()
                        }
                    }
                }
                return
            }
            1 -> {
                BaseUseCase.logStageHappened((value0 as BaseUseCase), (value1 as String?))
                return
            }
            // The app version is read from the WhoAmI before StartedWhoAmIEvent is sent to the
            // graph.
            2 -> {
                val whoAmI = t as WhoAmI
                (value0 as IAppVersionReader).readAppVersion(whoAmI)
                val isNewVersionCode = AppConfiguration.isNewVersionCode
                (value1 as AppStatesGraph).notifyEvent(StartedWhoAmIEvent(whoAmI))
                return
            }
            3 -> {
                (value0 as LongClickContentControllerImpl).handleChangeBadAdviceListResult((t as BadAdviceModel), (value1 as LightContent))
                return
            }
            // Keeps a quality when some configured format, lowercased, ends with it. With formats
            // dash-hd and dash-sd and qualities hd, fhd and sd, the result is hd and sd. A suffix
            // match also lets hd pass for a format ending in fhd.
            4 -> {
                val video = t as Video
                val availableContentFormats: Array<String>? = (value1 as VersionData).second.contents_formats
                for (localization in video.localizations) {
                    val qualities = localization.qualities
                    var filteredQualities: Array<Quality>? = null
                    if (qualities != null && qualities.isNotEmpty()) {
                        val allowedQualities = ArrayList<Quality>()
                        for (q: Quality? in qualities) {
                            if (availableContentFormats != null && availableContentFormats.isNotEmpty()) {
                                for (i in availableContentFormats.indices) {
                                    // A null quality entry or a null quality string throws here.
                                    if (availableContentFormats[i].lowercase(Locale.getDefault()).endsWith(q!!.quality!!
                                                    .lowercase(Locale.getDefault()))
                                    ) {
                                        allowedQualities.add(q)
                                        break
                                    }
                                }
                            }
                        }
                        if (!allowedQualities.isEmpty()) {
                            filteredQualities = allowedQualities.toTypedArray()
                        }
                    }
                    // With no configured formats, no match or no qualities, null is stored, so
                    // that localization is left with no qualities at all.
                    localization.qualities = filteredQualities
                }
                return
            }
            5 -> {
                (value0 as DownloadStartScreenPresenter).mNavigationInteractor.doBusinessLogic((value1 as GoDownloadEvent?))
                return
            }
            // New episodes are filtered and then added to the shared TreeSet. The snapshot is
            // taken under the same lock, so the listener, called outside the lock, gets every
            // episode gathered so far. Entries that compare equal collapse into one.
            6 -> {
                val episodes = value0 as TreeSet<Video>
                val listener = value1 as EpisodesBlockRepository.OnEpisodesLoadedListener
                val filteredEpisodes = EpisodesBlockRepositoryImpl.filterFakeVideos(t as Array<Video>?)
                val allEpisodes = synchronized(episodes) {
                    if (filteredEpisodes != null) {
                        Collections.addAll(episodes, *filteredEpisodes)
                    }
                    episodes.toArray(Video.EMPTY_ARRAY)
                }
                listener.onEpisodesLoaded(allEpisodes)
            }
            7 -> {
                (value0 as EpisodesHolderImpl).mPrevEpisode = value1 as Video?
            }
            else -> {
                // When a new email is given, it is written into the current user's payment
                // credentials, which are created if missing. A null email leaves the user
                // untouched, and a null user with a non-null email throws.
                val emailChanged = t as Boolean
                val user: User? = (value0 as UserRepositoryImpl).mUserController.getCurrentUser()
                val newEmail = value1 as String?
                if (newEmail != null) {
                    if (user!!.payment_credentials != null) {
                        (user.payment_credentials as PaymentCredentials).email = newEmail
                    } else {
                        val paymentCredentials = PaymentCredentials()
                        paymentCredentials.email = newEmail
                        user.payment_credentials = paymentCredentials
                    }
                }
                return
            }
        }
    }
}
