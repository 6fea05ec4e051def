/*
 * Lists CPA action kinds, each printing as its lowercase string, such as "svod" for SVOD.
 */
package ru.valvonex.client.groot.cpa;

public enum CpaAction {
    VIEW("view"), SVOD("svod"), TVOD("tvod"), EST("est");

    private final String name;

    CpaAction(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
