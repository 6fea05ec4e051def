/*
 * Runs a download speed test for one node: the node's URLs are fetched one after another, smallest
 * size first, each into a temporary cache file. Every attempt is stored as a SpeedtestResult in a
 * list that the singleton keeps until clearSpeedtestResults empties it. downloadFilesForNode
 * builds a cold flow that calls downloadFile on the IO dispatcher for each URL and emits the
 * latest speed paired with a size. downloadFile streams the body, enforces the node's time limits
 * and returns a FileResults whose flags decide whether later URLs are still fetched and which
 * result counts for the node.
 */
package ru.valvonex.client.appcore.entity

import android.content.Context

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import ru.valvonex.logging.L
import ru.valvonex.models.SpeedtestResult
import ru.valvonex.models.kotlinmodels.speedtest.NodeConfig

@Singleton
class SpeedtestControllerImpl @Inject constructor(private val context : Context) : SpeedtestController {

    /**
     * Kept as a builder; downloadFile sets per-call timeouts on it and builds a new client for
     * each download.
     */
    private val client = OkHttpClient.Builder()
    /**
     * Grows across nodes and calls until clearSpeedtestResults is called.
     */
    override val speedtestResults = arrayListOf<SpeedtestResult>()
    override fun clearSpeedtestResults() {
        speedtestResults.clear()
    }

    override fun downloadFilesForNode(
        config: NodeConfig,
        uMId: String
    ): Flow<Pair<Int?, Int?>> {
        // Both variables are shared by the inner flows. flatMapConcat only starts the next URL
        // after the previous inner flow completes, so each when-branch sees the values the
        // previous download left.
        var shouldFinishDownloads = false
        var currentSpeed: Int? = null
        // sortedBy puts entries with a null size first; they only emit currentSpeed paired with 0.
        config.url_array?.sortedBy { it.size }?.asFlow()?.flatMapConcat {
            val urlPath = it.url
            val fileSize = it.size
            when {
                urlPath == null -> flowOf(currentSpeed to 0)
                fileSize == null -> flowOf(currentSpeed to 0)
                // Once a download has run past enough_time, the remaining URLs are not fetched.
                // They still emit the last speed paired with their configured size.
                shouldFinishDownloads -> flowOf(currentSpeed to fileSize)
                else -> {
                    flow {
                        // После успешной загрузки для расчёта все результаты загрузки этой ноды с for_calculate помечаются как usedForCalculate => false,
                        // а последний из них — как usedForCalculate => true
                        fun setFileForCalculate(usedForCalculate: Boolean) {
                            // With false this does nothing; it is only called with true.
                            if (usedForCalculate) {
                                speedtestResults.forEach { result ->
                                    if (result.forCalculate == true && result.nodeTitle == config.title) {
                                        result.usedForCalculate = false
                                    }
                                }
                                val smallestFile =
                                    speedtestResults.lastOrNull { result -> result.forCalculate == true && result.nodeTitle == config.title }
                                smallestFile?.usedForCalculate = true
                            }
                        }
                        val isForCalculate = it.for_calculate == true
                        // Missing limits become Int.MAX_VALUE, which in practice means no limit.
                        val enoughTime = config.enough_time ?: Int.MAX_VALUE
                        val maxFileTime = config.max_time ?: Int.MAX_VALUE
                        val downloadResult = withContext(Dispatchers.IO) {
                            downloadFile(
                                url = urlPath,
                                maxTime = maxFileTime,
                                fileSize = fileSize,
                                enoughTime = enoughTime,
                                forCalculate = isForCalculate
                            )
                        }
                        val nodeTitle = config.title ?: ""
                        val speedtestResult = SpeedtestResult().apply {
                            this.uMId = uMId
                            configId = it.url_id
                            url = it.url
                            ipVersion = it.ip_version
                            size = it.size
                            forCalculate = it.for_calculate
                            this.nodeTitle = nodeTitle
                            dfsHostId = downloadResult.dfsHostId
                            httpStatus = downloadResult.httpStatus
                            avgBandwidth = downloadResult.downloadSpeed
                            downloadTime = downloadResult.downloadTime
                            downloadSize = downloadResult.downloadSize
                            downloadStatus = downloadResult.downloadStatus
                            usedForCalculate = downloadResult.usedForCalculate
                        }
                        // The result is added before setFileForCalculate runs, so lastOrNull finds
                        // this new entry and it ends up the only one marked for the node.
                        speedtestResults.add(speedtestResult)

                        // downloadFile sets usedForCalculate to true only on success for a
                        // for_calculate file.
                        if (downloadResult.downloadStatus == "success" && downloadResult.usedForCalculate == true) {
                            setFileForCalculate(true)
                        }
                        // A successful file without for_calculate returns a null speed, so the
                        // previous speed is kept and emitted again.
                        downloadResult.speed?.let { currentSpeed = it }
                        emit((downloadResult.speed ?: currentSpeed) to downloadResult.size)
                        // This is set after the emit, so the flag only affects the next URL.
                        shouldFinishDownloads = downloadResult.shouldFinishDownloads
                    }
                }
            }
        }?.let {
            return it
        }
        return flowOf(currentSpeed to 0)
    }

    /**
     * Returns a success result only when the whole body was read within maxTime seconds. Every
     * other outcome goes through createForFailure.
     */
    private suspend fun downloadFile(
        url: String,
        maxTime: Int,
        fileSize: Int,
        enoughTime: Int,
        forCalculate: Boolean
    ): FileResults {
        val request = Request.Builder().url(url).build()
        // Connect, read and write timeouts are maxTime plus two seconds; for example, maxTime 10
        // gives 12 s. toLong keeps the addition from overflowing when maxTime is Int.MAX_VALUE.
        val call = client.connectTimeout(maxTime.toLong() + 2, TimeUnit.SECONDS)
            .readTimeout(maxTime.toLong() + 2, TimeUnit.SECONDS)
            .writeTimeout(maxTime.toLong() + 2, TimeUnit.SECONDS)
            .build()
            .newCall(request)

        val executedResponse = try {
            call.execute()
        } catch (e: IOException) {
            // The default shouldFinishDownloads of true makes the caller skip the node's remaining
            // URLs after a network error.
            return FileResults.createForFailure(size = fileSize)
        }
        executedResponse.use { response ->
            if (!response.isSuccessful) {
                return FileResults.createForFailure(size = fileSize)
            }
            val dfsId = response.header("X-Dfsid")
            val inputStream = response.body?.byteStream() ?: return FileResults.createForFailure(size = fileSize)
            // The same file name is reused, so each download overwrites the previous one.
            val file = File(context.cacheDir, "speedtest_temp_download_file")

            FileOutputStream(file).use { output ->
                val buffer = ByteArray(8 * 1024)
                var bytesRead: Int
                var totalBytesRead = 0
                // Timing starts after the response headers arrive, so connection time is not
                // counted in the speed.
                val start = System.currentTimeMillis()
                var lastLogTime = start
                var shouldFinishDownloads = false
                try {
                    while (true) {
                        bytesRead = inputStream.read(buffer)
                        if (bytesRead == -1) break
                        val now = System.currentTimeMillis()
                        val duration = now - start
                        // Logs progress at most once per second.
                        if (now - lastLogTime >= 1000) {
                            L.d("DownloadSpeedtestFile", "Downloading... $totalBytesRead bytes downloaded so far for URL: $url")
                            lastLogTime = now
                        }
                        // This is checked before the chunk is written. With maxTime 10, the
                        // download is abandoned at 10,000 ms with -408 and shouldFinishDownloads
                        // false, so the next URL is still tried.
                        if (duration >= maxTime.toLong() * 1000) {
                            return FileResults.createForFailure(
                                size = fileSize,
                                downloadTime = duration.toInt(),
                                downloadSize = totalBytesRead,
                                httpStatus = -408,
                                shouldFinishDownloads = false,
                                dfsHostId = dfsId
                            )
                        }
                        // Reaching enough_time does not stop this download. It only tells the
                        // caller to skip the later URLs.
                        if (duration > enoughTime.toLong() * 1000) shouldFinishDownloads = true
                        output.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead
                    }
                } catch (e: Exception) {
                    // Any read or write error returns a failure with the default
                    // shouldFinishDownloads of true.
                    return FileResults.createForFailure(size = fileSize)
                } finally {
                    inputStream.close()
                    output.close()
                    call.cancel()
                }
                val end = System.currentTimeMillis()
                val durationMs = end - start
                val durationSec = durationMs / 1000.0

                // Compares the bytes read with the configured size. The result is only passed on
                // by the two failure returns below; the success result reports 200.
                val error: Int? = when {
                    totalBytesRead < fileSize -> -405
                    totalBytesRead > fileSize -> -406
                    else -> null
                }
                // A download that finishes within the same millisecond would give a zero duration
                // and divide by zero.
                if (durationSec <= 0) {
                    return FileResults.createForFailure(
                        size = fileSize,
                        downloadTime = durationMs.toInt(),
                        downloadSize = totalBytesRead,
                        httpStatus = error,
                        shouldFinishDownloads = shouldFinishDownloads,
                        dfsHostId = dfsId
                    )
                }
                // For example, 1,000,000 bytes in 2.0 s gives 500,000 bytes/s, 4,000,000 bit/s and
                // 4,000 kbit/s.
                val bps = totalBytesRead / durationSec
                val speedBps = 8 * bps
                val speedKbps = speedBps / 1000
                // speedKbps is a Double; values beyond Int range are reported as a failure instead
                // of being converted.
                if(speedKbps>Int.MAX_VALUE) {
                    return FileResults.createForFailure(
                        size = fileSize,
                        downloadTime = durationMs.toInt(),
                        downloadSize = totalBytesRead,
                        httpStatus = error,
                        shouldFinishDownloads = shouldFinishDownloads,
                        dfsHostId = dfsId
                    )
                }
                return FileResults(
                    dfsHostId = dfsId,
                    httpStatus = 200,
                    downloadSpeed = bps.toInt(),
                    downloadTime = durationMs.toInt(),
                    downloadSize = totalBytesRead,
                    downloadStatus = "success",
                    usedForCalculate = forCalculate,
                    // If downloaded successfully we send speed in kbps
                    speed = if (forCalculate) speedKbps.toInt() else null,
                    size = totalBytesRead,
                    shouldFinishDownloads = shouldFinishDownloads
                )
            }
        }
    }

    /**
     * The defaults describe a failed download: status "failure", usedForCalculate false and
     * shouldFinishDownloads true. `size` is the value the caller emits as the second element of
     * the pair.
     */
    data class FileResults(
        val dfsHostId: String? = null,
        val httpStatus: Int? = null,
        val downloadSpeed: Int? = null,
        val downloadTime: Int? = null,
        val downloadSize: Int? = null,
        val downloadStatus: String? = "failure",
        val usedForCalculate: Boolean? = false,
        val speed: Int? = null,
        val size: Int,
        val shouldFinishDownloads: Boolean = true
    ) {
        companion object {
            /**
             * Leaves speed null, so the caller falls back to the previous speed. Only the
             * time-limit case passes shouldFinishDownloads false.
             */
            fun createForFailure(
                size: Int,
                downloadTime: Int? = null,
                downloadSize: Int? = null,
                httpStatus: Int? = null,
                shouldFinishDownloads: Boolean = true,
                dfsHostId: String? = null
            ) = FileResults(
                dfsHostId = dfsHostId,
                httpStatus = httpStatus,
                downloadTime = downloadTime,
                downloadSize = downloadSize,
                size = size,
                shouldFinishDownloads = shouldFinishDownloads,
            )

        }
    }

}
