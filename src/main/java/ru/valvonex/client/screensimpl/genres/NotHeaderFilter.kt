/*
 * A predicate that accepts every key except the string "header"; null and all other values pass.
 */
package ru.valvonex.client.screensimpl.genres

internal object NotHeaderFilter : Function1<Any?, Boolean> {
    override fun invoke(key: Any?): Boolean {
        return (key == "header").not()
    }
}
