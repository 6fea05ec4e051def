/*
 * Empty default implementation of QualityGetter that adds no members.
 */
package com.dorsaren.sdk.customization;

import com.dorsaren.sdk.interfaces.QualityGetter;

public class DefaultQualityGetter implements QualityGetter {
}
