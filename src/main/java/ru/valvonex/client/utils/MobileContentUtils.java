/*
 * Decides whether content can be downloaded and, if it cannot, which kind of purchase would make
 * download possible. It also formats download sizes and progress as megabyte or gigabyte text.
 * getContentDownloadableStatus judges ordinary content by its own product options, and
 * compilations by season flags and then the first episode's product options; both paths can fall
 * back to getStatusForPurchaseOptions. The byte-based size helpers convert to megabytes through
 * StorageUtils, then rely on getSizeTextGbMbFromMb, which picks the unit. A small factory builds a
 * catalog filter for searching downloadable content.
 */
package ru.valvonex.client.utils;

import androidx.annotation.NonNull;

import ru.valvonex.appivicore.R;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StorageUtils;

public class MobileContentUtils {
    /**
     * DOWNLOADABLE is the only constant whose canDownloadNow is true, and DOWNLOAD_DISABLE the
     * only one whose canDownload is false; the three BUY_ constants mean download becomes possible
     * after the named kind of purchase.
     */
    public enum DownloadableStatus {
        DOWNLOADABLE {
            @Override
            public boolean canDownloadNow() {
                return true;
            }
        },
        BUY_SUBSCRIPTION, BUY_EST, BUY_TVOD,
        DOWNLOAD_DISABLE {
            @Override
            public boolean canDownload() {
                return false;
            }
        };

        public boolean canDownload() {
            return true;
        }

        public boolean canDownloadNow() {
            return false;
        }
    }

    /**
     * Null content gives DOWNLOAD_DISABLE; seasons is consulted only for compilations, and then
     * only for its first season's first episode.
     */
    public static DownloadableStatus getContentDownloadableStatus(final IContent content, final Season[] seasons) {
        if (content == null) {
            return DownloadableStatus.DOWNLOAD_DISABLE;
        }

        if (!content.isCompilation()) {
            final ProductOptions productOptions = content.getProductOptions();
            // Both the content-level allow flag and present product options are required before
            // any purchase is looked at.
            if (!content.isAllowDownload() || productOptions == null) {
                return DownloadableStatus.DOWNLOAD_DISABLE;
            }

            // Any single owned purchase marked downloadable is enough to allow download right
            // away.
            if (content.isPurchased()) {
                for (IviPurchase purchase : productOptions.purchases) {
                    if (purchase != null && purchase.downloadable) {
                        return DownloadableStatus.DOWNLOADABLE;
                    }
                }
                final DownloadableStatus status = getStatusForPurchaseOptions(productOptions.purchase_options);
                // For already purchased content only an EST offer is kept, because the helper
                // returns the first downloadable option; e.g. options [subscription, EST], both
                // downloadable, yield BUY_SUBSCRIPTION from the helper and so DOWNLOAD_DISABLE
                // here.
                return status == DownloadableStatus.BUY_EST ? DownloadableStatus.BUY_EST : DownloadableStatus.DOWNLOAD_DISABLE;
            } else {
                // Not purchased: the first downloadable purchase option decides which purchase to
                // offer.
                return getStatusForPurchaseOptions(productOptions.purchase_options);
            }
        } else {
            // Flags are OR-ed over all non-null seasons, so one season allowing download and a
            // different season being downloadable together count as both set.
            boolean allowDownload = false;
            boolean downloadable = false;
            if (!ArrayUtils.isEmpty(content.getSeasons())) {
                for (SeasonExtraInfo seasonExtraInfo : content.getSeasons()) {
                    if (seasonExtraInfo != null) {
                        if (seasonExtraInfo.allow_download) {
                            allowDownload = true;
                        }

                        if (seasonExtraInfo.downloadable) {
                            downloadable = true;
                        }
                    }
                }
            }
            // allow_download gates the compilation; downloadable is only honoured once some season
            // allows download.
            if (!allowDownload) {
                return DownloadableStatus.DOWNLOAD_DISABLE;
            }

            if (downloadable) {
                return DownloadableStatus.DOWNLOADABLE;
            }

            // With no season downloadable, the first episode of the first season stands in for the
            // whole compilation's purchases and options.
            final Video firstEpisodeFromSeasons = getFirstEpisodeFromSeasons(seasons);
            if (firstEpisodeFromSeasons == null || firstEpisodeFromSeasons.getProductOptions() == null) {
                return DownloadableStatus.DOWNLOAD_DISABLE;
            } else {
                final ProductOptions productOptions = firstEpisodeFromSeasons.getProductOptions();
                if (productOptions.purchases != null) {
                    for (IviPurchase purchase : productOptions.purchases) {
                        if (purchase != null && purchase.downloadable) {
                            return DownloadableStatus.DOWNLOADABLE;
                        }
                    }
                }
                return getStatusForPurchaseOptions(productOptions.purchase_options);
            }
        }
    }

    /**
     * Scans in array order and returns on the first non-null option marked downloadable, so order
     * decides the result. Subscription is tested before temporal, and anything else counts as EST.
     * An empty array or no downloadable option gives DOWNLOAD_DISABLE.
     */
    public static DownloadableStatus getStatusForPurchaseOptions(PurchaseOption[] purchaseOptions) {
        if (!ArrayUtils.isEmpty(purchaseOptions)) {
            for (PurchaseOption purchaseOption : purchaseOptions) {
                if (purchaseOption != null && purchaseOption.downloadable) {
                    if (purchaseOption.isSubscription()) {
                        return DownloadableStatus.BUY_SUBSCRIPTION;
                    } else if (purchaseOption.isTemporal()) {
                        return DownloadableStatus.BUY_TVOD;
                    } else {
                        return DownloadableStatus.BUY_EST;
                    }
                }
            }
        }
        return DownloadableStatus.DOWNLOAD_DISABLE;
    }

    /**
     * Returns episodes[0] of seasonsItems[0], or null when the array or that season's episodes are
     * empty; later seasons are never examined.
     */
    public static Video getFirstEpisodeFromSeasons(Season[] seasonsItems) {
        Video firstEpisodeFromSeasons = null;
        if (!ArrayUtils.isEmpty(seasonsItems)) {
            final Video[] episodes = seasonsItems[0].episodes;
            if (!ArrayUtils.isEmpty(episodes)) {
                firstEpisodeFromSeasons = episodes[0];
            }
        }
        return firstEpisodeFromSeasons;
    }

    @NonNull
    public static String getSizeTextGbMb(long sizeBytes, StringResourceWrapper stringResourceWrapper) {
        // Negative byte counts short-circuit to an empty string before any conversion.
        if (sizeBytes < 0) return "";
        final float sizeMb = StorageUtils.megabytes(sizeBytes);
        return getSizeTextGbMbFromMb(sizeMb, stringResourceWrapper);
    }

    @NonNull
    public static String getSizeTextGbMbFromMb(float sizeMb, StringResourceWrapper stringResourceWrapper) {
        if (sizeMb < 0) return "";
        final String delimiter;
        // The cast truncates before dividing, so 1023.9 MB gives 0 and stays in MB, while 1536 MB
        // gives 1 and is formatted from 1536 / 1024 = 1.5 in GB.
        final long gigabytesMb = ((long) sizeMb / 1024);
        // The GB form is used from 1024 MB up (as ContentUtils.getSizeTextGbMbFromMb counts it). A
        // null wrapper drops the unit suffix entirely.
        if (gigabytesMb > 0) {
            delimiter = stringResourceWrapper != null
                    ? " " + stringResourceWrapper.getString(R.string.downloadchoose_gb)
                    : "";
            return StorageUtils.formatSizeFloat(sizeMb / 1024.0F, false) + delimiter;
        } else {
            delimiter = stringResourceWrapper != null
                    ? " " + stringResourceWrapper.getString(R.string.downloadchoose_mb)
                    : "";
            return StorageUtils.formatSizeFloat(sizeMb, false) + delimiter;
        }
    }

    /**
     * Chooses the text for a download in progress. A negative total shows only the progress size.
     * Progress below the total, or zero, shows only the total. For example, total 500 and progress
     * 200 give the total alone. Total 500 and progress 500 reach the combined total-and-progress
     * format.
     */
    public static String getProgressSizeTextGbMb(float totalSizeMb, float progressSizeMb, StringResourceWrapper stringResourceWrapper) {
        if (totalSizeMb < 0) {
            return getSizeTextGbMbFromMb(progressSizeMb, stringResourceWrapper);
        }

        if (progressSizeMb < totalSizeMb || progressSizeMb == 0) {
            return getSizeTextGbMbFromMb(totalSizeMb, stringResourceWrapper);
        }

        // Same truncated 1024 MB threshold as getSizeTextGbMbFromMb, so each flag matches the unit
        // that size's text will carry.
        final boolean totalBigSize = ((long) totalSizeMb / 1024) > 0;
        final boolean progressBigSize = ((long) progressSizeMb / 1024) > 0;

        final String progressText = getSizeTextGbMbFromMb(progressSizeMb, stringResourceWrapper);
        // the unit is shown only once when both sizes use the same unit
        final String totalText = totalBigSize == progressBigSize
                ? getSizeTextGbMbFromMb(totalSizeMb, null)
                : getSizeTextGbMbFromMb(totalSizeMb, stringResourceWrapper);

        // stringResourceWrapper must be non-null on this path, unlike in getSizeTextGbMbFromMb,
        // because the combining format string comes from it; the total is passed first, then the
        // progress.
        return stringResourceWrapper.getString(R.string.download_progress,
                totalText,
                progressText);
    }

    /**
     * Byte-based overload: both counts are converted with StorageUtils.megabytes and all unit and
     * format choices are left to the float overload.
     */
    public static String getProgressSizeTextGbMb(long totalSizeBytes, long progressSizeBytes, StringResourceWrapper stringResourceWrapper) {
        final float totalSizeMb = StorageUtils.megabytes(totalSizeBytes);
        final float progressSizeMb = StorageUtils.megabytes(progressSizeBytes);
        return getProgressSizeTextGbMb(totalSizeMb, progressSizeMb, stringResourceWrapper);
    }

    /**
     * Filter for downloadable content with the default sort, category -1 as given, and an empty
     * genres array rather than null.
     */
    public static CatalogInfo createCatalogForDownloadSearch() {
        final CatalogInfo downloadCatalog = new CatalogInfo();
        downloadCatalog.allowDownload = true;
        downloadCatalog.sort = ru.valvonex.framework.utils.ContentUtils.getDefaultSort();
        downloadCatalog.category = -1;
        downloadCatalog.genres = new int[0];
        return downloadCatalog;
    }
}
