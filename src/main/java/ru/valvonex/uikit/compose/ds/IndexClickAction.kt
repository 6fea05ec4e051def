package ru.valvonex.uikit.compose.ds

/**
 * Адаптер колбэка [onClick] к `() -> Unit`: при вызове передает в него [index].
 */
internal class IndexClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    /**
     * index is fixed per instance, so each item needs its own adapter.
     */
    override fun invoke() = onClick(index)
}
