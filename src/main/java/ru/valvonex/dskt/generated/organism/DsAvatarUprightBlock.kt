package ru.valvonex.dskt.generated.organism

object DsAvatarUprightBlock {
    val wide by lazy { Wide }
    val narrow by lazy { Narrow() }
    
    object Variant {
        val all by lazy {
            mapOf(
            "jinito" to Jinito,
            "wutan" to Wutan,
            )
        }
    }
    
    object Size {
        val all by lazy {
            // The only entry maps "gerben" to Gerben.Narrow. Any other key returns null from get.
            mapOf(
            "gerben" to Gerben.Narrow,
            )
        }
    }
}
