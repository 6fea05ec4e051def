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
     * Re-read from the provider on every access, so a replaced Resources instance is picked up;
     * the context, by contrast, is fetched once.
     */
    private val resources get() = resourcesProvider.get()

    override fun getBoolean(p0: Int): Boolean = resources.getBoolean(p0)

    override fun getColor(p0: Int): Int = resources.getColor(p0)

    override fun getConfiguration(): Configuration = resources.configuration

    override fun getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

    override fun getInteger(p0: Int): Int = resources.getInteger(p0)

    override fun getDrawable(id: Int): Drawable? = context.getDrawable(id)

    /**
     * A failed lookup yields an empty string instead of throwing.
     */
    override fun getQuantityString(p0: Int, p1: Int): String = Assert.safe {
        resources.getQuantityString(p0, p1)
    } ?: ""


    override fun getQuantityString(p0: Int, p1: Int, vararg p2: Any?): String = Assert.safe {
        resources.getQuantityString(p0, p1, *p2)
    } ?: ""

    override fun getStringArray(p0: Int): Array<String> = resources.getStringArray(p0)

    override fun getString(p0: Int, vararg p1: Any?): String = context.getString(p0, *p1)

    /**
     * Only argument-free strings are cached; formatted ones are resolved on every call.
     */
    override fun getString(p0: Int): String = STRINGS_CACHE.getOrPut(p0) { context.getString(p0) }

    override fun clean() {
        STRINGS_CACHE.clear()
    }

    override fun format(p0: String, vararg p1: Any?): String = String.format(Locale.getDefault(), p0, *p1)

    companion object {
        // Lives in the companion, so the cache is shared by every instance for the whole process
        // and is emptied only by clean().
        private val STRINGS_CACHE = ConcurrentHashMap<Int, String>()
    }


}
