/*
 * Empty class that declares no binding property ids or other members.
 */
package ru.valvonex.reusablecomponents;

public class BR {
}
