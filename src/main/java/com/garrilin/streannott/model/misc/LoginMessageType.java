/*
 * Two kinds of login message: STANDARD and REVIVAL.
 */
package com.garrilin.streannott.model.misc;

public enum LoginMessageType {
    STANDARD,
    REVIVAL
}
