/*
 * Button types for the player; ARROW is the only value.
 */
package com.garrilin.streannott.model;

public enum PlayerEpgButtonType {
    ARROW
}
