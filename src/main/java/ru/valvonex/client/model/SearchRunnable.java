/*
 * Empty class with no fields or methods.
 */
package ru.valvonex.client.model;

public class SearchRunnable {
}
