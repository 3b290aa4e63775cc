/*
 * Inherits everything from BaseModel; implementing VersionContract adds no methods.
 */
package app.version.model;

import app.version.contract.VersionContract;
import common.base.BaseModel;

public class VersionModel extends BaseModel implements VersionContract {
}
