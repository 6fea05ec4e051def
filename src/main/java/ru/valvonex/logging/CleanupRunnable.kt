/*
 * Runs one of several independent jobs chosen by kind. The jobs are: dropping the memory caches
 * and deleting files in the mapi and imgcache cache directories, freeing memory, clearing flow
 * images, writing one fixed error log line, posting a quit signal to the service desk, and
 * reflectively clearing the fields of the objects queued in ValvoroTvImpl.OBJS_TO_CLEANUP. Kinds 2
 * and 11 do nothing. The kind is fixed at construction, so an instance repeats the same job each
 * time it runs.
 */
package ru.valvonex.logging

import com.zenviren.pyrusservicedesk.ZenvirenServiceDesk
import com.zenviren.pyrusservicedesk.log.PLog
import java.util.concurrent.TimeUnit
import ru.valvonex.client.app.IviApplication
import ru.valvonex.storage.PersistCache
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.vitrinatv.ValvoroTvImpl

/**
 * One Runnable for unrelated tasks of other classes, selected by kind. (Kind 0, L's logger
 * thread, is LoggerThreadLoop.)
 */
class CleanupRunnable(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                // nothing to do
            }
            4 -> {
                PLog.d(ZenvirenServiceDesk.TAG, "stop")
                ZenvirenServiceDesk.get().sharedViewModel.quitServiceDesk.postValue(true)
            }
            6 -> {
                PersistCache.getInstance().clearMemCache()
                val cacheDirFile = PersistCache.getCacheDirFile("mapi")
                if (cacheDirFile.isDirectory) {
                    // listFiles gives null on an I/O error, and then nothing is deleted. Only the
                    // direct entries are removed, and File.delete returns false without throwing
                    // for a subdirectory that still holds files.
                    val files = cacheDirFile.listFiles()
                    if (files != null) {
                        for (file in files) {
                            file.delete()
                        }
                    }
                }
            }
            7 -> {
                ImageCache.getInstance().clearMemCache()
                // Same steps as kind 6, but for the image cache: ImageCache's memory is cleared,
                // and the files in the imgcache directory under PersistCache are deleted.
                val cacheDirFile = PersistCache.getCacheDirFile("imgcache")
                if (cacheDirFile.isDirectory) {
                    val files = cacheDirFile.listFiles()
                    if (files != null) {
                        for (file in files) {
                            file.delete()
                        }
                    }
                }
            }
            8 -> IviApplication.freeMemory()
            9 -> ImageCache.getInstance().clearFlowImages()
            10 -> android.util.Log.e(
                "UNKNOWN_CLASS",
                L.composeLogMessage("Error occurred while playing adv, play next add or finish block").toString()
            )
            11 -> {
                // nothing to do
            }
            12 -> {
                // Unlike kind 6, this leaves the memory cache alone and empties the directory
                // through PersistCache.clearDir instead of deleting the entries one by one.
                val cacheDirFile = PersistCache.getCacheDirFile("mapi")
                if (cacheDirFile.isDirectory) {
                    PersistCache.clearDir(cacheDirFile)
                }
            }
            else -> {
                // Every queued object has its fields cleared by reflection, and then the queue
                // itself is emptied, so a second run finds nothing to clear.
                val objects = ValvoroTvImpl.OBJS_TO_CLEANUP
                for (target in objects) {
                    ReflectUtils.clearAllFields(
                        target
                    )
                }
                objects.clear()
            }
        }
    }
}
