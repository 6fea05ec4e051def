/*
 * Adapts an index-taking callback to onTitleClick and ignores the index for every value.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

private class HeaderTitleClickHandler(
    private val onTitleClick: () -> Unit,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onTitleClick()
    }
}
