package com.inellipse.insidechat.model;

/**
 * Stand-in for the outside chat library's time format type, which can't be had here.
 */
public enum ChatTimeFormatType {
    NO_TIME
}
