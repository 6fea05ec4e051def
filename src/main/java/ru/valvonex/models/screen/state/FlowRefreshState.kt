/*
 * Screen state marked @Immutable with a single refreshing flag, which is false when built with no
 * arguments.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
public class FlowRefreshState public constructor(@JvmField @Value public var mIsRefreshing: Boolean) :
    ScreenState() {

    public constructor() : this(false)
}
