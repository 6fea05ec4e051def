/*
 * Uses one byte array both as the content returned by resolve() and as the AES key for decrypting
 * data sources that read from local files.
 */
package valvovia.ru.ivi.exodownloader

import androidx.media3.datasource.AesCipherDataSource
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.FileDataSource

class ExoTaskAesDataSourceFact(
    val bytes: ByteArray
) : ByteArrayDataSource.UriResolver, DataSource.Factory {

    override fun resolve(): ByteArray {
        return bytes
    }

    override fun createDataSource(): DataSource {
        // Each call builds a new decrypting source over a new FileDataSource, and all of them use
        // the same key array.
        return AesCipherDataSource(bytes, FileDataSource())
    }

}
