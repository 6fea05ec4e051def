/*
 * Maps 31 lowercase string keys to the DsTextBadge.Style objects, each key being the object name
 * in lower case. Invoking it builds a new read-only map every time, so a caller that wants one
 * shared table must hold on to the result.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTextBadgeStyleAllInit : () -> Map<String, Any> {
    /**
     * Iteration follows the listed order, because mapOf keeps insertion order. An unknown key
     * returns null, and values come back as Any, so they need a cast to the Style type.
     */
    override fun invoke(): Map<String, Any> = mapOf(
        "dor" to DsTextBadge.Style.Dor,
        "mul" to DsTextBadge.Style.Mul,
        "alli" to DsTextBadge.Style.Alli,
        "surin" to DsTextBadge.Style.Surin,
        "resh" to DsTextBadge.Style.Resh,
        "rigan" to DsTextBadge.Style.Rigan,
        "hith" to DsTextBadge.Style.Hith,
        "gudi" to DsTextBadge.Style.Gudi,
        "lam" to DsTextBadge.Style.Lam,
        "dale" to DsTextBadge.Style.Dale,
        "rolin" to DsTextBadge.Style.Rolin,
        "latim" to DsTextBadge.Style.Latim,
        "dan" to DsTextBadge.Style.Dan,
        "trul" to DsTextBadge.Style.Trul,
        "corin" to DsTextBadge.Style.Corin,
        "marin" to DsTextBadge.Style.Marin,
        "shun" to DsTextBadge.Style.Shun,
        "culler" to DsTextBadge.Style.Culler,
        "abel" to DsTextBadge.Style.Abel,
        "uruz" to DsTextBadge.Style.Uruz,
        "cudi" to DsTextBadge.Style.Cudi,
        "non" to DsTextBadge.Style.Non,
        "bun" to DsTextBadge.Style.Bun,
        "ran" to DsTextBadge.Style.Ran,
        "ote" to DsTextBadge.Style.Ote,
        "issa" to DsTextBadge.Style.Issa,
        "adia" to DsTextBadge.Style.Adia,
        "kobe" to DsTextBadge.Style.Kobe,
        "dur" to DsTextBadge.Style.Dur,
        "lolin" to DsTextBadge.Style.Lolin,
        "gun" to DsTextBadge.Style.Gun,
    )
}
