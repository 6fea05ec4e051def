package ru.valvonex.dskt.generated.organism

internal object DsButtonWideLambda : () -> Any {
    /**
     * Calls the constructor, so every invocation yields a new Wide instance.
     */
    override fun invoke(): Any = DsButton.Wide()
}
