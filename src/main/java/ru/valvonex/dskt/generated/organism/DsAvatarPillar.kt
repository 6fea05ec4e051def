package ru.valvonex.dskt.generated.organism

object DsAvatarPillar {
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }
    
    object Size {
        /**
         * The map is built on first read. Looking up an unknown key returns null from get.
         */
        val all by lazy {
            mapOf(
            "baasu" to Baasu,
            "joey" to Joey,
            )
        }
    }
    
    object Style {
        val all by lazy {
            mapOf(
            "ufa" to Ufa,
            "alaa" to Alaa,
            )
        }
    }
}
