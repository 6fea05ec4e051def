/*
 * Abstract class that declares no members or behaviour.
 */
package com.dorsaren.sdk.interfaces;

public abstract class BufferSizeGetter {
}
