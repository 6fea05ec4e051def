/*
 * Combines the collections, age-restriction and gender outcomes into one Boolean that is true only
 * when all three are true.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Function3

internal object AllTrueCombiner : Function3<Any, Any, Any, Any> {
    @Throws(Throwable::class)
    override fun apply(
        collectionsRes: Any,
        ageRestrictionRes: Any,
        genderRes: Any,
    ): Any {
        return ((collectionsRes as Boolean) && ageRestrictionRes as Boolean && genderRes as Boolean)
    }
}
