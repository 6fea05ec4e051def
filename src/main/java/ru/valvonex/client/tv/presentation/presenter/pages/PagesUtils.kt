/*
 * Finds the first page block with a given id, returning null when the list is null or nothing
 * matches.
 */
package ru.valvonex.client.tv.presentation.presenter.pages

import javax.inject.Inject
import ru.valvonex.models.pages.Block
import ru.valvonex.tools.StringResourceWrapper

class PagesUtils @Inject constructor(val mStrings: StringResourceWrapper) {

    companion object {
        @JvmStatic
        fun getBlockById(id: Int, blocks: List<Block>?): Block? = blocks?.firstOrNull { it.id == id }
    }
}
