// Stand-in for androidx.navigation.fragment.NavHostFragment (android.arch.navigation, not
// served): a small working replacement hosting support fragments, as this app's activity layouts
// use it.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Declared in a layout as &lt;fragment android:name="androidx.navigation.fragment.NavHostFragment"
 * app:navGraph="@xml/..." app:defaultNavHost="true"/&gt;. Its view is the container of the graph's
 * destinations, which live in its child FragmentManager.
 */
public class NavHostFragment extends Fragment {
    private static final String KEY_GRAPH_ID = "navGraph";

    private int mGraphId;
    private boolean mDefaultNavHost;
    private NavController mNavController;

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs,
                          @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Read by name, as NavController reads its graph.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("navGraph".equals(name)) {
                mGraphId = attrs.getAttributeResourceValue(i, 0);
            } else if ("defaultNavHost".equals(name)) {
                mDefaultNavHost = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mDefaultNavHost) {
            // The activity's Back then pops this fragment's child back stack first.
            requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored with its activity is created before the layout inflates it again.
        if (savedInstanceState != null) {
            mGraphId = savedInstanceState.getInt(KEY_GRAPH_ID);
        }
        // The container id is this fragment's own id, which its view takes below.
        mNavController = new NavController(requireContext(), getChildFragmentManager(), getId());
        // The library skips a graph id of 0 or reads one from the arguments; here it is always
        // passed on.
        mNavController.setGraph(mGraphId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(getId());
        Navigation.setViewNavController(frameLayout, mNavController);
        return frameLayout;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_GRAPH_ID, mGraphId);
    }
}
