/*
 * Binds the home_fragment layout with no data expressions. mapBindings finds ten views by id into
 * slots 1 to 10, and the root ScrollView sits at slot 0. The constructor hands those slots to the
 * superclass in its field order, clears the root's tag and registers the binding on the root. The
 * dirty flag only reports pending state, because executeBindings just clears it.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nex3z.notificationbadge.NotificationBadge;
import com.jaltanix.ilo.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers index the bindings array. For example, cv_my_agenda at 4 becomes the
        // cvMyAgenda argument, which comes fourth, after badge, cvAbout and cvAttendees.
        sViewsWithIds.put(R.id.iv_change_lang, 1);
        sViewsWithIds.put(R.id.iv_logout, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.cv_my_agenda, 4);
        sViewsWithIds.put(R.id.cv_about, 5);
        sViewsWithIds.put(R.id.cv_attendees, 6);
        sViewsWithIds.put(R.id.cv_notifications, 7);
        sViewsWithIds.put(R.id.badge, 8);
        sViewsWithIds.put(R.id.cv_resources, 9);
        sViewsWithIds.put(R.id.cv_scan_qr, 10);
    }
    @NonNull
    private final ScrollView mboundView0;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten views mapped by id at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view's real class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (NotificationBadge) bindings[8]
            , (CardView) bindings[5]
            , (CardView) bindings[6]
            , (CardView) bindings[4]
            , (CardView) bindings[7]
            , (CardView) bindings[9]
            , (CardView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, and that rebind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every id as set while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No view updates follow; clearing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
