/*
 * Base for activity view hooks; both default to doing nothing.
 */
package ru.valvonex.client.activity

abstract class ActivityViewController {
    open fun showFragmentContainer() {}
    open fun hideSplashImmediately() {}
}
