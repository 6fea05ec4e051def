package ru.valvonex.client.screensimpl.flow

/**
 * Лямбда, которая ничего не делает.
 */
private object FlowCardNoOp : () -> Unit {
    /**
     * As an object, every use shares one stateless instance.
     */
    override fun invoke() = Unit
}
