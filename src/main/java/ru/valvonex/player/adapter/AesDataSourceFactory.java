/*
 * Supplies data sources that read local files through AES decryption with the key given at
 * construction. Each createDataSource call returns a new AesCipherDataSource over a new
 * FileDataSource. The adapter uses it as the cache-read factory for downloaded video (id 0) and
 * downloaded subtitles (id 1).
 */
package ru.valvonex.player.adapter;

import androidx.media3.datasource.AesCipherDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDataSource;

public final class AesDataSourceFactory implements DataSource.Factory {
    private final byte[] secretKey;
    private final int classId;

    public AesDataSourceFactory(byte[] secretKey, int classId) {
        this.classId = classId;
        this.secretKey = secretKey;
    }

    @Override
    public DataSource createDataSource() {
        byte[] bs = this.secretKey;
        switch (classId) {
            case 0:
                return new AesCipherDataSource(bs, new FileDataSource());
            default:
                return new AesCipherDataSource(bs, new FileDataSource());
        }
    }
}
