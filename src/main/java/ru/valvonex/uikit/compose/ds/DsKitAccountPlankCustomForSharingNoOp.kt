package ru.valvonex.uikit.compose.ds

// Default click handler for the sharing variant: does nothing.
private object NoOp : () -> Unit {
    /**
     * One shared instance; invoking it has no effect.
     */
    override fun invoke() = Unit
}
