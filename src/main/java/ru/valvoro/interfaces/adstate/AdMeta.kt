/*
 * Declares an empty marker interface with no members to implement.
 */
package ru.valvoro.interfaces.adstate

interface AdMeta
