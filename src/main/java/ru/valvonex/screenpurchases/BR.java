package ru.valvonex.screenpurchases;

/**
 * Empty; bindings here pass property ids as numeric literals, e.g. 38.
 */
public class BR {
}
