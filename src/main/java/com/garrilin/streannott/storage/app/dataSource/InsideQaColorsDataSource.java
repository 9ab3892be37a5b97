/*
 * Data-source contract with no methods; LocalInsideQaColorsDataSource implements it here.
 */
package com.garrilin.streannott.storage.app.dataSource;

public interface InsideQaColorsDataSource {
}
