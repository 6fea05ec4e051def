package ru.valvonex.tools

public interface StringResourceWrapper {
    /**
     * Lookups return nullable values, so callers must handle a missing string.
     */
    public fun getString(resId: Int): String?
    public fun getString(resId: Int, vararg formatArgs: Any?): String?
    public fun getStringArray(resId: Int): Array<String>?
    public fun getQuantityString(resId: Int, quantity: Int): String?
    public fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String?
    public fun format(`object`: String, vararg format: Any): String
    public fun clean()
}
