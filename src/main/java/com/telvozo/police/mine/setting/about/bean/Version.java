/*
 * Holds one version record: app code, app name, download address, function text, pass time,
 * platform and version. It has getters and setters only, with no checks or conversion.
 */
package com.telvozo.police.mine.setting.about.bean;

public class Version {

  public String appCode;
  public String appName;
  public String downloadUrl;
  public String function;
  public String passTime;
  /**
   * A plain int with no range checked here; it stays 0 until setPlatform is called.
   */
  public int platform;
  public String version;

  public String getAppCode() {
    return this.appCode;
  }

  public String getAppName() {
    return this.appName;
  }

  public String getDownloadUrl() {
    return this.downloadUrl;
  }

  public String getFunction() {
    return this.function;
  }

  public String getPassTime() {
    return this.passTime;
  }

  public int getPlatform() {
    return this.platform;
  }

  public String getVersion() {
    return this.version;
  }

  public void setAppCode(String appCode) {
    this.appCode = appCode;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public void setFunction(String function) {
    this.function = function;
  }

  public void setPassTime(String passTime) {
    this.passTime = passTime;
  }

  public void setPlatform(int platform) {
    this.platform = platform;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
