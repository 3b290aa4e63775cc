/*
 * Subclass of the support-library FileProvider that adds nothing and inherits all of its behavior.
 */
package com.telvozo.police.mine.setting.about.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
