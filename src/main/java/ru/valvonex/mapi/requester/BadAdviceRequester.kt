/*
 * Declares an empty singleton object that has no members and no state.
 */
package ru.valvonex.mapi.requester

object BadAdviceRequester
