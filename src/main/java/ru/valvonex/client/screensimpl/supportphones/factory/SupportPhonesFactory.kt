/*
 * Builds the support-phones screen state from an optional array of phones. Each non-null entry
 * with a non-empty value becomes a SupportPhoneItemState that carries the item row type, its array
 * index as id and the shared canDial flag. These states are stored in input order as the state's
 * items array.
 */
package ru.valvonex.client.screensimpl.supportphones.factory

import android.text.TextUtils
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.SupportPhoneItemState
import ru.valvonex.models.screen.state.SupportPhonesState
import ru.valvonex.models.support.SupportPhone

internal object SupportPhonesFactory {
    @JvmStatic
    fun create(
        phones: Array<out SupportPhone?>?,
        canDial: Boolean
    ): SupportPhonesState {
        val state = SupportPhonesState()
        val items: MutableList<SectionItemScreenState> = ArrayList()
        // A null array leaves items as an empty array.
        phones?.forEachIndexed { index, supportPhone ->
            supportPhone?.let {
                if (!TextUtils.isEmpty(it.value)) {
                    val viewType = RecyclerViewTypeImpl.SUPPORT_PHONES_ITEM.viewType
                    items.add(
                        SupportPhoneItemState().also { item ->
                            item.phone = it.value
                            item.comment = it.comment
                            item.viewType = viewType
                            // The index also counts skipped entries, so for [a, null, b] the ids
                            // are 0 and 2 while the items sit at 0 and 1. An id can therefore
                            // differ from the clicked row's position.
                            item.id = index
                            item.canDial = canDial
                        }
                    )
                }
            }
        }
        state.items = items.toTypedArray()
        return state
    }
}
