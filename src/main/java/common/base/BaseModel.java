/*
 * Base for data models, giving each one its simple class name and the shared SafeApi instance.
 */
package common.base;

import app.di.AppServices;
import app.net.SafeApi;

public class BaseModel {
  public String className;
  public SafeApi service;

  public BaseModel() {
    this.className = this.getClass().getSimpleName();
    this.service = AppServices.getInstance().getService();
  }
}
