/*
 * Base for section items, holding a Value-marked id, view type and recompose key. The open members
 * isVideo and contentOrCompilationId return false and -1 unless a subclass overrides them.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.models.papirus.infinity.InfinityItemsWrapper
import ru.valvonex.processor.Value

@Immutable
open class SectionItemScreenState : ScreenState(), InfinityItemsWrapper {
    @Value @JvmField var id: Int = 0
    @Value @JvmField var viewType: Int = 0
    @Value @JvmField var recomposeKey: String? = null

    open val isVideo: Boolean get() = false

    open val contentOrCompilationId: Int get() = -1

    /**
     * The hash is the id alone, so id 7 gives 7 whatever the other fields hold.
     */
    override fun hashCode() = id

    /**
     * Final, so every subclass prints the form ClassName_id:7_viewType:2 for id 7 and view type 2.
     */
    final override fun toString() = "${javaClass.simpleName}_id:$id" + "_viewType:" + viewType
}
