/*
 * Groups poll holders; UnsubscribePoll declares no members of its own.
 */
package ru.valvonex.constants;

public class Polls {
    public static class UnsubscribePoll {
    }
}
