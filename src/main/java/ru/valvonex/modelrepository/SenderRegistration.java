/*
 * Empty class with no members or behaviour of its own.
 */
package ru.valvonex.modelrepository;

public class SenderRegistration {
}
