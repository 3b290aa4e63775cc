/*
 * Forwards debounced clicks to the splash fragment's onViewClicked; the ButterKnife base class
 * filters rapid repeat clicks before doClick runs, and the clicked view is not passed on.
 */
package app.main.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.main.view.SplashFragment;
import com.telvozo.police.main.view.SplashFragment_ViewBinding;

public class SplashClickListener extends DebouncingOnClickListener {
    public final SplashFragment_ViewBinding binding;
    public final SplashFragment fragment;

    public SplashClickListener(SplashFragment_ViewBinding binding, SplashFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
