/*
 * Implements InsideQaColorsDataSource, an interface that declares no methods, by keeping the
 * InsideQaColorsDao passed to its constructor in a final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.InsideQaColorsDao;
import com.garrilin.streannott.storage.app.dataSource.InsideQaColorsDataSource;

public class LocalInsideQaColorsDataSource implements InsideQaColorsDataSource {
    private final InsideQaColorsDao insideQaColorsDao;

    public LocalInsideQaColorsDataSource(InsideQaColorsDao insideQaColorsDao) {
        this.insideQaColorsDao = insideQaColorsDao;
    }
}
