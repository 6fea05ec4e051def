/*
 * Holds one toggle's parameters, each bound to a snake_case JSON key: an optional rollout
 * percentage, forced device names, and device, memory and OpenGL check flags.
 */
package ru.valvonex.models.toggle

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

public class UnifiedToggleParams : BaseValue() {
    @Value(jsonKey = "rollout_percentage")
    public var rolloutPercentage: Int? = null

    /**
     * Each check flag stays false unless set.
     */
    @Value(jsonKey = "check_devices")
    public var checkDevices: Boolean = false

    @Value(jsonKey = "forced_devices")
    public var forcedDevices: Array<String>? = null

    @Value(jsonKey = "check_memory")
    public var checkMemory: Boolean = false

    @Value(jsonKey = "check_opengl")
    public var checkOpengl: Boolean = false
}
