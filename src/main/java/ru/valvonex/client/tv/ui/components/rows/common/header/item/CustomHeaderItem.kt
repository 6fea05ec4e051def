/*
 * Row header item that carries a drawable icon resource, a title and a description, passing no
 * name to the base HeaderItem.
 */
package ru.valvonex.client.tv.ui.components.rows.common.header.item

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.leanback.widget.HeaderItem

class CustomHeaderItem(
    @param:DrawableRes @field:DrawableRes @get:DrawableRes val icon: Int,
    @field:NonNull @get:NonNull val title: String,
    private val description: String,
) : HeaderItem(null) {

    /**
     * Returns the description given to the constructor rather than any value held by the base
     * HeaderItem.
     */
    override fun getDescription(): CharSequence = description

}
