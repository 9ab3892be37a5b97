/*
 * Implements InsideQaTextDataSource, which declares no methods, by holding the InsideQaTextDao
 * passed to its constructor in a final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.InsideQaTextDao;
import com.garrilin.streannott.storage.app.dataSource.InsideQaTextDataSource;

public class LocalInsideQaTextDataSource implements InsideQaTextDataSource {
    private final InsideQaTextDao insideQaTextDao;

    public LocalInsideQaTextDataSource(InsideQaTextDao insideQaTextDao) {
        this.insideQaTextDao = insideQaTextDao;
    }
}
