package ru.valvonex.dskt.generated.organism

internal object DsButtonWideLambda : () -> Any {
    /**
     * No constructor call here; the value of DsButton.Wide is returned unchanged.
     */
    override fun invoke(): Any = DsButton.Wide
}
