package ru.valvonex.screenreceiptslist;

/**
 * Declares no binding variable ids of its own for this module.
 */
public class BR {
}
