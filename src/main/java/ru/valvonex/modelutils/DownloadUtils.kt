/*
 * Decides whether a piece of content can be downloaded, or which kind of purchase would make the
 * download possible, and picks a byte size for a download. Both getContentDownloadableStatus
 * overloads check allow flags, DRM support and downloadable purchases, in their own order. Each
 * falls back to getStatusForPurchaseOptions, which ranks the offers with subscriptions first. The
 * first overload reads episode offers through getFirstEpisodeFromSeasons when the content is a
 * compilation. The DownloadableStatus result tells callers whether the content can be downloaded
 * now, after a purchase, or not at all.
 */
package ru.valvonex.modelutils

import java.util.Arrays

import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.DownloadableContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.files.MediaFile
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.utils.ArrayUtils

object DownloadUtils {
    /**
     * Returns DOWNLOAD_DISABLE for null content. A single title needs isAllowDownload and product
     * options, while a compilation needs at least one season with allow_download.
     */
    @JvmStatic
    fun getContentDownloadableStatus(
        content: IContent?,
        seasons: Array<Season>?,
    ): DownloadableStatus {
        if (content == null) {
            return DownloadableStatus.DOWNLOAD_DISABLE
        }

        if (!content.isCompilation) {
            val productOptions = content.productOptions

            if (!content.isAllowDownload || productOptions == null) {
                return DownloadableStatus.DOWNLOAD_DISABLE
            }
            if (content.isDrmOnly) {
                if (!PlayerCapabilitiesChecker.isDrmSupported) {
                    return DownloadableStatus.DOWNLOAD_DISABLE
                }
            }

            // For owned content a downloadable purchase wins. Otherwise only a BUY_EST or
            // BUY_SUBSCRIPTION result is passed back, so a BUY_TVOD or disabled result falls
            // through to DOWNLOAD_DISABLE at the end.
            if (content.isPurchased) {
                val purchases = productOptions.purchases
                for (purchase in purchases) {
                    if (purchase != null && purchase.downloadable) {
                        return DownloadableStatus.DOWNLOADABLE
                    }
                }

                val status = getStatusForPurchaseOptions(productOptions.purchase_options)
                if (status == DownloadableStatus.BUY_EST || status == DownloadableStatus.BUY_SUBSCRIPTION) {
                    return status
                }
            } else {
                return getStatusForPurchaseOptions(productOptions.purchase_options)
            }
        } else {
            // A compilation is judged by its seasons. Any season with allow_download enables it,
            // and any downloadable season returns DOWNLOADABLE before the DRM check below runs.
            var varAllowDownload = false
            var varDownloadable = false
            val tvSeasons = content.seasons
            if (tvSeasons != null && tvSeasons.isNotEmpty()) {
                for (tvSeason in tvSeasons) {
                    if (tvSeason != null) {
                        if (tvSeason.allow_download) {
                            varAllowDownload = true
                        }

                        if (tvSeason.downloadable) {
                            varDownloadable = true
                        }
                    }
                }
            }

            if (!varAllowDownload) {
                return DownloadableStatus.DOWNLOAD_DISABLE
            } else if (varDownloadable) {
                return DownloadableStatus.DOWNLOADABLE
            }

            if (content.isDrmOnly) {
                if (!PlayerCapabilitiesChecker.isDrmSupported) {
                    return DownloadableStatus.DOWNLOAD_DISABLE
                }
            }

            // Otherwise the offers of the first episode of the first passed season decide. With no
            // such episode, or no product options on it, the result is DOWNLOAD_DISABLE.
            val video = getFirstEpisodeFromSeasons(seasons)
            if (video != null) {
                val options = video.productOptions
                if (options != null) {
                    val purchases = options.purchases
                    if (purchases != null) {
                        for (purchase in purchases) {
                            if (purchase != null) {
                                if (purchase.downloadable) {
                                    return DownloadableStatus.DOWNLOADABLE
                                }
                            }
                        }
                    }
                    return getStatusForPurchaseOptions(options.purchase_options)
                }
            }
        }

        return DownloadableStatus.DOWNLOAD_DISABLE
    }

    /**
     * Unlike the first overload, the DRM check runs before anything else, for videos and
     * season-based content alike.
     */
    @JvmStatic
    fun getContentDownloadableStatus(
        content: DownloadableContent,
        options: ProductOptions,
    ): DownloadableStatus {
        if (content.isDrmOnly) {
            if (!PlayerCapabilitiesChecker.isDrmSupported) {
                return DownloadableStatus.DOWNLOAD_DISABLE
            }
        }

        if (content.isVideo) {
            // A preorderable video is disabled even when downloads are allowed.
            if (!content.allow_download || content.isPreorderable) {
                return DownloadableStatus.DOWNLOAD_DISABLE
            }

            if (ArrayUtils.notEmpty(options.purchases)) {
                // Any downloadable purchase makes the video downloadable right away
                for (purchase in options.purchases) {
                    if (purchase!!.downloadable) {
                        return DownloadableStatus.DOWNLOADABLE
                    }
                }

                return getStatusForPurchaseOptions(options.purchase_options)
            } else {
                return getStatusForPurchaseOptions(options.purchase_options)
            }
        } else {
            val seasons = content.seasons
            if (seasons != null) {
                // The first season with allow_download makes the whole content DOWNLOADABLE, and
                // an empty array gives DOWNLOAD_DISABLE.
                for (season in seasons) {
                    if (season.allow_download) {
                        return DownloadableStatus.DOWNLOADABLE
                    }
                }

                return DownloadableStatus.DOWNLOAD_DISABLE
            }

            // Without season info nothing forbids the download
            return DownloadableStatus.DOWNLOADABLE
        }
    }

    /**
     * Takes the first positive value among the task's size, file.size and file.size_in_bytes. For
     * example, task 0, size -1 and size_in_bytes 500 give 500, and 0 means no size is known.
     */
    @JvmStatic
    fun getFileSize(task: ContentDownloadTask?, file: MediaFile?): Long {
        var size: Long = 0

        if (task != null) {
            size = task.getSizeInBytes()
        }

        if (size > 0) {
            return size
        }

        if (file != null) {
            size = file.size
            if (size <= 0) {
                size = file.size_in_bytes
            }

            if (size > 0) {
                return size
            }
        }

        return 0
    }

    /**
     * Looks only at the first season, so null is returned when it has no episodes, even if later
     * seasons have some.
     */
    @JvmStatic
    fun getFirstEpisodeFromSeasons(seasons: Array<Season>?): Video? {
        if (seasons == null || seasons.isEmpty()) {
            return null
        }

        val season = seasons[0]
        val episodes = season.episodes

        return if (episodes == null || episodes.isEmpty()) {
            null
        } else episodes[0]

    }

    /**
     * Returns the status of the first downloadable offer: a subscription gives BUY_SUBSCRIPTION,
     * TEMPORAL ownership gives BUY_TVOD and anything else gives BUY_EST. Null, empty or all
     * non-downloadable offers give DOWNLOAD_DISABLE.
     */
    @JvmStatic
    fun getStatusForPurchaseOptions(purchaseOptions: Array<PurchaseOption>?): DownloadableStatus {
        if (purchaseOptions != null && purchaseOptions.isNotEmpty()) {
            // Arrays.sort reorders the caller's array in place and is stable, so [EST, SUB1, SUB2]
            // becomes [SUB1, SUB2, EST] with each group's order kept.
            if (purchaseOptions.size > 1) {
                // Move subscription purchase options in front so they get download status first
                Arrays.sort(purchaseOptions) { lhs: PurchaseOption, rhs: PurchaseOption ->
                    if (lhs.isSubscription() == rhs.isSubscription()) {
                        return@sort 0
                    }
                    if (lhs.isSubscription()) -1 else 1
                }
            }

            for (option in purchaseOptions) {
                if (option.downloadable) {
                    if (option.isSubscription()) {
                        return DownloadableStatus.BUY_SUBSCRIPTION
                    }

                    if (option.ownership_type == OwnershipType.TEMPORAL) {
                        return DownloadableStatus.BUY_TVOD
                    }

                    return DownloadableStatus.BUY_EST
                }
            }
        }
        return DownloadableStatus.DOWNLOAD_DISABLE
    }

    /**
     * canDownload is true for every status except DOWNLOAD_DISABLE, while canDownloadNow is true
     * only for DOWNLOADABLE. The three BUY_ values therefore report canDownload true but
     * canDownloadNow false.
     */
    enum class DownloadableStatus {
        DOWNLOADABLE {
            override fun canDownloadNow(): Boolean {
                return true
            }
        },
        BUY_SUBSCRIPTION,
        BUY_EST,
        BUY_TVOD,
        DOWNLOAD_DISABLE {
            override fun canDownload(): Boolean {
                return false
            }
        }
        ;

        open fun canDownload(): Boolean {
            return true
        }

        open fun canDownloadNow(): Boolean {
            return false
        }
    }
}
