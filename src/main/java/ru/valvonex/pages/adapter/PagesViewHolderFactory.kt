/*
 * Declares PagesViewHolderFactory as a singleton object that has no members.
 */
package ru.valvonex.pages.adapter

object PagesViewHolderFactory {
}
