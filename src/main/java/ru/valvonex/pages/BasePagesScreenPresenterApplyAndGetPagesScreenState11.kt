/*
 * Function object that maps a page block to its id, shared through one static instance.
 */
package ru.valvonex.pages

import kotlin.jvm.internal.Lambda

import ru.valvonex.models.pages.Block

internal class BasePagesScreenPresenterApplyAndGetPagesScreenState11 public constructor() : Lambda<String?>(1), Function1<Block?, String?> {
    public override fun invoke(block: Block?): String? {
        // A null block throws NullPointerException.
        return block!!.id;
    }

    companion object {
        @JvmField
        val INSTANCE = BasePagesScreenPresenterApplyAndGetPagesScreenState11()
    }
}
