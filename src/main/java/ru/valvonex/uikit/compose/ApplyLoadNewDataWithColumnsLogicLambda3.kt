/*
 * A repeated count is treated as a duplicate and skipped only while size() still exceeds it.
 */
package ru.valvonex.uikit.compose

internal final class ApplyLoadNewDataWithColumnsLogicLambda3: Function2<Int, Int, Boolean>
{
    private val size: () -> Int

    constructor(size: () -> Int)
    {
        this.size = size
    }

    override operator fun invoke(old: Int, new: Int): Boolean = old == new && size() > old
}
