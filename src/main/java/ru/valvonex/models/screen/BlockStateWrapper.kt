/*
 * Declares a block's nullable title and caption image, both as strings.
 */
package ru.valvonex.models.screen

interface BlockStateWrapper {
    fun title(): String?
    fun captionImage(): String?
}
