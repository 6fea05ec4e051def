/*
 * Declares an empty public class with no members.
 */
package ru.valvonex.models;

public class ModelConstants {
}
