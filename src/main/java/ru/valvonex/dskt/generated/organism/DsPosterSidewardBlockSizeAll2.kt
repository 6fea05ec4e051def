/*
 * Supplies, as a no-argument function, a map from lowercase keys to ten Size values, typed only as
 * Any.
 */
package ru.valvonex.dskt.generated.organism

/** Maps each [DsPosterSidewardBlock.Size] key to its instance. */
internal object DsPosterSidewardBlockSizeAll2 : () -> Any {
    /**
     * mapOf builds a new insertion-ordered map on each call; callers must cast it, then look up
     * keys like "moe".
     */
    override fun invoke(): Any = mapOf(
        "puffins" to DsPosterSidewardBlock.Size.Puffins,
        "dewy" to DsPosterSidewardBlock.Size.Dewy,
        "amora" to DsPosterSidewardBlock.Size.Amora,
        "moe" to DsPosterSidewardBlock.Size.Moe,
        "chi" to DsPosterSidewardBlock.Size.Chi,
        "myron" to DsPosterSidewardBlock.Size.Myron,
        "fido" to DsPosterSidewardBlock.Size.Fido,
        "nova" to DsPosterSidewardBlock.Size.Nova,
        "ami" to DsPosterSidewardBlock.Size.Ami,
        "love" to DsPosterSidewardBlock.Size.Love,
    )
}
