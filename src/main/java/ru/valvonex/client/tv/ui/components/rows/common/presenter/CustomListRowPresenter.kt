package ru.valvonex.client.tv.ui.components.rows.common.presenter

import android.content.Context

import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseListRowPresenter
import ru.valvonex.client.tv.ui.components.rows.common.header.presenter.CustomHeaderPresenter
import ru.valvonex.uikit.GridHelper

/**
 * Кастомный ListRowPresenter, переопределяющий отступы для приведения заголовка в соответствие с фоном рекомендации
 *
 * @param startColumn     колонка начала фона
 * @param isEven          является ли фон четным (состоящим из четного количества колонок)
 */
class CustomListRowPresenter(
    val startColumn: Int, val isEven: Boolean
) : BaseListRowPresenter(
    CustomHeaderPresenter(startColumn, isEven)
) {

    /**
     * Padding starts at the background's start column so the header lines up with it. The second
     * argument is 2 for even backgrounds and 1 for odd ones.
     */
    override fun getLeftRightPadding(
        context: Context
    ): Int = GridHelper.getColumnStartPosition(
        context,
        if (isEven) 2
        else 1,
        startColumn
    )
}
