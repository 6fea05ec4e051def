/*
 * Screen state marked @Immutable with a single no-cache flag, which is false when built with no
 * arguments.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
public class PlayerNoCacheState public constructor(@JvmField @Value public var noCache: Boolean) :
    ScreenState() {

    public constructor() : this(false)
}
