/*
 * View callbacks for version checking: showVersion receives version details, and showUpdate
 * receives them with a file.
 */
package app.mine.contract;

import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;

import java.io.File;

import lib.common.core.base.MessageView;

public interface VersionCheckView extends MessageView {
    void showVersion(CheckVersionResponseParams params);
    void showUpdate(CheckVersionResponseParams params, File file);
}
