/*
 * Resumes the coroutine waiting on a peering-mode request with the mode JS resolved it with.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.PeeringModeResolveParams
import kotlin.coroutines.resume

class PeeringModeHandler : BaseResolveHandler<PeeringModeResolveParams>(PeeringModeResolveParams::class) {

    override fun doHandle(context: SendMessageContext, params: PeeringModeResolveParams) {

        context.continuation.resume(params.mode)
    }
}
