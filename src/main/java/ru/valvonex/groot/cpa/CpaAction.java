/*
 * Four CPA action kinds; toString() gives the lowercase tag stored with each, not the constant
 * name.
 */
package ru.valvonex.groot.cpa;

public enum CpaAction {
    VIEW("view"),
    SVOD("svod"),
    TVOD("tvod"),
    EST("est")
    ;
    private final String mName;

    CpaAction(String _name) {
        mName = _name;
    }

    @Override
    public final String toString() {
        return mName;
    }
}
