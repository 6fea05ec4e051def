/*
 * Three quality levels, with a static toString giving each level a Russian adjective form.
 */
package ru.valvonex.client.ui.player;

public enum Quality {
    high, medium, low;

    public static String toString(Quality quality) {
        switch (quality) {
            case high: return "высокого";
            case medium: return "среднего";
            case low: return "низкого";
        }
        return "";
    }
}
