/*
 * Turns a page number into an inclusive range of item positions, PAGE_SIZE per page; for page 2,
 * nextPage gives 40–59, otherwise 20–39.
 */
package ru.valvonex.utils

import kotlin.math.max

const val PAGE_SIZE = 20

fun getFromPosition(page: Int, nextPage: Boolean) =
    if (nextPage) page * PAGE_SIZE else max(0, page - 1) * PAGE_SIZE

fun getToPosition(page: Int, nextPage: Boolean) =
    (if (nextPage) page + 1 else max(page, 1)) * PAGE_SIZE - 1
