package ru.valvonex.screenwatchlater;

/**
 * Declares no members, so this module holds no binding property ids here.
 */
public class BR {
}
