/*
 * A plain enum of three constants with no fields, in the ordinal order JAVA, ANR, CUSTOM_JAVA.
 */
package com.prirato.strategy.base.crash;

/** The kinds of crash a report is filled for. */
public enum CrashType {
    JAVA,
    ANR,
    CUSTOM_JAVA
}
