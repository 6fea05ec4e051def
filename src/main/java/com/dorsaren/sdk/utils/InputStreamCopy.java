/*
 * Its constructor accepts an input stream and a charset name.
 */
package com.dorsaren.sdk.utils;

import java.io.InputStream;

public class InputStreamCopy
{
    public InputStreamCopy(InputStream inputStream, String charsetName) {
    }
}
