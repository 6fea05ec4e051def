/*
 * Draws loading placeholders inside a flow row, one animated, opaque DsKitStub for each
 * CloudCardStub, sized and rounded after that stub.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitStub

@Composable
internal fun FlowRowScope.LoadingCloudStubs(
    stubs: ImmutableArray<CloudCardStub>,
    screen: ScreenLocals,
) {
    stubs.forEach { stub ->
        val stubName = "CloudStub_${stub.hashCode()}$screen"
        DsKitStub(
            modifier = Modifier.recomposeTrafficLight().size(stub.size).clip(RoundedCornerShape(stub.rounding)),
            testName = stubName,
            isTransparent = false,
            isAnimated = true,
        )
    }
}
