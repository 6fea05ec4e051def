package ru.valvonex.screenreportproblem;

/**
 * Declares no members; the bindings here pass property ids as literal integers.
 */
public class BR {
}
