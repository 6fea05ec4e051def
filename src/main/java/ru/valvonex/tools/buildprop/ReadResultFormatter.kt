/*
 * Turns a Success into one bracketed, pipe-separated line: first the context, then at most one
 * name field, then the quoted value.
 */
package ru.valvonex.tools.buildprop

object ReadResultFormatter {
    fun format(success: ReadResult.Success): String {
        val sb = StringBuilder()
        sb.append("[context=${success.context}")

        // Only one name is printed, and the property name wins; e.g. both names empty gives
        // [context=C|value="v"].
        if (success.buildPropName.isNotEmpty()) {
            sb.append("|")
            sb.append("buildPropName=\"${success.buildPropName}\"")
        }
        else if (success.packageName.isNotEmpty()) {
            sb.append("|")
            sb.append("packageName=\"${success.packageName}\"")
        }

        sb.append("|")
        sb.append("value=\"${success.value}\"]")
        return sb.toString()
    }
}
