/*
 * Declares a class with no members whose private constructor blocks instantiation from outside.
 */
package ru.valvonex.client.utils

class KeyUtils private constructor()
