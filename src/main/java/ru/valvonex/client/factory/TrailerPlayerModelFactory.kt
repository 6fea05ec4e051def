/*
 * Declares an empty class whose companion object has no members.
 */
package ru.valvonex.client.factory

class TrailerPlayerModelFactory {

    companion object{
    }

}
