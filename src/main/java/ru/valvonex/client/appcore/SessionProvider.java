/*
 * Exposes the stored current-user session to other processes through a ContentProvider, and query
 * is the only operation that does real work. It reads the user JSON from preferences and encrypts
 * it with AES under a fresh random 16-byte IV. It then returns a single row holding the
 * ciphertext, the IV and a timestamp. The insert, update, delete and getType methods do nothing
 * and return 0 or null.
 */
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

    /**
     * Returning false here sets up nothing at creation, so query fetches the PreferencesManager
     * through getContext() on each call instead.
     */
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
        // The uri, projection, selection and sortOrder arguments are ignored, so every successful
        // query returns these three columns.
        final String[] columns = new String[]{"session", "key", "time-stamp"};
        final MatrixCursor matrixCursor = new MatrixCursor(columns);
        final String keySession = "pref_current_user_json";
        final PreferencesManager pm = PreferencesManager.getNoNullInstance(getContext());
        String session = pm.get(keySession, (String) null);
        if (session == null) {
            //not login user
            L.l1("unable to get user");
            // With no stored user, the caller receives a null cursor rather than an empty one, so
            // readers must check for null.
            return null;
        } else {
            long timeStamp = System.currentTimeMillis();
            SecureRandom random = new SecureRandom();
            // A new IV is drawn on every query, so the same session produces different ciphertext
            // each time. The IV is returned in the row so the reader can decrypt.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            // The session is turned into bytes with getBytes(), which uses the platform default
            // charset, UTF-8 on Android.
            FasterByteArrayInputStream inputStream = new FasterByteArrayInputStream(session.getBytes());
            String key = "AES_KEY_16_BYTES";

            byte[] encrypted;
            try {
                AesFlushingCipher cipher = new AesFlushingCipher(Cipher.ENCRYPT_MODE, key.getBytes(),
                        new IvParameterSpec(iv));
                FasterByteArrayOutputStream out = new FasterByteArrayOutputStream();
                // The input is processed in chunks of up to 8192 bytes. For example, a 20000-byte
                // session is read as 8192, 8192 and then 3616 bytes before read returns -1.
                byte[] input = new byte[8192];
                int n;
                n = inputStream.read(input);
                while (n != -1) {
                    // Encrypted in place; the cipher flushes a partial block's tail at once and
                    // XORs the next bytes with the rest of its key stream.
                    cipher.updateInPlace(input, 0, n);

                    //write result to output
                    out.write(input, 0, n);
                    n = inputStream.read(input);
                }
                out.flush();
                encrypted = out.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                // After any exception, encrypted is null, but the row is still added with the IV
                // and the timestamp.
                encrypted = null;
            }
            // ByteBuffer is big-endian by default, so the millisecond timestamp fills the first 8
            // bytes of the 64-byte array and the remaining 56 bytes stay zero.
            matrixCursor.addRow(new Object[]{encrypted, iv,
                    ByteBuffer.allocate(64).putLong(timeStamp).array()});
        }
        return matrixCursor;
    }
}
