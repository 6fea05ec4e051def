package ru.valvonex.dskt.generated.organism

/** Returns the [DsPosterSidewardBlock.Wide] instance. */
internal object DsPosterSidewardBlockWide2 : () -> Any {
    /**
     * Nothing is constructed here; Wide is returned as referenced, unlike Narrow2.
     */
    override fun invoke(): Any = DsPosterSidewardBlock.Wide
}
