/*
 * A Function1 whose classId picks a single-argument transform: a Modifier width or padding change,
 * a comparison with "title", a fade in/out content transition, or a no-op. The argument is cast to
 * whatever type the chosen branch needs.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class InputBlockLambda5(val classId: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (classId) {
        0 -> (p1 as Modifier).width(600.dp)
        1 -> (p1 as Modifier).fillMaxWidth()
        // Returns true for any value other than the string "title", including values that are not
        // strings.
        2 -> p1 != "title"
        3 -> (p1 as Modifier).width(400.dp)
        4 -> {
            p1 as AnimatedContentTransitionScope<*>
            fadeIn() togetherWith fadeOut()
        }
        5 -> (p1 as Modifier).padding(end = 40.dp)
        else -> {
            // Any classId outside 0 to 5 lands here and returns Unit after the cast.
            p1 as Long
            Unit
        }
    }
}
