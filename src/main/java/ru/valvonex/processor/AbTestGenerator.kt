/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package ru.valvonex.processor

public class AbTestGenerator private constructor()
