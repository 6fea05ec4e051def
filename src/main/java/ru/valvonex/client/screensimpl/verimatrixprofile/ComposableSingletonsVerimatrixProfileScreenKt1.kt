/*
 * Holds one reusable composable for lazy list items that ignores the item index and always draws a
 * subscription card stub.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsVerimatrixProfileScreenKt1 {
	val lambda1: @Composable LazyItemScope.(Int) -> Unit = {
		SubscriptionCardStub()
	}
}
