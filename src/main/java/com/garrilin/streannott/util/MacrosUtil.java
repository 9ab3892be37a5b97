package com.garrilin.streannott.util;

import com.inellipse.exo2player.model.MacrosBundle;

public class MacrosUtil {

    /**
     * A builder with no macros yet; callers append the player's size.
     */
    public static MacrosBundle.Builder createDefaultMacroBuilder() {
        return new MacrosBundle.Builder();
    }
}
