/*
 * Interface with no methods, implemented by DefaultQualityGetter.
 */
package com.dorsaren.sdk.interfaces;

public interface QualityGetter {
}
