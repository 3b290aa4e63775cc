package app.version.model;

import app.version.contract.VersionPresenterContract;
import common.base.BaseModel;

/**
 * Model for the version screen; adds nothing beyond BaseModel.
 */
public class VersionContractImpl extends BaseModel implements VersionPresenterContract {
}
