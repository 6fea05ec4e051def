/*
 * Answers resource lookups through injected providers. Most calls go to a Resources object fetched
 * from its provider on every access, while drawables and strings go through a Context fetched once
 * and then kept. Plain string lookups are memoised in one process-wide map that every instance
 * shares, and only clean() empties it.
 */
package ru.valvonex.appcore.entity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import ru.valvonex.utils.Assert

@Singleton
class ResourcesWrapperImpl @Inject constructor(
    private val contextProvider: Provider<Context>,
    private val resourcesProvider: Provider<Resources>
) : ResourcesWrapper{

    private val context by lazy { contextProvider.get() }
    /**
     * This is a getter, not a stored value, so each use calls resourcesProvider.get() again and
     * picks up whatever the provider currently returns.
     */
    private val resources get() = resourcesProvider.get()

    override fun getBoolean(res: Int): Boolean = resources.getBoolean(res)

    override fun getColor(res: Int): Int = resources.getColor(res)

    override fun getConfiguration(): Configuration = resources.configuration

    override fun getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

    override fun getInteger(resId: Int): Int = resources.getInteger(resId)

    override fun getDrawable(id: Int): Drawable? = context.getDrawable(id)

    /**
     * When Assert.safe yields null, the caller gets an empty string instead of a null.
     */
    override fun getQuantityString(resId: Int, quantity: Int): String = Assert.safe {
        resources.getQuantityString(resId, quantity)
    } ?: ""


    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String = Assert.safe {
        resources.getQuantityString(resId, quantity, *formatArgs)
    } ?: ""

    override fun getStringArray(resId: Int): Array<String> = resources.getStringArray(resId)

    override fun getString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    /**
     * The cache key is only the resource id, so a string stays cached after a configuration change
     * until clean() runs; formatted strings from the overload above are never cached.
     */
    override fun getString(resId: Int): String = STRINGS_CACHE.getOrPut(resId) { context.getString(resId) }

    override fun clean() {
        STRINGS_CACHE.clear()
    }

    /**
     * Formats with the default Locale as read at call time, so digits and separators follow the
     * current device locale.
     */
    override fun format(p0: String, vararg p1: Any?): String = String.format(Locale.getDefault(), p0, *p1)

    companion object {
        private val STRINGS_CACHE = ConcurrentHashMap<Int, String>()
    }


}
