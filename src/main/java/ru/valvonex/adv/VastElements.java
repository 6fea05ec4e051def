/*
 * Final class that declares no members, so it holds no state or behavior.
 */
package ru.valvonex.adv;

public final class VastElements {
}
