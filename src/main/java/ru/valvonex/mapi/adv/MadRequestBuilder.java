/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package ru.valvonex.mapi.adv;

public class MadRequestBuilder {
}
