/*
 * Keeps per-id show counters in PreferencesManager for a curtain and a guide. Each counter stops
 * growing once it reaches its limit, and a fast step can jump it there at once.
 */
package ru.valvonex.tools

public object FlowPrefs {

    /**
     * Увеличивает счетчик показов шторки.
     */
    @JvmStatic
    public fun incrementCurtainShows(flowId: Long, isUseFastCounterTack: Boolean) {
        val currCounter = PreferencesManager.sInstance.get(0, "pref_flow_curtain_counter_" + flowId)
        // With the limit at 3, normal steps go 0→1→2→3 and the fast step goes 0→3. From 2, a fast
        // step gives 5, because only the old value is checked.
        if (currCounter < 3) {
            val newCounter = currCounter + (if (isUseFastCounterTack) 3 else 1)
            PreferencesManager.sInstance.put(newCounter, "pref_flow_curtain_counter_" + flowId)
        }
    }

    /**
     * Увеличивает счетчик показов обучалки.
     */
    @JvmStatic
    public fun incrementFlowGuideShows(scenarioId: Int, isUseFastCounterTack: Boolean) {
        val currCounter = PreferencesManager.sInstance.get(0, "pref_flow_guide_show_counter_" + scenarioId)
        // With the limit at 2, normal steps go 0→1→2 and the fast step goes 0→2. From 1, a fast
        // step gives 3.
        if (currCounter < 2) {
            val counterIncrement = if (isUseFastCounterTack) 2 else 1
            val newCounter = currCounter + counterIncrement
            PreferencesManager.sInstance.put(newCounter, "pref_flow_guide_show_counter_" + scenarioId)
        }
    }
}
