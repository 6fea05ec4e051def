/*
 * Describes one block of the infinity screen as public mutable fields, all defaulted so an
 * instance can be built empty and filled in field by field. Identity, text, action and visibility
 * fields sit alongside optional flow, promo and nested item payloads, and each payload stays null
 * unless set. @Stable lets Compose treat instances as stable when deciding whether to skip
 * recomposition.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.GrootParams
import ru.valvonex.models.papirus.infinity.FlowMultipleData
import ru.valvonex.models.papirus.infinity.FlowSingleData
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.papirus.infinity.InfinityPromoData
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Stable
class InfinityBlockState : SectionItemScreenState() {

    /**
     * Null until set, while typeIndex starts at 0.
     */
    @Value @JvmField var type: InfinityBlockType? = null
    @Value @JvmField var typeIndex: Int = 0
    @Value @JvmField var collectionId: Int? = null
    @Value @JvmField var version: Int? = null
    @Value @JvmField var title: String? = null
    @Value @JvmField var subtitle: String? = null
    @Value @JvmField var hru: String? = null
    @Value @JvmField var captionImage: String? = null
    @Value @JvmField var actionIcon: String? = null
    @Value @JvmField var actionParams: ActionParams? = null
    @Value @JvmField var action: Action? = null
    /**
     * Both flags start false, so a freshly built block is hidden and not loading.
     */
    @Value @JvmField var isVisible: Boolean = false
    @Value @JvmField var isLoading: Boolean = false

    @Value @JvmField var flowItem: FlowItemState? = null
    @Value @JvmField var flowSingleData: FlowSingleData? = null
    @Value @JvmField var flowMultipleData: FlowMultipleData? = null

    @Value @JvmField var promoData: InfinityPromoData? = null

    /**
     * Nested items share the SectionItemScreenState base with this class, so a block can hold
     * other blocks.
     */
    @Value @JvmField var items: Array<SectionItemScreenState>? = null

    @Value @JvmField var grootIdentifier: String? = null
    @Value @JvmField var grootParams: GrootParams? = null

    /**
     * Defaults to an empty map rather than null, so readers can iterate it without a null check.
     */
    @Value @JvmField var requestParams: Map<String, String> = emptyMap()
    @Value @JvmField var logicName: String? = null
}
