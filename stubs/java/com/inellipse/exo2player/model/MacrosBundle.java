package com.inellipse.exo2player.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the outside player library's macro bundle, which can't be had here: the macros that
 * UrlParser fills into a stream address, such as [PLAYER_WIDTH].
 */
public class MacrosBundle {
    public static final String PLAYER_WIDTH = "[PLAYER_WIDTH]";
    public static final String PLAYER_HEIGHT = "[PLAYER_HEIGHT]";

    private final Map<String, String> macros;

    private MacrosBundle(Map<String, String> macros) {
        this.macros = macros;
    }

    public Map<String, String> getMacros() {
        return macros;
    }

    public static class Builder {
        private final Map<String, String> macros = new LinkedHashMap<>();

        public Builder appendsPlayerWidth(int width) {
            macros.put(PLAYER_WIDTH, String.valueOf(width));
            return this;
        }

        public Builder appendsPlayerHeight(int height) {
            macros.put(PLAYER_HEIGHT, String.valueOf(height));
            return this;
        }

        public MacrosBundle build() {
            return new MacrosBundle(new LinkedHashMap<>(macros));
        }
    }
}
