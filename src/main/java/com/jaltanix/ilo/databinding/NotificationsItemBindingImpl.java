/*
 * Fills one notification row from its Notification. The title and body go through
 * BindingAdapters.setLocalName together with their Ar variants, and the creation date goes through
 * BindingAdapters.setDate with the pattern dd MMM yyyy. setNotification and invalidateAll only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots the bits under the
 * lock, zeroes them, and writes the views outside the lock. No view has an id mapping, so
 * mapBindings finds the four views without sViewsWithIds.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanix.ilo.BR;
import com.jaltanix.ilo.model.notifications.Notification;
import com.jaltanix.ilo.ui.adapter.BindingAdapters;

/**
 * Bit 0x1 is the notification variable and 0x2 a full invalidate; either one rebinds the title,
 * body and date.
 */
public class NotificationsItemBindingImpl extends NotificationsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NotificationsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then title at 1, body at 2 and date at 3, as the private
        // constructor's casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the three text views once they have been stored in their fields.
        this.tvNotificationBody.setTag(null);
        this.tvNotificationDate.setTag(null);
        this.tvNotificationTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1, so a full refresh stays distinct from a variable
                // change; both fall inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than BR.notification, so a caller setting variables by id
        // can tell this layout lacks that one.
        boolean variableSet = true;
        if (BR.notification == variableId) {
            setNotification((Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable Notification Notification) {
        // The field is written before the bit is set and the rebind is requested, so the pass that
        // sees 0x1 reads the new value. For example, after construction the flags are 0x2; this
        // call makes them 0x3, and the next executeBindings clears them to 0 and refills every
        // view.
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view in one pass comes from the same notification. A
        // setNotification arriving during the pass sets 0x1 again and requests another rebind.
        Notification notification = mNotification;
        String notificationGetTitle = null;
        String notificationGetTitleAr = null;
        String notificationGetBody = null;
        String notificationGetBodyAr = null;
        String notificationGetCreatedAt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null notification leaves all five strings null, so setLocalName receives nulls
                // and the date view is cleared below.
                if (notification != null) {
                    // read notification.getTitle()
                    notificationGetTitle = notification.getTitle();
                    // read notification.getTitleAr()
                    notificationGetTitleAr = notification.getTitleAr();
                    // read notification.getBody()
                    notificationGetBody = notification.getBody();
                    // read notification.getBodyAr()
                    notificationGetBodyAr = notification.getBodyAr();
                    // read notification.getCreatedAt()
                    notificationGetCreatedAt = notification.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setLocalName(this.tvNotificationBody, notificationGetBody, notificationGetBodyAr);
            BindingAdapters.setLocalName(this.tvNotificationTitle, notificationGetTitle, notificationGetTitleAr);
            // setDate cannot parse null, so a missing date just clears the view.
            if (notificationGetCreatedAt != null) {
                BindingAdapters.setDate(this.tvNotificationDate, notificationGetCreatedAt, "dd MMM yyyy");
            }
            else {
                TextViewBindingAdapter.setText(this.tvNotificationDate, null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
