/*
 * View side of the version contract: the presenter calls it to show update prompts, downloaded
 * files and session messages, to go to login, and to get the host Activity.
 */
package app.version.contract;

import android.app.Activity;

import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;

import java.io.File;

import lib.common.core.base.MessageView;

public interface VersionView extends MessageView {
    void showLoginInvalid();

    void showUpdateDialog(CheckVersionResponseParams params);

    void showDownloadedUpdate(CheckVersionResponseParams responseParams, File updateFile);

    void goToLogin();

    Activity getActivity();

    void showLoggedInElsewhere();
}
