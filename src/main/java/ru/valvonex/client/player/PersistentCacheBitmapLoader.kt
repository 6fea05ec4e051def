/*
 * Decodes an encrypted preview sprite from disk into a Bitmap on the calling thread. loadFromFile
 * first borrows a persistent media cache for the path. If that cache holds entries, it reads
 * through an AES-decrypting cache source; otherwise it decrypts the file directly with a streaming
 * cipher. The cache is released afterwards. The key and IV come from the app's crypto shared
 * preferences. load wraps this, stores any result in ImageFetcher and reports to the callback.
 */
package ru.valvonex.client.player

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.datasource.AesCipherDataSource
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import ru.valvonex.models.files.PreviewFile
import ru.valvonex.player.adapter.EncryptedFileDataSource
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.StreamingCipherInputStream
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.tools.secure.CryptTools
import ru.valvonex.utils.CollectionUtils

@StabilityInferred(parameters = 0)
class PersistentCacheBitmapLoader(@JvmField val mCacheProvider: VideoCacheProvider) {

    /**
     * Decodes a downloaded preview sprite on the calling thread. A decoded bitmap is kept in the
     * app's image cache under its local path; the callback, if any, gets it either way (null when
     * the file could not be read).
     */
    fun load(previewFile: PreviewFile, callback: JustLoadCallback?) {
        val bitmap = loadFromFile(EventBus.sInstance.mContext, previewFile.localPath, previewFile.url, mCacheProvider)
        if (bitmap != null) {
            ImageFetcher.getInstance().putToCache(previewFile.localPath, bitmap)
        }
        callback?.onImageLoadingEnded(bitmap, previewFile.localPath, false)
    }

    companion object {

        //decode synchronously
        fun loadFromFile(
            context: Context,
            filePath: String?,
            previousUrl: String?,
            provider: VideoCacheProvider,
        ): Bitmap? {
            // The same string is passed to releasePersistentCache below, pairing the two calls.
            // The random suffix makes the key differ between calls, even for the same path.
            val cacheKey = "preview file load $filePath " + Math.random()
            val cache: SimpleCache? = if (filePath != null)
                provider.getPersistentCache(filePath, cacheKey) else null
            var bitmap: Bitmap? = null
            var inStream: InputStream? = null
            try {
                val sp: SharedPreferences = CryptTools.getSharedPreferences(context)
                val secretKeyBytes: ByteArray? =
                    CryptTools.readPrefBytes(sp, "CRYPTO_SECRET_KEY")
                val ivBytes: ByteArray? = CryptTools.readPrefBytes(sp, "CRYPTO_IV")
                // A null path or an empty cache takes the direct-file branch. There File(filePath)
                // throws on null, the catch swallows it, and null is returned.
                if (cache != null && CollectionUtils.notEmpty(cache.keys)) {
                    val fileDataSourceFactory = FileDataSource.Factory()
                    // Arguments are upstream, cache-read source, write sink and flags. Cached data
                    // is decrypted by AesCipherDataSource, and the null write sink means nothing
                    // is written back.
                    val cacheDataSource: CacheDataSource = CacheDataSource(
                        cache, FileDataSource(),
                        AesCipherDataSource(secretKeyBytes!!, FileDataSource()), null, 0, null
                    )

                    // Position 0 with length -1 (unset) reads the whole entry. The URL serves as
                    // the URI that the cache looks the data up by.
                    inStream = DataSourceInputStream(
                        cacheDataSource,
                        DataSpec(Uri.parse(previousUrl), 0L, -1L)
                    )
                } else {
                    val dataSource =
                        EncryptedFileDataSource(secretKeyBytes, ivBytes, null)
                    val file = File(filePath)
                    val fis = FileInputStream(file)
                    val keySpec = dataSource.mKeySpec
                    val ivSpec = dataSource.mIvSpec
                    // The full file length is given as the cipher stream's data length.
                    val dataLengthWithoutHeader = file.length()
                    inStream = StreamingCipherInputStream(
                        fis,
                        dataSource.mCipher,
                        keySpec,
                        ivSpec,
                        dataLengthWithoutHeader
                    )
                }
                // Returns null for undecodable data; any exception leaves bitmap null.
                bitmap = BitmapFactory.decodeStream(inStream)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // A failed close is ignored, so the cache below is still released.
                try {
                    inStream?.close()
                } catch (e: IOException) {

                }
            }
            if (filePath != null) {
                provider.releasePersistentCache(filePath, cacheKey)
            }
            return bitmap
        }
    }
}
