package ru.valvonex.tools.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.concurrent.Callable;

import kotlin.Result;

import ru.valvonex.tools.secure.core.KeyGenerator;
import ru.valvonex.tools.secure.core.KeyStoreKeyGenerator;
import ru.valvonex.tools.secure.core.NativeKeyGenerator;
import ru.valvonex.tools.secure.core.ObscuredPreferencesBuilder;
import ru.valvonex.tools.secure.core.ObscuredSharedPreferences;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

/**
 * Chooses the SharedPreferences store and records each outcome as flags in "drmkeys", so later
 * calls skip paths that failed.
 */
public final class CryptTools {

    @SuppressWarnings("unused")
    public static byte[] readPrefBytes(SharedPreferences prefs, String key) {
        // ISO_8859_1 maps each byte 0–255 to one char and back, so the bytes survive the round
        // trip with writePrefBytes. A missing key yields an empty array, not null.
        byte[] result = null;
        try {
            final String val = prefs.getString(key, "");
            result = val == null ? null : val.getBytes(Charset.forName("ISO_8859_1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressWarnings("unused")
    public static void writePrefBytes(SharedPreferences prefs, String key, byte[] value) {
        try {
            final SharedPreferences.Editor editor = prefs.edit();
            // A null value removes the key.
            String val = value == null ? null : new String(value, Charset.forName("ISO_8859_1"));
            editor.putString(key, val).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SharedPreferences getSharedPreferences(final Context context) {
        // The lock stops callers in one process from interleaving flag reads and writes. apply()
        // updates memory at once, so the next call already sees the new flags.
        synchronized (CryptTools.class) {
            final SharedPreferences defaultPrefs = context.getSharedPreferences("drmkeys", 0);

            // нужно проверить "обработку" SP с помощью нового генератора ключей или нет, если нет повторяем проверку (только 1 раз)
            // если проверка зафейлилась то с помощью нового генератора ключей мы точно не можем сохранить данные, используем нативную обёртку или вернём БД по умолчанию
            final boolean checkGeneratorSuccessful = defaultPrefs.getBoolean("can_obtain_encrypted_checked", true);

            // The flag defaults to true, so the first call takes the native path below. It is
            // cleared before trying, which means that path runs only once while the flag stays
            // stored.
            if (checkGeneratorSuccessful) {
                // сбрасываем флаг
                defaultPrefs.edit().putBoolean("can_obtain_encrypted_checked", false).apply();
            } else {
                // используем БД по умолчанию, т.к. зашифровать SP не удалось
                if (defaultPrefs.getBoolean("can_use_default", false)) return defaultPrefs;

                // если можно использовать новый генератор ключей
                if (defaultPrefs.getBoolean("can_obtain_encrypted", false)) {
                    // смотрим сможем ли мы создать ключи и зашифровать SP
                    final Object e = ThreadUtils.tryRunWithDeadlineEx_IoAF18A(
                            () -> CryptTools.getCryptoPrefsSync(
                                    context,
                                    () -> KeyStoreKeyGenerator.get(
                                            context,
                                            context.getPackageName()
                                    )
                            )
                    );
                    // A Result.Failure from the deadline call is handled the same as a null store.
                    final SharedPreferences prefs = (SharedPreferences) (e instanceof Result.Failure ? null : e);
                    // не смогли обработать БД, обрабатываем нативной обёрткой
                    if (prefs == null) {
                        // ставим флаг, тк не смогли сгенерировать ключи
                        defaultPrefs.edit()
                                .putBoolean("can_obtain_encrypted", false)
                                .putBoolean("can_use_native_lib", true)
                                .apply();
                        // Clearing can_obtain_encrypted keeps later calls from trying the keystore
                        // path again.
                        return tryGetNativeCryptoPrefs(context, defaultPrefs);
                    } else {
                        return prefs;
                    }
                } else {
                    // если нативная обёртка уже срабатывала - используем её
                    if (defaultPrefs.getBoolean("can_use_native_lib", false)) {
                        return tryGetNativeCryptoPrefs(context, defaultPrefs);
                    } else {
                        // используем БД по умолчанию, т.к. зашифровать SP не удалось
                        return defaultPrefs;
                    }
                }
            }

            // пробуем использовать нашу нативную обёртку
            final SharedPreferences prefs = CryptTools.getCryptoPrefsSync(
                    context,
                    () -> NativeKeyGenerator.get(
                            context,
                            context.getPackageName() + "_native"
                    )
            );

            // если не удалось обработать БД
            if (prefs == null) {
                // ставим флаг, что нужно использовать БД по умолчанию
                defaultPrefs.edit()
                        .putBoolean("can_use_default", true)
                        .apply();
                // With can_use_default set, every later call returns defaultPrefs straight away.
                return defaultPrefs;
            }

            // если всё же удалось обработать БД, ставим флаг что используется нативная обёртка
            defaultPrefs.edit()
                    .putBoolean("can_obtain_encrypted", false)
                    .putBoolean("can_use_native_lib", true)
                    .apply();
            return prefs;
        }
    }

    /**
     * On failure this sets can_use_default, so later calls stop retrying and return the plain
     * preferences.
     */
    public static SharedPreferences tryGetNativeCryptoPrefs(final Context context, final SharedPreferences defaultPrefs) {
        // пробуем использовать нашу нативную обёртку
        final SharedPreferences prefs = CryptTools.getCryptoPrefsSync(
                context,
                () -> NativeKeyGenerator.get(
                        context,
                        context.getPackageName() + "_native"
                )
        );

        // если не удалось обработать БД
        if (prefs == null) {
            // ставим флаг, что нужно использовать старый БД, потому что даже нативная обёртка не выполнилась
            defaultPrefs.edit()
                    .putBoolean("can_use_default", true)
                    .apply();
            return defaultPrefs;
        }

        return prefs;
    }

    /**
     * Catches every Throwable, including Errors from key unwrapping, and returns null; callers
     * treat null as failure. Whatever the generator, the store is always the "shared_pref" file,
     * and only the secret differs.
     */
    public static SharedPreferences getCryptoPrefsSync(final Context context, final Callable<KeyGenerator> callableKeyGenerator) {
        try {
            final KeyGenerator keys = callableKeyGenerator.call();
            final ObscuredPreferencesBuilder builder = new ObscuredPreferencesBuilder();
            builder.mContext = context;
            builder.mSecret = keys.loadOrGenerateKeys();

            final SharedPreferences plainTextPref = builder.mContext
                    .getSharedPreferences(
                            "shared_pref",
                            Context.MODE_PRIVATE
                    );

            final ObscuredSharedPreferences obscuredPrefs = new ObscuredSharedPreferences(
                    builder.mContext,
                    plainTextPref,
                    true
            );

            // секрет задаётся общим для всех экземпляров
            if (!TextUtils.isEmpty(builder.mSecret)) {
                // An empty secret leaves the previously set static secret in place.
                ObscuredSharedPreferences.sNewSecret = builder.mSecret.toCharArray();
            } else {
                Log.d("SharedPrefsBuilder", "secret is empty");
            }
            return obscuredPrefs;
        } catch (Throwable e) {
            e.printStackTrace();
            Assert.nonFatal(new Error("failed to get native prefs", e));
            return null;
        }
    }
}
