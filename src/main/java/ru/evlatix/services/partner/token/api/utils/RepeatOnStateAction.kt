/*
 * Wraps a BinderHelper block as a suspend function of BinderState. The state argument is ignored,
 * and each call runs block on helper.
 */
package ru.evlatix.services.partner.token.api.utils

import android.os.IInterface

import ru.evlatix.common.binderhelper.BinderHelper
import ru.evlatix.common.binderhelper.entities.BinderState

internal class RepeatOnStateAction(private val block: suspend BinderHelper<IInterface>.() -> Unit, private val helper: BinderHelper<IInterface>) : suspend (BinderState) -> Unit {
    override suspend fun invoke(state: BinderState) {
        block.invoke(helper)
    }

}
