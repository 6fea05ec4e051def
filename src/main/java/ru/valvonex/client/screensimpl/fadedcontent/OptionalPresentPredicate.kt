/*
 * Passes only stream items that are pairs whose first element, an Optional, holds a value. The
 * position in the pair is not checked.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import androidx.core.util.Pair
import io.reactivex.rxjava3.functions.Predicate
import ru.valvonex.tools.Optional

internal object OptionalPresentPredicate : Predicate<Any?> {

    override fun test(t: Any?): Boolean {
        return (t as Pair<Optional<Any>, Int>).first.isPresent
    }
}
