/*
 * Turns the group of offline files behind one downloads catalog row into its
 * DownloadsCatalogItemState. A null group yields an empty state; otherwise the first file decides
 * the shape. A compilation becomes one row for the whole series, with size and languages summed by
 * DownloadsCatalogItemStateFactory.subtitle and a pluralized file count. A single file gets its
 * own size, language, duration details, availability and licence footer. Availability and the
 * footer read the user and subscription controllers on every call, so the result reflects their
 * state at that moment.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.R
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.download.utils.OfflineUtils
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.screen.state.DownloadsCatalogItemState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.Transform

/**
 * allowDownload reaches OfflineUtils.isAvailable only for single files; compilation rows are
 * always enabled.
 */
class DownloadsCatalogTransform(
    private val wrapper: StringResourceWrapper,
    private val userController: UserController,
    private val subscriptionController: SubscriptionController,
    private val allowDownload: Boolean,
) : Transform<List<OfflineFile>?, DownloadsCatalogItemState> {

    override fun transform(from: List<OfflineFile>?): DownloadsCatalogItemState {
        val filesList = from

        val emptyState = DownloadsCatalogItemState()
        val to = filesList?.get(0)?.let { offlineFile ->
            if (offlineFile.isCompilation) {
                DownloadsCatalogItemState().apply {
                    Assert.assertFalse(CollectionUtils.isEmpty(filesList!!))
                    // The compilation row takes its id, title and poster from the first file, and
                    // uniqueId is that file's compilation id, asserted positive.
                    val serialFile: OfflineFile = filesList[0]
                    Assert.assertTrue(serialFile.compilation > 0)
                    uniqueId = serialFile.compilation
                    title = (if (serialFile.isVideo) serialFile.title else serialFile.compilationTitle)?.toString().orEmpty()
                    // The poster URL is posterOriginal with /210x323/ and the compression level
                    // appended; a null poster leaves imageUrl null.
                    imageUrl = serialFile.posterOriginal?.let {
                        StringBuilder(it).append("/210x323/").append(
                            PosterUtils.getImageCompressionLevel(true)
                        ).toString()
                    }
                    subtitle = DownloadsCatalogItemStateFactory.subtitle(wrapper, filesList)
                    details = wrapper.getQuantityString(
                        R.plurals.offline_series_details,
                        filesList.size,
                        filesList.size
                    )

                    enabled = true
                }
            } else {
                DownloadsCatalogItemState().apply {
                    uniqueId = offlineFile.id
                    // Video files show their own title and others show the compilation title; a
                    // null title becomes an empty string.
                    title = (if (offlineFile.isVideo) offlineFile.title else offlineFile.compilationTitle)?.toString().orEmpty()
                    imageUrl = offlineFile.posterOriginal?.let {
                        StringBuilder(it).append("/210x323/").append(
                            PosterUtils.getImageCompressionLevel(true)
                        ).toString()
                    }
                    subtitle = StringUtils.concat(
                        ", ",
                        DownloadsCatalogItemStateFactory.getSizeStr(
                            StorageUtils.megabytes(offlineFile.sizeBytes),
                            offlineFile.loadedMegabytes(),
                            wrapper
                        ),
                        offlineFile.lang
                    )
                    details = wrapper.getString(2131951838, offlineFile.duration_minutes, offlineFile.restrict)
                    // A restrict of -1 selects the string that takes only the duration; any other
                    // value is passed as a second format argument.
                    details = if (offlineFile.restrict != -1) {
                        wrapper.getString(2131951838, offlineFile.duration_minutes, offlineFile.restrict)
                    } else {
                        wrapper.getString(2131951837, offlineFile.duration_minutes)
                    }
                    val currentUserIvi = userController.isCurrentUserIvi()
                    userController.currentUserId
                    enabled = OfflineUtils.isAvailable(
                        offlineFile,
                        currentUserIvi,
                        allowDownload,
                        subscriptionController.hasAnyActiveSubscription()
                    )
                    // The licence footer appears only when the file is disabled, is managed by
                    // subscription, and no active purchase holds an ivi subscription. Otherwise
                    // footer is an empty string, not null.
                    val offlineFileUnavailable = !subscriptionController.hasAnyIviSubscription(subscriptionController.activePurchases) &&
                        offlineFile.isManagedBySubscription && !enabled
                    footer = if (offlineFileUnavailable) {
                        wrapper.getString(R.string.offline_licence_not_active)
                    } else {
                        ""
                    }
                }
            }
        } ?: emptyState

        return to
    }
}
