package ru.valvonex.tools

public interface StringResourceWrapper {
    /**
     * Lookups give the resource's text (a quantity string that fails to resolve gives "").
     */
    public fun getString(resId: Int): String
    public fun getString(resId: Int, vararg formatArgs: Any?): String
    public fun getStringArray(resId: Int): Array<String>
    public fun getQuantityString(resId: Int, quantity: Int): String
    public fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String
    public fun format(`object`: String, vararg format: Any?): String
    public fun clean()
}
