package com.garrilin.streannott.register.model;

public class NewsletterField {

    /**
     * Which newsletter text the register screen shows.
     */
    public enum Description {
        NORMAL,
        INTELIGENCIA,
        BEST_TO_WATCH
    }
}
