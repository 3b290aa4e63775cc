package app.home.model;

import app.home.contract.RentDetailModel;

/**
 * 出租 Model
 */
public class RentDetailRepository extends DetailRepository implements RentDetailModel {
}
