/*
 * Wraps a requester getter so that each call also puts the non-empty logTag on the returned
 * requester. It reports an assertion failure when the requester already holds a different
 * non-empty tag. An empty logTag leaves the requester untouched.
 */
package ru.valvonex.uikit.compose

import ru.valvonex.utils.Assert

internal class DpadFocusRequesterProvider(
    private val getRequester: () -> DpadFocusRequester,
    private val logTag: String,
) : () -> DpadFocusRequester {

    override fun invoke(): DpadFocusRequester {
        val requester = getRequester()
        val tag = logTag
        if (tag.isNotEmpty()) {
            // A requester whose tag is empty counts as unset, so only two different non-empty tags
            // fail.
            if (requester.logTag.isNotEmpty() && (requester.logTag.length > 0 && tag.isNotEmpty()) && requester.logTag != tag) {
                Assert.fail("It is not allowed to change a \"logTag\" value that has already been set. current: requester.tag = ${requester.logTag}; new: logTag = $tag")
            }
            if (tag.isNotEmpty() && requester.logTag != tag) {
                requester.logTag = tag
            }
        }
        return requester
    }
}
