/*
 * Declares ElementExtensions with a private constructor, so outside code cannot instantiate it.
 */
package ru.valvonex.processor

public class ElementExtensions private constructor()
