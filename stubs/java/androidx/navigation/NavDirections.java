// Stand-in for androidx.navigation.NavDirections (android.arch.navigation, not served): the
// members the app's *Directions classes and NavController use.
package androidx.navigation;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;

/**
 * An action id with the arguments to hand to its destination.
 */
public interface NavDirections {
    @IdRes
    int getActionId();

    @NonNull
    Bundle getArguments();
}
