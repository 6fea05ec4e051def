/*
 * Keeps typed preferences behind an in-memory cache for each preference source. Reads return a
 * cached value when there is one; otherwise they read storage and cache what they got. Writes
 * update the cache at once and commit to storage later on one worker thread, so commits reach
 * storage in call order and reads see a value before it is committed. The cache map holds only
 * non-null keys and values, so a null key and a null value are each stored as a private
 * placeholder. Most methods use the Base source; only the typed String put and getStringOrNull
 * take a source type.
 */
package ru.valvonex.preference

import java.math.BigInteger
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import ru.valvonex.utils.Assert

open class PreferencesManager internal constructor(internal val preferenceSourceManager: PreferenceSourceManager) {

    /**
     * Commits run one at a time, in order, on this worker thread so that the synchronous commit()
     * never blocks the caller's thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    /**
     * Runs at construction, but the cleanup is launched on the worker thread, so it is queued
     * before any commit from later calls. The flag is committed together with the removals, so
     * once it is stored as true, later checks skip the scan.
     */
    init {
        // One-time removal of ETag_/CL_/CST_ entries from the base preferences
        preferenceSourceManager[PreferenceType.Base].apply {
            val sharedPreferencesEditor = editor
            val prefs = preferences
            scope.launch {
                val key = "pref_clear_cache_keys"
                if (!get(key, false)) {
                    prefs.all.forEach {
                        if(it.key.startsWith("ETag_")
                            || it.key.startsWith("CL_")
                            || it.key.startsWith("CST_")
                        ) {
                            // Removals are only staged on the editor and take effect with the
                            // single commit below; cache entries for these keys are not touched.
                            sharedPreferencesEditor.remove(it.key)
                        }
                    }
                    sharedPreferencesEditor.putBoolean(key, true)
                    sharedPreferencesEditor.commit()
                }
            }
        }
    }

    operator fun get(key: String?, def: Boolean): Boolean {
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        val pref = preferenceSourceManager[PreferenceType.Base].preferences
        // A cached NULL_VALUE means the key holds nothing, so the default is returned without
        // reading storage. A cached value of another type throws ClassCastException, which is
        // printed; the code then reads storage and replaces the cache entry.
        if (dataMap.containsKey(if(key == null) NULL_KEY else key)) {
            try {
                val `val` = dataMap.get(if(key == null) NULL_KEY else key)!!
                return if (`val` === NULL_VALUE) {
                    def
                } else `val` as Boolean
            } catch (cce: ClassCastException) {
                cce.printStackTrace()
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }
        }

        // The default is cached when the key is missing, so the first default sticks: get("k",
        // true) on a missing key caches true, and a later get("k", false) returns true until "k"
        // is written.
        val result = pref.getBoolean(key, def)
        putToCacheDataMap(dataMap, result, key)
        return result
    }

    fun put(key: String?, value: String?) {
        put(key, value, PreferenceType.Base, null)
    }

    /**
     * The cache is updated before the commit is queued, so a read right after this call already
     * sees the value. onCommit runs on the worker thread and only when commit returns true; it is
     * not called when the write throws.
     */
    fun put(key: String?, value: String?, type: PreferenceType, onCommit: (() -> Unit)?) {
        preferenceSourceManager[type].apply {
            val dataMap = cache
            val sharedPreferencesEditor = editor
            putToCacheDataMap(dataMap, value, key)
            scope.launch {
                try {
                    sharedPreferencesEditor.putString(key, value)
                    if(sharedPreferencesEditor.commit()) {
                        onCommit?.invoke()
                    }
                } catch (throwable: Throwable) {
                    // The error is reported, and then the editor is cleared and committed; with a
                    // SharedPreferences editor this removes every stored value of the source,
                    // while the cache keeps its entries.
                    Assert.fail(throwable)
                    sharedPreferencesEditor.clear()
                    sharedPreferencesEditor.commit()
                }
            }
        }
    }

    /**
     * Same flow as the String put: cache first, then a queued commit with the same failure
     * handling.
     */
    fun put(key: String?, value: Boolean) {
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        val sharedPreferencesEditor = preferenceSourceManager[PreferenceType.Base].editor
        putToCacheDataMap(dataMap, value, key)
        scope.launch {
            try {
                sharedPreferencesEditor.putBoolean(key, value)
                sharedPreferencesEditor.commit()
            } catch (throwable: Throwable) {
                Assert.fail(throwable)
                sharedPreferencesEditor.clear()
                sharedPreferencesEditor.commit()
            }
        }
    }

    /**
     * The value comes before the key here, as in the Int and Long puts.
     */
    fun put(value: Float, key: String?) {
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        val sharedPreferencesEditor = preferenceSourceManager[PreferenceType.Base].editor
        putToCacheDataMap(dataMap, value, key)
        scope.launch {
            try {
                sharedPreferencesEditor.putFloat(key, value)
                sharedPreferencesEditor.commit()
            } catch (throwable: Throwable) {
                Assert.fail(throwable)
                sharedPreferencesEditor.clear()
                sharedPreferencesEditor.commit()
            }
        }
    }

    /**
     * The default comes first here, unlike the Boolean and Long gets. Casts are exact, so a Long
     * cached under the same key fails the cast and the value is read from storage instead.
     */
    operator fun get(def: Int, key: String?): Int {
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        val pref = preferenceSourceManager[PreferenceType.Base].preferences
        if (dataMap.containsKey(if(key == null) NULL_KEY else key)) {
            try {
                val `val` = dataMap.get(if(key == null) NULL_KEY else key)!!
                return if (`val` === NULL_VALUE) {
                    def
                } else `val` as Int
            } catch (cce: ClassCastException) {
                cce.printStackTrace()
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }

        }

        val result = pref.getInt(key, def)
        putToCacheDataMap(dataMap, result, key)
        return result
    }

    fun put(value: Int, key: String?) {
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        val sharedPreferencesEditor = preferenceSourceManager[PreferenceType.Base].editor
        putToCacheDataMap(dataMap, value, key)
        scope.launch {
            try {
                sharedPreferencesEditor.putInt(key, value)
                sharedPreferencesEditor.commit()
            } catch (throwable: Throwable) {
                Assert.fail(throwable)
                sharedPreferencesEditor.clear()
                sharedPreferencesEditor.commit()
            }
        }
    }

    fun put(value: Long, key: String?) {
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        val sharedPreferencesEditor = preferenceSourceManager[PreferenceType.Base].editor
        putToCacheDataMap(dataMap, value, key)
        scope.launch {
            try {
                sharedPreferencesEditor.putLong(key, value)
                sharedPreferencesEditor.commit()
            } catch (throwable: Throwable) {
                Assert.fail(throwable)
                sharedPreferencesEditor.clear()
                sharedPreferencesEditor.commit()
            }
        }
    }

    /**
     * A boxed Int cached by put(Int) under the same key is not widened to Long; the cast fails and
     * storage is read instead.
     */
    operator fun get(key: String?, def: Long): Long {
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        val pref = preferenceSourceManager[PreferenceType.Base].preferences
        if (dataMap.containsKey(if(key == null) NULL_KEY else key)) {
            try {
                val `val` = dataMap.get(if(key == null) NULL_KEY else key)!!
                return if (`val` === NULL_VALUE) {
                    def
                } else `val` as Long
            } catch (cce: ClassCastException) {
                cce.printStackTrace()
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }

        }

        val result = pref.getLong(key, def)
        putToCacheDataMap(dataMap, result, key)
        return result
    }

    /**
     * The key is non-null, so no NULL_KEY mapping is needed; a null set is cached as NULL_VALUE.
     */
    fun put(key: String, value: Set<String>?) {
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        val sharedPreferencesEditor = preferenceSourceManager[PreferenceType.Base].editor
        putToCacheDataMap(dataMap, value, key)
        scope.launch {
            try {
                sharedPreferencesEditor.putStringSet(key, value)
                sharedPreferencesEditor.commit()
            } catch (throwable: Throwable) {
                Assert.fail(throwable)
                sharedPreferencesEditor.clear()
                sharedPreferencesEditor.commit()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: String, def: Set<String>?): Set<String>? {
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        val pref = preferenceSourceManager[PreferenceType.Base].preferences
        if (dataMap.containsKey(key)) {
            try {
                // The cache never holds null, because putToCacheDataMap stores NULL_VALUE instead.
                val `val` = dataMap.get(key)
                return if (`val` === NULL_VALUE) {
                    def
                } else `val` as Set<String>?
            } catch (cce: ClassCastException) {
                cce.printStackTrace()
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }
        }

        // A null result is cached as NULL_VALUE, so unlike the Boolean get the default does not
        // stick: get("k", null) on a missing key caches NULL_VALUE, and a later get("k",
        // setOf("a")) returns setOf("a").
        val result: Set<String>? = pref.getStringSet(key, def) ?: def
        putToCacheDataMap(dataMap, result, key)
        return result
    }

    fun getString(key: String?, def: String): String {
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        val pref = preferenceSourceManager[PreferenceType.Base].preferences
        if (dataMap.containsKey(if(key == null) NULL_KEY else key)) {
            try {
                val `val` = dataMap.get(if(key == null) NULL_KEY else key)!!
                return if (`val` === NULL_VALUE) {
                    def
                } else `val` as String
            } catch (cce: ClassCastException) {
                cce.printStackTrace()
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }

        }

        // As with the Boolean get, the first default sticks: getString("k", "a") on a missing key
        // caches "a", and a later getString("k", "b") returns "a".
        val result: String = pref.getString(key, def) ?: def
        putToCacheDataMap(dataMap, result, key)
        return result
    }

    /**
     * Unlike getString, a missing key is cached as NULL_VALUE rather than as a default, so later
     * getString calls on the same source return their own default.
     */
    fun getStringOrNull(key: String?, type: PreferenceType): String? {
        val dataMap = preferenceSourceManager[type].cache
        val pref = preferenceSourceManager[type].preferences
        if (dataMap.containsKey(if(key == null) NULL_KEY else key)) {
            try {
                val `val` = dataMap.get(if(key == null) NULL_KEY else key)!!
                return if (`val` === NULL_VALUE) {
                    null
                } else `val` as String
            } catch (cce: ClassCastException) {
                cce.printStackTrace()
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }
        }

        val result: String? = pref.getString(key, null)
        putToCacheDataMap(dataMap, result, key)
        return result
    }

    val uid: String
        get() {
            // An absent uid reads as the empty default, so an absent uid and an empty one both
            // lead to a new uid.
            var uid: String = getString("pref_uid", "")
            if (uid.isEmpty()) {
                val replace = UUID.randomUUID().toString().replace("-", "")
                val h1 = replace.substring(0, replace.length / 2)
                val h2 = replace.substring(replace.length / 2)
                // The 32 hex digits of a random UUID are split into two 16-digit halves. Each half
                // fits in 64 bits, toLong keeps those bits as a signed value, and abs on the
                // double drops the sign. Example: "ffffffffffffffff" gives -1, then 1.0, then "1";
                // "0000000000000010" gives "16"; together they make "1.16".
                uid = Math.abs(BigInteger(h1, 16).toLong().toDouble()).toLong().toString() + "." +
                        Math.abs(BigInteger(h2, 16).toLong().toDouble()).toLong().toString()
                // Uses the String put, so the cache holds the new uid at once and repeat calls
                // return it even before the commit lands.
                put("pref_uid", uid)
            }
            return uid
        }

    /**
     * Removes every base preference: every known key is marked empty in the cache at once, the
     * stored values are removed on the worker thread (as remove does for one key).
     */
    fun clear() {
        val sharedPreferencesEditor = preferenceSourceManager[PreferenceType.Base].editor
        val dataMap = preferenceSourceManager[PreferenceType.Base].cache
        // Cached keys are included so that values written but not yet committed are masked too.
        val keys = preferenceSourceManager[PreferenceType.Base].preferences.all.keys + dataMap.keys
        dataMap.clear()
        // Keys are set to NULL_VALUE rather than left absent, because an absent key would make
        // reads fall back to storage, which keeps the old values until the queued clear commits.
        keys.forEach { putToCacheDataMap(dataMap, null, it) }
        scope.launch {
            sharedPreferencesEditor.clear()
            sharedPreferencesEditor.commit()
        }
    }

    fun remove(key: String?) {
        val sharedPreferencesEditor = preferenceSourceManager[PreferenceType.Base].editor
        // The cache entry is marked empty at once, so reads return the default even before the
        // removal is committed.
        putToCacheDataMap(preferenceSourceManager[PreferenceType.Base].cache, null, key)
        // Queued behind any earlier writes, so an earlier put to the same key is committed first
        // and then removed.
        scope.launch {
            sharedPreferencesEditor.remove(key)
            sharedPreferencesEditor.commit()
        }
    }

    companion object {

        // Cache placeholders standing in for null values and null keys
        private val NULL_VALUE = Any()
        /**
         * A null key is cached under this string, so it shares a cache slot with a real key of the
         * same text.
         */
        private val NULL_KEY = "PreferencesManager_null_key"

        /**
         * If the map throws, the error is reported and the whole cache is dropped, so later reads
         * fall back to storage.
         */
        @Suppress("UNCHECKED_CAST")
        private fun putToCacheDataMap(dataMap: MutableMap<String, Any>, value: Any?, key: String?) {
            try {
                dataMap.put(if (key == null) NULL_KEY else key, value ?: NULL_VALUE)
            } catch (e: Throwable) {
                Assert.fail(e)
                dataMap.clear()
            }
        }
    }
}
