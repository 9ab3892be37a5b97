/*
 * Implements MicrosoftDynamicsDataSource, an interface that declares no methods, by keeping the
 * MicrosoftDynamicsDao passed to its constructor in a single final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.MicrosoftDynamicsDao;
import com.garrilin.streannott.storage.app.dataSource.MicrosoftDynamicsDataSource;

public class LocalMicrosoftDynamicsDataSource implements MicrosoftDynamicsDataSource {
    private final MicrosoftDynamicsDao microsoftDynamicsDao;

    public LocalMicrosoftDynamicsDataSource(MicrosoftDynamicsDao microsoftDynamicsDao) {
        this.microsoftDynamicsDao = microsoftDynamicsDao;
    }
}
