// Stand-in for androidx.navigation.ActionOnlyNavDirections (android.arch.navigation, not served):
// a small working replacement of the members this app calls.
package androidx.navigation;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;

/**
 * Directions made of an action id alone, with no arguments.
 */
public final class ActionOnlyNavDirections implements NavDirections {
    /**
     * Instances compare by identity; the library compares action ids.
     */
    private final int mActionId;

    public ActionOnlyNavDirections(@IdRes int actionId) {
        mActionId = actionId;
    }

    @Override
    public int getActionId() {
        return mActionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
