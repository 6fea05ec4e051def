/*
 * A class that cannot be instantiated and has no other members.
 */
package com.fasterxml.jackson.core.internal.shaded.fdp.v2_18_0;

class ParseDigitsTaskByteArray  {
    private ParseDigitsTaskByteArray() {
    }
}
