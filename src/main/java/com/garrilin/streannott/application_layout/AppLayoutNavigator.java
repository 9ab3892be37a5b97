package com.garrilin.streannott.application_layout;

import com.garrilin.streannott.util.SingleLiveEvent;

/**
 * Navigation events of the app layout. Screens that must react to any navigation, such as the
 * inline player, observe event.
 */
public class AppLayoutNavigator {

    private static AppLayoutNavigator instance;

    public final SingleLiveEvent<String> event = new SingleLiveEvent<>();

    public static synchronized AppLayoutNavigator getInstance() {
        if (instance == null) {
            instance = new AppLayoutNavigator();
        }
        return instance;
    }
}
