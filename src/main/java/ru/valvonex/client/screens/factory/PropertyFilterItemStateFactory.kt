/*
 * Turns a PropertyFilter and its selection flag into the item state shown as one property filter
 * entry in a list.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.PropertyFilter
import ru.valvonex.models.screen.state.PropertyFilterItemState
import ru.valvonex.utils.StringUtils

object PropertyFilterItemStateFactory {
    fun create(propertyFilter: PropertyFilter, isSelected: Boolean): PropertyFilterItemState =
        PropertyFilterItemState().apply {
            id = propertyFilter.id
            viewType = RecyclerViewTypeImpl.PROPERTY_FILTER_ITEM.viewType
            // The title is cut by smartShorten to a limit of 25, with the two flags passed as they
            // stand.
            caption = StringUtils.smartShorten(propertyFilter.title, 25, false, true)
            this.isSelected = isSelected
        }
}
