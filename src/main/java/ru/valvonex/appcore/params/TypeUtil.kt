/*
 * Reduces a class to a short type name so that a primitive class and its wrapper compare equal;
 * for example, int and java.lang.Integer both become "int". Classes outside the seven listed types
 * give null.
 */
package ru.valvonex.appcore.params

import java.util.HashMap
import java.util.HashSet

internal class TypeUtil {
    /**
     * Names returned unchanged, since primitive classes report these short names from
     * Class.getName.
     */
    private val mKotlinTypes = HashSet<String>()
    private val mJavaToKotlin = HashMap<String, String>() // Такие же типы, но в формате Java.


    init {
        mKotlinTypes.add("byte")
        mKotlinTypes.add("short")
        mKotlinTypes.add("int")
        mKotlinTypes.add("long")
        mKotlinTypes.add("String")
        mKotlinTypes.add("float")
        mKotlinTypes.add("double")

        mJavaToKotlin.put("java.lang.Byte", "byte")
        mJavaToKotlin.put("java.lang.Short", "short")
        mJavaToKotlin.put("java.lang.Integer", "int")
        mJavaToKotlin.put("java.lang.Long", "long")
        mJavaToKotlin.put("java.lang.String", "String")
        mJavaToKotlin.put("java.lang.Float", "float")
        mJavaToKotlin.put("java.lang.Double", "double")
    }

    /**
     * Checks the unchanged-name set first, then the wrapper table.
     */
    fun <T> getKotlinTypeName(c: Class<T>): String? {
        val className = c.name
        if (mKotlinTypes.contains(className)) {
            return className
        }

        return mJavaToKotlin[className]
    }

    companion object {
        val instance = TypeUtil()
    }
}
