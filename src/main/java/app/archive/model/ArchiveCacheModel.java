/*
 * Cache-side archive model with no members of its own beyond BaseModel.
 */
package app.archive.model;

import app.archive.contract.ArchiveCacheSource;

import common.base.BaseModel;

public class ArchiveCacheModel extends BaseModel implements ArchiveCacheSource {
}
