/*
 * Loads the stored base-URL replacement and maps it to an index in a fixed list of seven choices
 * for a selection dialog. The first and last choices come from string resources and stand for the
 * default and custom entries. The five between are literal names.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.developeroptions.R
import ru.valvonex.client.utils.developer.datasources.BaseApiUrlK8sReplacementDataSource
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ReplacementBaseApiUrlK8sInteractor @Inject internal constructor(
    private val strings: StringResourceWrapper,
    internal val dataSource: BaseApiUrlK8sReplacementDataSource,
) {

    data class Result(
        val customBaseUrl: String,
        val selectedOptionIndex: Int,
        val options: List<String>,
    )

    /**
     * The list is built once per instance, at construction, so the resource strings are read then.
     */
    internal val options = listOf(
        strings.getString(R.string.test),
        "android",
        "android-mobile",
        "android-tv",
        "streamux",
        "guptest",
        strings.getString(R.string.dbg_custom),
    )

    /**
     * A missing record or an empty baseUrl selects index 0, and a known literal selects its own
     * entry. Any other value, e.g. "qa", selects the last entry, index 6. customBaseUrl is
     * returned as read, or empty when absent.
     */
    suspend fun getData(): Result {
        val data = dataSource.read()

        val readReplacementUrl = data?.baseUrl ?: ""
        val readCustom = data?.customBaseUrl ?: ""

        val readSelectElement = when (readReplacementUrl) {
            "" -> strings.getString(R.string.test)
            "android" -> "android"
            "android-mobile" -> "android-mobile"
            "android-tv" -> "android-tv"
            "streamux" -> "streamux"
            "guptest" -> "guptest"
            else -> strings.getString(R.string.dbg_custom)
        }
        val selectedOptionIndex = options.indexOf(readSelectElement)

        return Result(
            customBaseUrl = readCustom,
            selectedOptionIndex = selectedOptionIndex,
            options = options,
        )
    }

}
