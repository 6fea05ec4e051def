package ru.valvonex.screenlongclickcontent;

/**
 * Declares no field ids at this level; the name table is kept in the mapper.
 */
public class BR {
}
