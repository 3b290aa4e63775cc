/*
 * Sends debounced taps on a MineFragment control to the fragment's onViewClicked, keeping the
 * binding and fragment fixed from construction.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.MineFragment;
import com.telvozo.police.mine.MineFragment_ViewBinding;

public class MineSettingClickListener extends DebouncingOnClickListener {
    public final MineFragment_ViewBinding binding;
    /**
     * Held strongly, so this listener keeps the fragment reachable for as long as a view holds the
     * listener.
     */
    public final MineFragment fragment;

    public MineSettingClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Repeat clicks are ignored until this one is handled. It forwards the view to the same
     * onViewClicked as MineStarClickListener.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
