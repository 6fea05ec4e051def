/*
 * Declares six availability states as plain enum constants with no data.
 */
package ru.valvonex.dskt

enum class AvailabilityState{
    Unavailable,
    Expired,
    Available,
    Locked,
    Upcoming,
    Taken
}
