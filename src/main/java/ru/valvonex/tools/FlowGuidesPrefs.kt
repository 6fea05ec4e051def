/*
 * Counts, in preferences and per guide id, how often a flow guide was shown.
 */
package ru.valvonex.tools

object FlowGuidesPrefs {
    @JvmStatic
    fun incrementFlowGuideShows(guideId: Int, animated: Boolean) {
        val count: Int = PreferencesManager.sInstance.get(
            0,
            "pref_flow_guide_show_counter_$guideId"
        )
        // Counting stops once the value reaches 2. An animated show adds 2, so it hits the limit
        // at once: 0 gives 2, and 1 gives 3.
        if (count < 2) {
            val value = count + (if (animated) 2 else 1)
            PreferencesManager.sInstance.put(
                value,
                "pref_flow_guide_show_counter_$guideId"
            )
        }
    }
}
