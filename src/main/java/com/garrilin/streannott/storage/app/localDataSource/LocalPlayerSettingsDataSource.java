/*
 * Implements PlayerSettingsDataSource, an interface without methods, by keeping the
 * PlayerSettingsDao passed to its constructor in a final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.PlayerSettingsDao;
import com.garrilin.streannott.storage.app.dataSource.PlayerSettingsDataSource;

public class LocalPlayerSettingsDataSource implements PlayerSettingsDataSource {
    private final PlayerSettingsDao playerSettingsDao;

    public LocalPlayerSettingsDataSource(PlayerSettingsDao playerSettingsDao) {
        this.playerSettingsDao = playerSettingsDao;
    }
}
