@file:JvmName("ViewExt")

package ru.valvonex.utils

import android.view.View

/** The view's visibility as ViewUtils.setViewVisible sets it: VISIBLE or GONE. */
fun View?.setViewVisible(visible: Boolean) = ViewUtils.setViewVisible(this, visible)

fun View?.isVisible(): Boolean = this != null && visibility == View.VISIBLE

/** The view spans width grid columns from column (ViewUtils.applyColumnSpec). */
fun View.applyColumnSpec(column: Int, width: Int) = ViewUtils.applyColumnSpec(this, column, width)
