package ru.valvonex.client.appcore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

import ru.valvonex.logging.L;
import ru.valvonex.tools.AesFlushingCipher;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.FasterByteArrayInputStream;
import ru.valvonex.utils.FasterByteArrayOutputStream;

public class SessionProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final int update(final Uri uri, final ContentValues values, final String selection,
                      final String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(final Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public final Cursor query(final Uri uri, final String[] projection, final String selection,
                        final String[] selectionArgs, final String sortOrder) {
        final String[] columns = new String[]{"session", "key", "time-stamp"};
        final MatrixCursor matrixCursor = new MatrixCursor(columns);
        final String keySession = "pref_current_user_json";
        final PreferencesManager pm = PreferencesManager.getNoNullInstance(getContext());
        String session = pm.get(keySession, (String) null);
        if (session == null) {
            //not login user
            L.l1("unable to get user");
            return null;
        } else {
            long timeStamp = System.currentTimeMillis();
            SecureRandom random = new SecureRandom();
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            FasterByteArrayInputStream inputStream = new FasterByteArrayInputStream(session.getBytes());
            String key = "AES_KEY_16_BYTES";

            byte[] encrypted;
            try {
                AesFlushingCipher cipher = new AesFlushingCipher(Cipher.ENCRYPT_MODE, key.getBytes(),
                        new IvParameterSpec(iv));
                FasterByteArrayOutputStream out = new FasterByteArrayOutputStream();
                byte[] input = new byte[8192];
                int n;
                n = inputStream.read(input);
                while (n != -1) {
                    int inputOffset = 0;
                    int outputOffset = 0;
                    int remaining = n;
                    do {
                        if (cipher.mPendingXorBytes <= 0) {
                            int doneBytes;
                            try {
                                doneBytes = cipher.mCipher.update(input, inputOffset, remaining, input, outputOffset);
                            } catch (ShortBufferException e) {
                                throw new RuntimeException(e);
                            }
                            // требуется зашифровать "хвост" в отдельный промежуточный буфер
                            if (remaining != doneBytes) {
                                flushFromTempBuffer(cipher, input, outputOffset + doneBytes, remaining - doneBytes);
                            }
                            break;
                        }
                        // xor with the bytes left over from the previously flushed block
                        input[outputOffset++] = (byte) (input[inputOffset++] ^
                                cipher.mFlushedBlock[cipher.mBlockSize - cipher.mPendingXorBytes]);
                        cipher.mPendingXorBytes--;
                    } while (--remaining != 0);

                    //write result to output
                    out.write(input, 0, n);
                    n = inputStream.read(input);
                }
                out.flush();
                encrypted = out.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                encrypted = null;
            }
            matrixCursor.addRow(new Object[]{encrypted, iv,
                    ByteBuffer.allocate(64).putLong(timeStamp).array()});
        }
        return matrixCursor;
    }

    private void flushFromTempBuffer(AesFlushingCipher cipher, byte[] buffer, int offset, int length) {
        int pendingXorBytes = cipher.mBlockSize - length;
        cipher.mPendingXorBytes = pendingXorBytes;
        byte[] zerosBlock = cipher.mZerosBlock;
        byte[] flushedBlock = cipher.mFlushedBlock;
        try {
            cipher.mCipher.update(zerosBlock, 0, pendingXorBytes,
                    flushedBlock, 0);
        } catch (ShortBufferException e) {
            throw new RuntimeException(e);
        }
        for (int i = 0; i < length; i++) {
            buffer[offset++] = flushedBlock[i];
        }
    }
}
