package ru.valvonex.client.model.value;

import ru.valvonex.framework.model.value.Value;

/**
 * Stores the two arrays as passed, without copying them.
 */
public class FaqInfo
{
    @Value
    public String[] questions;
    @Value
    public String[] answers;

    public FaqInfo()
    {
    }

    public FaqInfo(final String[] questions, final String[] answers)
    {
        this.questions = questions;
        this.answers = answers;
    }
}
