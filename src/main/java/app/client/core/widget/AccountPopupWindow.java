/*
 * Builds a popup whose content is a vertical RecyclerView with a white background, and binds the
 * supplied adapter to it. The list rows and the adapter's data stay one list. Height is fixed at
 * construction, while width is left for the caller to set.
 */
package app.client.core.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.account.adapter.AccountListAdapter;

/**
 * Drop-down with the login account history. The caller sets the width before each show; a height
 * of 0 makes the popup as high as its rows.
 */
public class AccountPopupWindow extends PopupWindow {
    public RecyclerView recyclerView;

    public AccountPopupWindow(Activity activity, int height, AccountListAdapter adapter) {
        super(activity);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setBackgroundColor(Color.WHITE);
        // The adapter attaches itself to this RecyclerView, so row changes made through the
        // adapter appear in the open popup.
        adapter.bindToRecyclerView(recyclerView);
        setContentView(recyclerView);
        setHeight(height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
        // An outside touch or Back closes the list.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is what lets outside-touch dismissal work on platform versions
        // that require one. Transparent keeps the white list look without an extra frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
