/*
 * Identifies a user's group in one A/B test; equality and hashing use only the test and group
 * names, never the value.
 */
package ru.valvonex.abtest.core

class ABTestGroup(val test: String, val group: String) {
    var value: String? = null
    override fun equals(obj: Any?): Boolean {
        if (obj is ABTestGroup) {
            val pairAbTest = obj
            return test == pairAbTest.test && group == pairAbTest.group
        }
        return super.equals(obj)
    }

    override fun hashCode(): Int {
        return (test + " " + group).hashCode()
    }
}
