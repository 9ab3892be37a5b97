/*
 * Implements AppSettingsDataSource, which declares no methods, by holding the AppSettingsDao given
 * to its constructor in a final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.AppSettingsDao;
import com.garrilin.streannott.storage.app.dataSource.AppSettingsDataSource;

public class LocalAppSettingsDataSource implements AppSettingsDataSource {
    private final AppSettingsDao appSettingsDao;

    public LocalAppSettingsDataSource(AppSettingsDao appSettingsDao) {
        this.appSettingsDao = appSettingsDao;
    }
}
