/*
 * Enum of ad close actions, each carrying the lowercase text that toString returns.
 */
package ru.welsavia.admodule;

public enum AdCloseEnum {
    YES("yes"), NO("no"), PAUSE("pause");
    public final String text;

    AdCloseEnum(String s) {
        this.text = s;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
