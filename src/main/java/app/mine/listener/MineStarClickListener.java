/*
 * Relays taps on a MineFragment control, filtered by Butter Knife's debounce, into the fragment's
 * single click handler.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.MineFragment;
import com.telvozo.police.mine.MineFragment_ViewBinding;

public class MineStarClickListener extends DebouncingOnClickListener {
    public final MineFragment_ViewBinding binding;
    public final MineFragment fragment;

    public MineStarClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Debounced by the base class. The clicked view is passed so the fragment's single handler can
     * tell controls apart.
     */
    @Override
    public void doClick(View view) {
        // The base class's debounce flag is static and shared, so a tap here also holds off other
        // debounced controls until the main thread re-enables it.
        fragment.onViewClicked(view);
    }
}
