/*
 * Runs one download action picked by classId on two untyped operands, cast per case, so a
 * mismatched pair throws ClassCastException. Ids 0 and 3 add or remove a queue listener, id 1
 * deletes a localization's download directory, and id 2 checks that the storage paths are
 * unchanged. Every other id runs the next stage of a content download: a free-space check, then
 * fetching the video descriptor and building child file tasks, then fetching the DRM license, then
 * starting the child files in ExoDownloadManager. The descriptor and license stages end by calling
 * processHandler.download(task) to continue, and every failure goes through onCurrentTaskFailed.
 */
package ru.valvonex.download.process

import androidx.core.util.Pair
import java.io.File
import java.util.Locale
import ru.valvonex.client.player.PreviewLinksCreator
import ru.valvonex.client.player.PreviewTrickPlayController
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.download.task.DownloadTask
import ru.valvonex.download.task.FileDownloadTask
import ru.valvonex.download.task.LicenseDownloadTask
import ru.valvonex.download.task.PreviewsDownloadTask
import ru.valvonex.download.task.SubtitlesDownloadTask
import ru.valvonex.download.task.WatermarkDownloadTask
import ru.valvonex.exodownloader.ExoDownloadManager
import ru.valvonex.logging.L
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.descriptor.VideoDescriptorRetriever
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.files.MediaFile
import ru.valvonex.models.files.PreviewFile
import ru.valvonex.models.format.MediaFormat
import ru.valvonex.models.format.Mp4
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.RequestSignatureKeysHolder
import ru.valvonex.utils.Assert
import ru.valvonex.utils.NetworkUtils
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.StringUtils

// Runnable shared by the queue, the storage handler and the file download handler; classId selects the action
class DownloadsPairRunnable(
    private val first: Any,
    private val second: Any,
    private val classId: Int,
) : Runnable {
    companion object {
        /** The classId that runs the content download's next stage. */
        const val NEXT_STAGE = 4
    }

    /**
     * Ids 0 to 3 are short housekeeping actions. Every other value, NEXT_STAGE included, falls
     * into the else branch and runs the stage logic.
     */
    override fun run() {
        val target = first
        val arg = second
        when (classId) {
            // Deletes the download directory of the selected localization file, resolved from its
            // cachePath on the SD card or on internal storage. Nothing happens when no
            // localization file is selected. The deletion is asynchronous, so the directory may
            // still exist when run returns.
            1 -> {
                val handler = target as DownloadStorageHandler
                val offlineFile = arg as OfflineFile
                val localizationFile = offlineFile.selectedLocalizationFile
                if (localizationFile != null) {
                    val fileCachePath = localizationFile.cachePath
                    val isOnSdCard = offlineFile.isOnSdCard
                    val fileDir =
                        StorageUtils.getDownloadsPath(handler.mContext, fileCachePath, isOnSdCard)
                    StorageUtils.clearAndDeleteDirectoryAsync(fileDir)
                }
            }
            // Adds straight to the listener set without taking the queue lock, unlike
            // DownloadsQueue.addListener, which goes through lock.sync.
            0 -> {
                val downloadsQueue = target as DownloadsQueue
                downloadsQueue.downloadsQueueListeners.add(arg as DownloadsQueueListener)
            }
            // Both the internal and the SD-card download directories are checked against the
            // stored preferences. The label string names the field in any assertion message.
            2 -> {
                val downloadStorageHandler2 = target as DownloadStorageHandler
                val old = downloadStorageHandler2.mInternalDownloadsDir
                val preferencesManager = arg as PreferencesManager
                DownloadStorageHandler.assertStoragePathNotChanged(preferencesManager, old, "mInternalDownloadsDir")
                DownloadStorageHandler.assertStoragePathNotChanged(preferencesManager, downloadStorageHandler2.mSdCardDownloadsDir, "mSdCardDownloadsDir")
            }
            3 -> {
                val downloadsQueue = target as DownloadsQueue
                // The argument is the queue listener to remove (as case 0 adds one).
                downloadsQueue.downloadsQueueListeners.remove(arg as DownloadsQueueListener)
            }
            else -> {
                L.l1("offlineCatalogue: download")
                val processHandler = target as FilesDownloadProcessHandler
                // A task that is no longer the queue's active one is skipped. Only
                // fireQueueChanged runs (DownloadsQueueCallable id 0), under the queue lock, so
                // listeners still get a fresh snapshot.
                if (!processHandler.downloadsQueue.isActive(arg as ContentDownloadTask)) {
                    val task: ContentDownloadTask = arg
                    L.l4("task is no longer active, skipping", task.offlineFile.key)
                    processHandler.downloadsQueue.lock.syncCall(DownloadsQueueCallable(
                        processHandler.downloadsQueue, 0))
                } else {
                    val task: ContentDownloadTask = arg
                    processHandler.downloadsQueue.isActiveOrWaiting(task.offlineFile.key)
                    val handler = processHandler.downloadStorageHandler!!
                    val isOnSdCard = task.isOnSdCard

                    val sdCard: Boolean = isOnSdCard
                    val context = handler.mContext
                    // Free space is measured on the SD card or on external storage. It falls back
                    // to the internal storage directory when that path resolves to null.
                    var storageSize: File? = null
                    storageSize = if (sdCard) {
                        StorageUtils.getSDCardStoragePath(context)
                    } else {
                        StorageUtils.getExternalStoragePath(context)
                    }
                    if (storageSize == null) {
                        storageSize = StorageUtils.getInternalStorageDirPath(context)
                    }
                    val storageSizeBytes = StorageUtils.getFreeMemorySizeBytes(storageSize)
                    // Internal storage keeps a reserve of 200 MiB (209,715,200 bytes, which fits
                    // in Int) on top of the bytes still to fetch. The SD card keeps none. For
                    // example, a 1,000 MB task with 400 MB done on internal storage needs 200 +
                    // 600 = 800 MB free; with 700 MB free it fails with OUT_OF_FREE_SPACE_ERROR.
                    val fileLight: Long = if (task.isOnSdCard) {
                        0
                    } else {
                        200 * 1024 * 1024
                    }
                    val sizeToDownload: Long = fileLight + (task.getSizeInBytes() - task.getDownloadedBytes())

                    // The space check runs first on every pass, so it guards the license and file
                    // stages as well as the descriptor stage.
                    if (sizeToDownload > storageSizeBytes) {
                        processHandler.onCurrentTaskFailed(task, DownloadErrorType.OUT_OF_FREE_SPACE_ERROR)
                    }
                    // получим видео десриптор
                    else if (!task.videoDescriptorTask.isDownloaded) {
                        val videoDescriptorTask = task.videoDescriptorTask
                        // Progress is sent to contentDownloader only while the task is still the
                        // queue's active one. The same guard is used after every later progress
                        // change.
                        val previousProgress = videoDescriptorTask.contentTask.onProgress()
                        if (processHandler.downloadsQueue.isActive(videoDescriptorTask.contentTask)) {
                            processHandler.contentDownloader!!.onProgressCurrent(videoDescriptorTask.contentTask, previousProgress)
                        }
                        var offlineFile = videoDescriptorTask.offlineFile
                        var vd: VideoDescriptor? = offlineFile.videoDescriptor
                        // The descriptor is fetched only when the offline file has none cached,
                        // and the task is first shown as pending.
                        if (vd == null) {
                            processHandler.contentDownloader!!.onPendingCurrent(videoDescriptorTask.contentTask, false)
                            var videoDescriptor: Pair<*, *>? = null
                            var isConnected = true
                            // At most two attempts are made. A second try happens only if the
                            // first returned no descriptor, the network is connected, and the
                            // error is SOCKET_EXCEPTION. A null error, any other error code, or no
                            // connection stops after the first attempt.
                            for (attempt in 0..1) {
                                videoDescriptor = VideoDescriptorRetriever.getVideoDescriptor(false, offlineFile.id, processHandler.appVersion, null, processHandler.preferencesManager!!.get("pref_player_only_stereo_sound", false), RequestSignatureKeysHolder.getDefaultKeys(), false)
                                if (videoDescriptor.first != null) {
                                    break
                                } else {
                                    isConnected = NetworkUtils.isNetworkConnected(processHandler.context)
                                    L.l4("can't get descriptor", isConnected, videoDescriptor.second)
                                    if (!isConnected) {
                                        break
                                    }
                                    val error = videoDescriptor.second as ErrorObject?
                                    if (error == null || error.code != RequestRetrier.MapiError.SOCKET_EXCEPTION.ErrorCode) {
                                        break
                                    }
                                }
                            }
                            // If no descriptor was obtained, the error type depends on the last
                            // connectivity check: VIDEO_GET_LOAD_ERROR when connected,
                            // NETWORK_ERROR otherwise. The return ends this pass without calling
                            // download again.
                            vd = videoDescriptor?.first as VideoDescriptor?
                            if (vd == null) {
                                val loadStatus = if (isConnected)
                                    DownloadErrorType.VIDEO_GET_LOAD_ERROR
                                else DownloadErrorType.NETWORK_ERROR
                                processHandler.onCurrentTaskFailed(videoDescriptorTask.contentTask, loadStatus)
                                return
                            }
                        }

                        Assert.assertNotNull(offlineFile.localRpcContext)

                        // select localization
                        val selectedLang = offlineFile.selectedLangName?.lowercase(Locale.ROOT)
                        val selectedType = offlineFile.localizationTitle?.lowercase(Locale.ROOT)
                        // Matches a localization whose language name and type title both equal the
                        // stored selection, case-insensitively under Locale.ROOT. If the stored
                        // language or title is null, nothing matches and the first localization is
                        // used. The result is null only when the list is null or empty.
                        val localization: DescriptorLocalization? =
                            vd.localizations?.firstOrNull { loc ->
                                loc.lang.name.lowercase(Locale.ROOT) == selectedLang &&
                                loc.localizationType.title.lowercase(Locale.ROOT) == selectedType
                            } ?: vd.localizations?.firstOrNull()

                        // extract data
                        if (localization == null) {
                            L.l4("can't get descriptor localization", vd)
                            processHandler.onCurrentTaskFailed(videoDescriptorTask.contentTask, DownloadErrorType.VIDEO_GET_LOAD_ERROR)
                        } else {
                            // The chosen localization's title is written back to the offline file,
                            // so later matching uses it.
                            offlineFile.localizationTitle = localization.localizationType.title
                            offlineFile.best_watch_before = vd.best_watch_before

                            // extract quality and files
                            val selectedSuffix = offlineFile.selectedQualitySuffix?.lowercase(Locale.ROOT)
                            // Quality is matched case-insensitively on qualityKey against
                            // selectedQualitySuffix, with the first quality as the fallback. A
                            // null suffix never matches, so the first quality is used.
                            val quality: Quality? =
                                localization.qualities?.firstOrNull { it.qualityKey?.lowercase(Locale.ROOT) == selectedSuffix } ?:
                                localization.qualities?.firstOrNull()

                            if (quality == null) {
                                L.l4("can't get descriptor quality", vd)
                                processHandler.onCurrentTaskFailed(videoDescriptorTask.contentTask, DownloadErrorType.VIDEO_GET_LOAD_ERROR)
                            } else {

                                // previews
                                val previewLinksCreator = PreviewLinksCreator(localization.storyboard, PreviewTrickPlayController.PreviewSize.SIZE_X74)
                                previewLinksCreator.updateDuration(localization.duration.toLong())
                                val previewLinks = previewLinksCreator.links
                                val previews: Array<PreviewFile>? = previewLinks?.mapIndexed { index, s ->
                                    PreviewFile().apply {
                                        this.index = index
                                        url = s
                                    }
                                }?.toTypedArray()

                                // extract file, prefer non-dash files
                                val file: MediaFile? = quality.files?.firstOrNull { Mp4.FORMATS_BY_NAME[it.content_format] != null } ?:
                                                       quality.files?.firstOrNull { MediaFormat.isDashWidevine(it.content_format) }

                                if (file == null) {
                                    L.l4("can't get descriptor file", vd)
                                    processHandler.onCurrentTaskFailed(videoDescriptorTask.contentTask, DownloadErrorType.VIDEO_GET_LOAD_ERROR)
                                } else {

                                    // The descriptor is pruned in place to the one chosen
                                    // localization, quality and file, each marked downloaded or
                                    // local, before it is stored on the offline file. The stored
                                    // descriptor therefore describes only what is being
                                    // downloaded.
                                    vd.localizations = arrayOf(localization)
                                    // set local files to descriptors
                                    localization.qualities = arrayOf(quality)
                                    localization.isDownloaded = true
                                    quality.isDownloaded = true
                                    quality.files = arrayOf(file)
                                    file.isLocal = true
                                    // add local files descriptor to files
                                    offlineFile.videoDescriptor = vd
                                    offlineFile.localRpcContext?.watchid = vd.watchid

                                    // previews
                                    offlineFile.previews = previews

                                    // watermark
                                    val wm: Watermark? = vd.watermark?.getOrNull(0)
                                    wm?.files?.getOrNull(0)?.isLocal = true
                                    offlineFile.watermark = wm

                                    offlineFile.title = vd.title
                                    offlineFile.properties = vd.properties
                                    offlineFile.skipSplashScreen = vd.skipSplashScreen
                                    offlineFile.synopsis = vd.synopsis
                                    offlineFile.duration = localization.duration
                                    offlineFile.lang = localization.lang?.title
                                    offlineFile.langShort = localization.lang?.name?.lowercase(Locale.ROOT)
                                    offlineFile.quality = quality.contentQuality

                                    // add subtitles to content
                                    val subtitles = vd.subtitles ?: localization.subtitles

                                    // Get DRM context
                                    val asset = file.mdrm_asset_id ?: file.drm_asset_id

                                    // prepare path
                                    val path = file.url
                                    val format = file.content_format
                                    val isDash = MediaFormat.isDashWidevine(format)
                                    val isDrm = MediaFormat.isDrm(format)

                                    val contentDownloadTask = videoDescriptorTask.contentTask
                                    val ofli = contentDownloadTask.offlineFile
                                    val key = ofli.key

                                    val id = ofli.id
                                    Assert.assertNotNull("key must be not null", key)
                                    // The target name is the key plus "_dash" or "_mp4". For key
                                    // "abc", DASH content gets fileName and manifest folder
                                    // "abc_dash", and MP4 content gets "abc_mp4" as both its file
                                    // name and its manifest path.
                                    val folder = key + "_dash"
                                    val extension = if (isDash) "_dash" else "_mp4"
                                    val fileName = key + extension
                                    val filePath = processHandler.generatePath(fileName)

                                    val onSdCard = offlineFile.isOnSdCard
                                    contentDownloadTask.isOnSdCard = onSdCard
                                    file.cachePath = filePath
                                    val sizeInBytes = file.size
                                    // lightFileSize uses size when it is positive and
                                    // size_in_bytes otherwise, so a size of 0 falls back to the
                                    // second field.
                                    offlineFile.lightFileSize = if (sizeInBytes > 0) sizeInBytes else file.size_in_bytes

                                    // если контент drm заливаем сначала лицензию, иначе сразу видео
                                    if (isDrm) {
                                        // DRM content gets a LicenseDownloadTask attached before
                                        // the file tasks are built. This runs only after checking
                                        // that the asset is present and the content id is
                                        // positive.
                                        Assert.assertNotNull("drm asset must not be null $id", asset)
                                        Assert.assertTrue(id > 0)

                                        val licenseManifestPath = processHandler.generatePath(folder)
                                        // The license, subtitle, preview and watermark names all
                                        // follow the pattern key + url.hashCode() + suffix. A hash
                                        // of -42 for key "abc" gives "abc-42_license".
                                        val licensePathName = key + path.hashCode() + "_license"
                                        val licenseTask = LicenseDownloadTask(contentDownloadTask, path, licenseManifestPath, licensePathName, id)
                                        contentDownloadTask.licenseTask = licenseTask
                                    }
                                    val manifestPath = if (isDash) folder else fileName
                                    // The main media file task is added to childrenFileTasks
                                    // first, ahead of subtitles, previews and the watermark.
                                    val fileDownloadTask = FileDownloadTask(contentDownloadTask, manifestPath, path, filePath, onSdCard, isDash, true)
                                    val fileDownloadTasks = contentDownloadTask.childrenFileTasks
                                    fileDownloadTasks.add(fileDownloadTask)

                                    // Each subtitle gets its localPath and is marked available
                                    // when its task is created, before its file is downloaded.
                                    if (subtitles != null) {
                                        for (subtitle in subtitles) {
                                            val subsPath = subtitle.url
                                            val subsPathName = key + subsPath.hashCode() + "_subtitles"
                                            val subsLocation = processHandler.generatePath(subsPathName)
                                            subtitle.localPath = subsLocation
                                            subtitle.available = true
                                            val subDownloadTask = SubtitlesDownloadTask(contentDownloadTask, subsPathName, onSdCard, subtitle)
                                            fileDownloadTasks.add(subDownloadTask)
                                        }
                                    }
                                    previews?.forEach { p ->
                                        val previewsPathName = key + p.url.hashCode() + "_preview"
                                        p.localPath = processHandler.generatePath(previewsPathName)
                                        val previewDownloadTask = PreviewsDownloadTask(contentDownloadTask, previewsPathName, onSdCard, p)
                                        fileDownloadTasks.add(previewDownloadTask)
                                    }
                                    if (wm != null) {
                                        wm.files?.firstOrNull()?.let { file ->
                                            val watermarkPathName = key + file.url.hashCode() + "_watermark"
                                            file.cachePath = processHandler.generatePath(watermarkPathName)
                                            val previewDownloadTask = WatermarkDownloadTask(contentDownloadTask, watermarkPathName, onSdCard, file)
                                            fileDownloadTasks.add(previewDownloadTask)
                                        }
                                    }

                                    // Progress is recomputed after the child tasks are added, so
                                    // it reflects the new totals.
                                    val progress = contentDownloadTask.onProgress()
                                    if (processHandler.downloadsQueue.isActive(videoDescriptorTask.contentTask)) {
                                        processHandler.contentDownloader!!.onProgressCurrent(videoDescriptorTask.contentTask, progress)
                                    }
                                    // The descriptor stage is marked done before download(task) is
                                    // called, so the next pass skips to the license or file stage.
                                    videoDescriptorTask.onCompleted()
                                    // продолжаем закачку сколько можно
                                    processHandler.download(task)
                                }
                            }
                        }
                    } else {
                        // закачиваем дрм
                        if (!task.licenseTask.isDownloaded) {
                            // License stage. It first checks that the app version and content id
                            // are positive and that the session and the selected localization
                            // file's licence_server_url are non-empty.
                            val licenseTask = task.licenseTask
                            val contentDownloadTask = licenseTask.contentTask
                            Assert.assertTrue("Wrong app version! " + processHandler.appVersion, processHandler.appVersion > 0)
                            val id = licenseTask.id
                            val ofli = contentDownloadTask.offlineFile
                            val localizationFile = ofli.selectedLocalizationFile
                            val url = localizationFile?.licence_server_url
                            Assert.assertTrue("Wrong content id! $id", id > 0)
                            Assert.assertFalse("Wrong session! " + processHandler.session, StringUtils.isEmpty(processHandler.session))
                            Assert.assertFalse("Wrong license url $url $contentDownloadTask", StringUtils.isEmpty(url))

                            processHandler.contentDownloader!!.onPendingCurrent(contentDownloadTask, false)
                            val previousProgress = contentDownloadTask.onProgress()
                            if (processHandler.downloadsQueue.isActive(contentDownloadTask)) {
                                processHandler.contentDownloader!!.onProgressCurrent(contentDownloadTask, previousProgress)
                            }
                            val manifestPath = licenseTask.manifestPath
                            L.l5("updateLicenseForTask task", licenseTask.key, manifestPath, id, url)
                            // The license is fetched for the manifest path and the URL stored on
                            // the license task. Any result other than NONE is passed to
                            // onCurrentTaskFailed as the error type.
                            val updateResult = processHandler.drmLicenseRetriever!!.updateLicenseForTask(
                                    id, processHandler.appVersion, processHandler.session,
                                    url, 0, processHandler.videoCacheProvider, manifestPath, licenseTask.url
                            )
                            val shouldDownload: Boolean
                            // On NONE (no error) the license stage completes and the download continues.
                            // Any other result fails the task with that error type.
                            if (updateResult == DownloadErrorType.NONE) {
                                val progress = contentDownloadTask.onProgress()
                                if (processHandler.downloadsQueue.isActive(contentDownloadTask)) {
                                    processHandler.contentDownloader!!.onProgressCurrent(contentDownloadTask, progress)
                                }
                                licenseTask.onCompleted()
                                shouldDownload = true
                            } else {
                                processHandler.onCurrentTaskFailed(contentDownloadTask, updateResult)
                                shouldDownload = false
                            }
                            if (shouldDownload) {
                                processHandler.download(task)
                            }
                        } else {
                            // Last stage. Every child task not yet downloaded is cast to
                            // FileDownloadTask and started in ExoDownloadManager, so a rerun
                            // restarts only the unfinished ones. This stage does not call
                            // processHandler.download itself.
                            val fileTasks: List<DownloadTask> = task.childrenFileTasks
                            val filteredFileTasks = fileTasks.filter { !(it as FileDownloadTask).isDownloaded }
                            for (f in filteredFileTasks) {
                                f as FileDownloadTask
                                processHandler.exoDownloadManager.start(
                                        ExoDownloadManager.PendingTask(f.key, f.url, f.path, f.isDash, f))
                            }
                        }
                    }
                }
            }
        }
    }
}
