/*
 * Declares a member-less singleton object in the search catalog factory package.
 */
package ru.valvonex.client.screensimpl.searchcatalog.factory

object LiveSearchHorizontalItemStateFactory {



}
