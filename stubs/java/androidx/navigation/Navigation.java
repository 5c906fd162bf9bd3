// Stand-in for androidx.navigation.Navigation (android.arch.navigation, not served): a small
// working replacement of the members this app and the NavHostFragment stand-in call.
package androidx.navigation;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewParent;

/**
 * Finds the NavController of a view: the host stores its controller as the tag of its own view,
 * so any view inside a destination reaches it by walking up its parents.
 */
public final class Navigation {
    private Navigation() {
    }

    @NonNull
    public static NavController findNavController(@NonNull View view) {
        View current = view;
        while (current != null) {
            if (current.getTag() instanceof NavController) {
                return (NavController) current.getTag();
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    public static void setViewNavController(@NonNull View view, NavController controller) {
        // The library uses a keyed tag; here any other setTag call replaces the controller.
        view.setTag(controller);
    }
}
