/*
 * Process-wide holder that lazily builds one SafeApi and hands that same instance to every caller,
 * such as BaseModel.
 */
package app.di;

import com.telvozo.police.application.PoliceApplication;

import app.net.SafeApi;
import app.net.SafeRepository;

/**
 * 应用所有Api提供类
 */
public class AppServices {

  private static class AppServicesHolder{
    public static AppServices instance=new AppServices();

    public static AppServices getInstance(){
      return instance;
    }
  }

  public static AppServices getInstance(){
    return AppServices.AppServicesHolder.getInstance();
  }

  public SafeApi service;

  private AppServices(){

  }

  public SafeApi getService() {
    // Created on the first call from the application context; later calls return the cached
    // object.
    if(null==service){
      service = new SafeRepository(PoliceApplication.getAppContext());
    }
    return service;
  }
}
