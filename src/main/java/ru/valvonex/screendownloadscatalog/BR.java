package ru.valvonex.screendownloadscatalog;

/**
 * Has no members, so property ids in this module appear as plain numbers.
 */
public class BR {
}
