/*
 * Decodes a preview image into a Bitmap. When the persistent cache for the file's local path holds
 * any keys, the image is read from that cache. Otherwise it is read straight from the encrypted
 * local file. The key and IV come from the crypto shared preferences, the stream is closed in
 * finally, and the cache acquired for the path is released before returning.
 */
package ru.valvonex.client.player

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.AesCipherDataSource
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import java.io.IOException
import java.io.InputStream
import ru.valvonex.models.files.PreviewFile
import ru.valvonex.player.adapter.EncryptedFileDataSource
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.tools.secure.CryptTools
import ru.valvonex.utils.CollectionUtils

class PreviewFileLoader(private val mCacheProvider: VideoCacheProvider) {
    /**
     * Returns null when decoding fails or any Exception is thrown; the exception is only printed.
     */
    fun loadFromFile(context: Context, previewFile: PreviewFile): Bitmap? {
        var result: Bitmap? = null
        var inputStream: InputStream? = null
        val info: String = "preview file load " + previewFile.localPath
        // No cache is acquired when localPath is null. A non-null path must be released with the
        // same path and info string, which happens after the try block.
        val cache: SimpleCache? = previewFile.localPath?.let { mCacheProvider.getPersistentCache(it, info) }
        try {
            // The "drmkeys" preferences. Key and IV may be null if they were never stored under these
            // names.
            val sharedPreferences: SharedPreferences = CryptTools.getSharedPreferences(context)
            val secretKey: ByteArray? = CryptTools.readPrefBytes(sharedPreferences, "CRYPTO_SECRET_KEY")
            val iv: ByteArray? = CryptTools.readPrefBytes(sharedPreferences, "CRYPTO_IV")
            // cached preview is read through the cache, otherwise the encrypted local file is read directly
            inputStream = if ((cache != null && CollectionUtils.notEmpty(cache.getKeys()))) {
                // secretKey!! throws when no key is stored, and the catch turns that into a null
                // result. The cache is read through an AES decrypting source, and with a null
                // write sink nothing new is written to the cache.
                val dataSource: CacheDataSource = CacheDataSource(cache, FileDataSource.Factory().createDataSource(), AesCipherDataSource(secretKey!!, FileDataSource()), null, 0, null)
                // Position 0 and an unset length read the whole entry (no flags).
                DataSourceInputStream(dataSource, DataSpec(Uri.parse(previewFile.url), 0, C.LENGTH_UNSET.toLong(), null))
            } else {
                // This branch passes both key and IV, and either may be null here.
                val dataSource: EncryptedFileDataSource = EncryptedFileDataSource(secretKey, iv, null)
                dataSource.getInputStreamForFile(previewFile.localPath)
            }
            // decodeStream returns null rather than throwing when the bytes are not an image.
            result = BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if ((inputStream != null)) {
                try {
                    inputStream.close()
                } catch (ignored: IOException) {
                }
            }
        }
        // Runs after any Exception has been swallowed, so a failed load still releases the cache.
        previewFile.localPath?.let { mCacheProvider.releasePersistentCache(it, info) }
        return result
    }
}
