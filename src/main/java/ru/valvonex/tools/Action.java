package ru.valvonex.tools;

/**
 * Declares no methods, so any class can implement it for any Subj.
 */
public interface Action<Subj> {
}
