// Stand-in for androidx.navigation.NavController (android.arch.navigation, not served): a small
// working replacement of the members this app calls, for support fragments only.
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the destinations of one graph (res/xml: navigation > fragment > action) in a container of
 * the host's child FragmentManager. Each navigation is a replace transaction put on that manager's
 * back stack under the destination id, so Back and popBackStack undo it.
 */
public class NavController {
    private final Context mContext;
    private final FragmentManager mFragmentManager;
    private final int mContainerId;

    private int mStartDestination;
    // Destination id -> fragment class name, and destination id -> (action id -> destination id).
    private final SparseArray<String> mFragmentClasses = new SparseArray<>();
    private final SparseArray<SparseIntArray> mActions = new SparseArray<>();
    // Destination ids shown, the start first; kept ahead of the asynchronous transactions so a
    // second navigate before they run starts from the right destination.
    private final ArrayList<Integer> mBackStack = new ArrayList<>();

    public NavController(@NonNull Context context, @NonNull FragmentManager fragmentManager,
                         @IdRes int containerId) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        // Back pressed in the activity pops the manager directly; the ids follow its entries.
        mFragmentManager.addOnBackStackChangedListener(this::syncBackStack);
    }

    /**
     * Reads the graph and, unless fragments were restored into the container, shows its start
     * destination.
     */
    public void setGraph(int graphResId) {
        XmlResourceParser parser = mContext.getResources().getXml(graphResId);
        try {
            int destination = 0;
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "navigation":
                        // A nested navigation element overwrites the start here; the library
                        // treats it as a subgraph.
                        mStartDestination = resourceAttribute(parser, "startDestination");
                        break;
                    case "fragment":
                        destination = resourceAttribute(parser, "id");
                        mFragmentClasses.put(destination, stringAttribute(parser, "name"));
                        mActions.put(destination, new SparseIntArray());
                        break;
                    case "action":
                        // Only the action's destination is read; the library also applies its
                        // popUpTo, singleTop and animation attributes.
                        mActions.get(destination).put(resourceAttribute(parser, "id"),
                                resourceAttribute(parser, "destination"));
                        break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("cannot read navigation graph " + graphResId, e);
        } finally {
            parser.close();
        }

        syncBackStack();
        if (mFragmentManager.findFragmentById(mContainerId) == null) {
            mFragmentManager.beginTransaction()
                    .replace(mContainerId, Fragment.instantiate(mContext,
                            mFragmentClasses.get(mStartDestination)))
                    .commit();
        }
    }

    public void navigate(@IdRes int resId) {
        navigate(resId, null);
    }

    /**
     * resId is an action of the current destination or a destination of the graph; args become
     * the new fragment's arguments.
     */
    public void navigate(@IdRes int resId, @Nullable Bundle args) {
        int current = mBackStack.get(mBackStack.size() - 1);
        int destination = mActions.get(current).get(resId, resId);
        String className = mFragmentClasses.get(destination);
        if (className == null) {
            throw new IllegalArgumentException("navigation destination 0x"
                    + Integer.toHexString(resId) + " is unknown to this NavController");
        }
        // The library's navigator also makes the new fragment primary and allows reordering; this
        // transaction does neither.
        mFragmentManager.beginTransaction()
                .replace(mContainerId, Fragment.instantiate(mContext, className, args))
                .addToBackStack(String.valueOf(destination))
                .commit();
        mBackStack.add(destination);
    }

    public void navigate(@NonNull NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    /**
     * Returns false, doing nothing, on the start destination.
     */
    public boolean popBackStack() {
        if (mBackStack.size() <= 1) {
            return false;
        }
        mBackStack.remove(mBackStack.size() - 1);
        // Asynchronous: screens call this from their own lifecycle callbacks too, where an
        // immediate pop would run a transaction inside another.
        mFragmentManager.popBackStack();
        return true;
    }

    private void syncBackStack() {
        mBackStack.clear();
        mBackStack.add(mStartDestination);
        for (int i = 0; i < mFragmentManager.getBackStackEntryCount(); i++) {
            mBackStack.add(Integer.valueOf(mFragmentManager.getBackStackEntryAt(i).getName()));
        }
    }

    // Attributes are matched by name alone, so the namespace URI aapt writes does not matter; a
    // graph's android and app attributes never share a name.
    private static int resourceAttribute(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private static String stringAttribute(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }
}
