/*
 * Shared pager-scroll callback that ignores the flag it is given.
 */
package ru.valvonex.pages.compose

private object PagesGridOnCanScrollPager : (Boolean) -> Unit {
    override fun invoke(canScroll: Boolean) {

    }
}
