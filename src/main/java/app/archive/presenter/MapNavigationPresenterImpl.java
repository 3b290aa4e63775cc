package app.archive.presenter;

import android.content.Intent;
import android.net.Uri;

import com.telvozo.police.application.PoliceApplication;

import app.archive.contract.MapNavigationPresenter;
import app.archive.contract.MapNavigationView;
import app.archive.model.ArchiveCacheModel;

import common.base.BasePresenter;

import app.util.AppUtils;

public class MapNavigationPresenterImpl extends BasePresenter implements MapNavigationPresenter {

  public MapNavigationView view;
  public ArchiveCacheModel model;

  /**
   * Only the cache model is created; the navigation presenter sets up no remote model.
   */
  public MapNavigationPresenterImpl() {
    model = new ArchiveCacheModel();
  }

  @Override
  public void detachView() {
    this.view = null;
  }

  @Override
  public void attachView(MapNavigationView view) {
    this.view = view;
  }

  // navigationType: 1 = Baidu Map, 2 = Tencent Map, 3 = Amap
  public Intent buildNavigationIntent(String address, int navigationType) {
    Intent intent = new Intent();
    // An unknown navigationType returns an empty Intent with neither data nor action set. The
    // address is encoded, so a '&' or '#' in it stays part of the search.
    switch (navigationType) {
      case 1:
        // Unlike the other two cases, this one sets no action, so the Intent carries only data.
        intent.setData(Uri.parse("baidumap://map/place/search?query=" + Uri.encode(address) + "&src=andr.baidu.openAPIdemo"));
        break;
      case 2:
        // The encoded address is the only part that varies; the other query parameters are fixed
        // text.
        intent.setData(Uri.parse("qqmap://map/search?keyword=" + Uri.encode(address) + "&center=CurrentLocation&referer=YOUR_TENCENT_MAP_KEY"));
        intent.setAction(Intent.ACTION_VIEW);
        break;
      case 3:
        intent.setData(Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + Uri.encode(address) + "&dev=0"));
        intent.setAction(Intent.ACTION_VIEW);
        break;
    }
    return intent;
  }

  /**
   * Each of these checks asks AppUtils again on every call; the presenter caches no result.
   */
  public boolean isTencentMapInstalled() {
    return AppUtils.isAppInstalled(PoliceApplication.getAppContext(), "com.tencent.map");
  }

  public boolean isBaiduMapInstalled() {
    return AppUtils.isAppInstalled(PoliceApplication.getAppContext(), "com.baidu.BaiduMap");
  }

  public boolean isAmapInstalled() {
    return AppUtils.isAppInstalled(PoliceApplication.getAppContext(), "com.autonavi.minimap");
  }

}
