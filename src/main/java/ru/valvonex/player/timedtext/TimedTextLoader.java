/*
 * Reads a subtitle and parses it into TimedText, with the key and IV taken from encrypted
 * preferences. When the media cache holds any keys, the subtitle URL is read through the cache
 * with AES decryption. Otherwise the local encrypted file is decrypted from its start. Any
 * exception gives null, and the stream is closed in every case.
 */
package ru.valvonex.player.timedtext;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.media3.datasource.AesCipherDataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import ru.valvonex.models.content.Subtitle;
import ru.valvonex.player.adapter.EncryptedFileDataSource;
import ru.valvonex.tools.secure.CryptTools;
import ru.valvonex.utils.CollectionUtils;

public class TimedTextLoader
{
    public static TimedText loadFromFile(Context context, Subtitle subtitle, SrtParser parser, SimpleCache exoCache) {
        InputStream in = null;
        try {
            SharedPreferences sp = CryptTools.getSharedPreferences(context);
            byte[] key = CryptTools.readPrefBytes(sp, "CRYPTO_SECRET_KEY");
            byte[] iv = CryptTools.readPrefBytes(sp, "CRYPTO_IV");
            // This branch does not use the IV, and because the cache write sink is null, nothing
            // is written into the cache.
            if (exoCache != null && CollectionUtils.notEmpty(exoCache.getKeys())) {
                CacheDataSource cacheDataSource = new CacheDataSource(exoCache, new FileDataSource(), new AesCipherDataSource(key, new FileDataSource()), null, 0, null);
                // A length of -1 means the length is unset, so the stream is read from offset 0 to
                // the end.
                DataSpec dataSpec = new DataSpec(Uri.parse(subtitle.url), 0L, -1L);
                in = new DataSourceInputStream(cacheDataSource, dataSpec);
            } else {
                EncryptedFileDataSource dataSource = new EncryptedFileDataSource(key, iv, null);
                // The whole encrypted file, decrypted from its start.
                in = dataSource.getInputStreamForFile(new File(subtitle.localPath).getPath());
            }
            // The parser consumes the open stream; the finally block closes it after parse returns
            // or throws.
            return parser.parse(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
