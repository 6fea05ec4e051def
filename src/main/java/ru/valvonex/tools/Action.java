package ru.valvonex.tools;

/**
 * Something done with a subject (an optional's value, a callback's argument).
 */
public interface Action<Subj> {
    void doAction(Subj subj);
}
