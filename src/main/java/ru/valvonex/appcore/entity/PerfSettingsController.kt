/*
 * Chooses how many items a page block loads. Limits come from the server's device restrictions,
 * which are refreshed on each STARTED_VERSION_INFO event. They can also come from an override map
 * that is edited at runtime and saved to preferences as a JSON array. getPageSize uses the
 * override map only while mOverrideLimits is on and the map is non-empty.
 */
package ru.valvonex.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.PagesBlockLimit
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.tools.PreferencesManager

@Singleton
class PerfSettingsController @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
) {
    companion object {

        // чтобы в рантайме можно было переключить лимиты на квантизованные
        // вкл/откл значения, указанные в приложении
        @Volatile
        var mOverrideLimits = false
            set(value) {
                field = value
            }

        // чтобы в рантайме можно было задать лимиты прямо из приложения
        @JvmField
        @Volatile
        var mOverridePagesBlocksLimits = LinkedHashMap<BlockType, PagesBlockLimit>()

        /**
         * Only the map's values are written; the init block rebuilds the keys from each limit's
         * type when the controller is created.
         */
        fun savePagesBlocksLimits() = PreferencesManager.sInstance.put(
            "PREF_OVERRIDE_PAGES_BLOCKS_LIMITS",
            Jsoner.toArray(mOverridePagesBlocksLimits.map { it.value }.toTypedArray(), true, false).toString()
        )
    }

    // актуальные настройки
    @Volatile
    private var mPagesBlocksLimits = emptyArray<PagesBlockLimit>()

    init {

        //инициализируем переопределенные настройки
        PreferencesManager.sInstance.get("PREF_OVERRIDE_PAGES_BLOCKS_LIMITS", "")?.let { limitString ->
            mOverridePagesBlocksLimits = linkedMapOf<BlockType, PagesBlockLimit>().apply {
                // A stored value that is not a JSON array of limits is ignored.
                val limits = try {
                    JacksonJsoner.MAPPER.factory.createParser(limitString).use { jp ->
                        JacksonJsoner.readArray(jp, null, PagesBlockLimit::class.java)
                    }
                } catch (e: java.io.IOException) {
                    null
                }
                // Limits without a type are dropped, and a later limit with the same type replaces
                // an earlier one.
                limits?.forEach { limit ->
                    limit.type?.let { put(it, limit) }
                }
            }
        }

        // Each event replaces the whole array. Missing restrictions reset it to empty, so
        // getPageSize then falls back to the block's own limit.
        aliveRunner.mAliveDisposable.add(appStatesGraph
			.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent::class.java)
			.compose(RxUtils.betterErrorStackTrace())
			.subscribe ({ mPagesBlocksLimits = it.second.parameters.device_restrictions?.pagesBlockLimits ?: emptyArray() }, RxUtils.assertOnError()))
    }

    fun getPageSize(block: Block?, default: Int, isInFavorites: Boolean): Int {
        return if (block != null) {
            // Blocks in favorites skip the quantitative limits and use only the block's own limit
            // or the default.
            if (AppConfiguration.Restrictions.Quantitative.isRestricted() && !isInFavorites) {

                val blockType = block.type

                val currentOverrideMapping = mOverridePagesBlocksLimits
                    .takeIf { mOverrideLimits && it.isNotEmpty() }

                val currentLimitList = currentOverrideMapping?.values?.toTypedArray() ?: mPagesBlocksLimits

                val limit = currentLimitList.firstOrNull { it.type == blockType } ?: PagesBlockLimit()

                // Example: high null and low 20 gives 20. If high and low are both null and
                // block.limit is 0, the result is default.
                limit.high ?: limit.low ?: block.limit.takeIf { it > 0 } ?: default

            } else {
                block.limit.takeIf { it > 0 } ?: default
            }
        } else {
            default
        }
    }
}
