/*
 * Implements DownloadDataSource, which declares no methods, by holding the DownloadDao passed to
 * its constructor in a final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.DownloadDao;
import com.garrilin.streannott.storage.app.dataSource.DownloadDataSource;

public class LocalDownloadDataSource implements DownloadDataSource {
    private final DownloadDao downloadDao;

    public LocalDownloadDataSource(DownloadDao downloadDao) {
        this.downloadDao = downloadDao;
    }
}
