/*
 * Builds the string-keyed table that maps a lowercase type name to a DsPosterUprightBlock.Type
 * value, for callers that receive the type as text.
 */
package ru.valvonex.dskt.generated.organism

private object DsPosterUprightBlockTypeAllInitializer : () -> Map<String,DsPosterUprightBlock.Type.BaseType> {
    /**
     * Types that have a Narrow variant map to it, so their wide form is not reachable through this
     * map; Person, Wido and Imma map directly.
     */
    override fun invoke() = mapOf<String,DsPosterUprightBlock.Type.BaseType>(
        "poster" to DsPosterUprightBlock.Type.Poster.Narrow,
        "neso" to DsPosterUprightBlock.Type.Neso.Narrow,
        "horizontalposter" to DsPosterUprightBlock.Type.HorizontalPoster.Narrow,
        "horizontalposteralt" to DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow,
        "urphu" to DsPosterUprightBlock.Type.Urphu.Narrow,
        "person" to DsPosterUprightBlock.Type.Person,
        "wido" to DsPosterUprightBlock.Type.Wido,
        "vulmar" to DsPosterUprightBlock.Type.Vulmar,
        "widotwolines" to DsPosterUprightBlock.Type.WidoTwoLines.Narrow,
        "imma" to DsPosterUprightBlock.Type.Imma,
        "immatwolines" to DsPosterUprightBlock.Type.ImmaTwoLines.Narrow,
        "personimage" to DsPosterUprightBlock.Type.PersonImage.Narrow,
        "godun" to DsPosterUprightBlock.Type.Godun.Narrow,
        "foy" to DsPosterUprightBlock.Type.Foy.Narrow,
        "nobi" to DsPosterUprightBlock.Type.Nobi.Narrow,
        "bava" to DsPosterUprightBlock.Type.Bava.Narrow,
        "lul" to DsPosterUprightBlock.Type.Lul.Narrow,
    )
}
