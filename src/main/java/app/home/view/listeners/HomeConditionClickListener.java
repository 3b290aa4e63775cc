/*
 * Debounced click listener for the home fragment's title filter icon. It stores the view binding
 * and fragment given at construction and forwards each accepted click to
 * HomeFragment.onViewClicked.
 */
package app.home.view.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.home.view.view.HomeFragment;
import com.telvozo.police.home.view.view.HomeFragment_ViewBinding;

/**
 * Debounced click on the title's filter icon, which opens the condition filter; it calls the
 * fragment's no-argument onViewClicked and drops the view.
 */
public class HomeConditionClickListener extends DebouncingOnClickListener {
    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    /**
     * Both references are final and set once, so the listener stays bound to one fragment
     * instance.
     */
    public HomeConditionClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
