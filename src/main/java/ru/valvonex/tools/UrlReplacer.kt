/*
 * Rewrites request URLs in two stages. First the volatile list of regex-to-replacement pairs set
 * by setK8sClusterParams is applied. Then, if the mapi.base.url system property is set, the scheme
 * and host of api, feedback and icons addresses are replaced by that base. The list is swapped as
 * a whole, so a reader sees either the old list or the new one.
 */
package ru.valvonex.tools

import ru.valvonex.constants.GeneralConstants

object UrlReplacer {
    @JvmField
    @Volatile
    var k8sRegexReplacements = listOf<kotlin.Pair<Regex, String>>()

    init {
        if (GeneralConstants.DevelopOptions.sIsUiTests) {
            val env = "".let { if (it.isEmpty()) "android" else "" }
            val region = "".let { if (it.isEmpty()) "k8s" else "" }
            setK8sClusterParams(env, region)
        }
    }

    /** The API base address setting: every https?://api.<host>/ (and the support FAQ's feedback.<host>/, the kit's icons.<host>/) goes there, path kept. */
    private val API_HOST = Regex("^https?://(api|feedback|icons)\\.[^/]+/")

    @JvmStatic
    fun applyUrlReplacement(url: String): String {
        var result = url
        // Pairs run in list order, each on the previous output; every pattern is anchored with ^,
        // so only the URL prefix changes.
        k8sRegexReplacements.forEach { pair ->
            result = result.replace(pair.first, pair.second)
        }
        val base = System.getProperty("mapi.base.url")
        if (!base.isNullOrEmpty()) {
            result = result.replace(API_HOST, Regex.escapeReplacement(base.trimEnd('/') + "/"))
        }
        return result
    }

    @JvmStatic
    fun setK8sClusterParams(env: String?, region: String?) {
        // A null or empty env clears every replacement.
        k8sRegexReplacements = if (env.isNullOrEmpty()) {
            emptyList()
        } else {
            listOf(
                    Regex("^https?://api.videoservice.example/") to "http://api.$env.svc.$region.dev.videoservice.example/",
                    Regex("^https?://l1.videoservice.example/") to "http://logger.$env.ing.$region.dev.videoservice.example/",
                    Regex("^https?://l.videoservice.example/") to "http://logger.$env.ing.$region.dev.videoservice.example/",
                    Regex("^https?://logger.videoservice.example/") to "http://logger.$env.ing.$region.dev.videoservice.example/",
                    Regex("^https?://thumbs.videoservice.example/") to "http://thumbs.$env.ing.$region.dev.videoservice.example/",
                    Regex("^https?://rocket.videoservice.example/") to "http://rocket.$env.svc.$region.dev.videoservice.example/"
                )
        }
    }
}
