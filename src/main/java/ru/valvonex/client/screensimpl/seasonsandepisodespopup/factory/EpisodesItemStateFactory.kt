/*
 * Declares a singleton object in this package with no members.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.factory

object EpisodesItemStateFactory {

}
