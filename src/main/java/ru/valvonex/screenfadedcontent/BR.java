package ru.valvonex.screenfadedcontent;

/**
 * Declares no members; binding id names appear only as strings in
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
}
