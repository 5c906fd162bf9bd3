/*
 * Fills an attendees_item row from a User: the name and email go into two TextViews, and the type
 * pair goes into a third through BindingAdapters.setParticipantType. setAttendees stores the user,
 * sets dirty bit 0x1 and requests a rebind. Later, executeBindings takes and clears the bits under
 * the object's lock, reads the four User getters and pushes the values to the views. The
 * send-email icon has no expression and is located by id at slot 4.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanix.ilo.BR;
import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.ui.adapter.BindingAdapters;

public class AttendeesItemBindingImpl extends AttendeesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_send_email gets an id entry. The root (slot 0) and the three TextViews (slots 1
        // to 3) are located by mapBindings through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_send_email, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AttendeesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: root 0, name 1, type 2, email 3, icon 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AttendeesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // After lookup, the tags on the root and the three text views are cleared so app code
        // finds them empty. The icon's tag is not touched.
        this.mboundView0.setTag(null);
        this.tvAttendeesEmail.setTag(null);
        this.tvAttendeesName.setTag(null);
        this.tvAttendeesType.setTag(null);
        // Registers this binding on the root view, which is how the library later finds the
        // binding for that view.
        setRootTag(root);
        // Ensures the views are filled once even if setAttendees is never called. In that case all
        // three texts are bound from a null User.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone is enough because executeBindings
                // tests mask 0x3, and 0x2 & 0x3 = 0x2 is non-zero, so every bound view is
                // refreshed.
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
        boolean variableSet = true;
        // Only the attendees variable is set here; any other id is reported as not set, so the
        // caller can try other bindings.
        if (BR.attendees == variableId) {
            setAttendees((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttendees(@Nullable User Attendees) {
        this.mAttendees = Attendees;
        synchronized(this) {
            // ORed in so that a pending 0x2 from invalidateAll survives. It takes the same lock as
            // the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that attendees changed. requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.attendees);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so changes inside a User do not
        // trigger a rebind until setAttendees is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags inside one lock means a concurrent setAttendees sets a
            // fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String attendeesGetName = null;
        String attendeesGetEmail = null;
        String attendeesGetParticipantType = null;
        String attendeesGetType = null;
        // Read once into a local so that all four getters see the same User during this pass.
        User attendees = mAttendees;

        if ((dirtyFlags & 0x3L) != 0) {



                if (attendees != null) {
                    // read attendees.getName()
                    attendeesGetName = attendees.getName();
                    // read attendees.getEmail()
                    attendeesGetEmail = attendees.getEmail();
                    // read attendees.getType()
                    attendeesGetType = attendees.getType();
                    // read attendees.getParticipantType()
                    attendeesGetParticipantType = attendees.getParticipantType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes both the type and participantType strings; the adapter decides what the view
            // shows.
            BindingAdapters.setParticipantType(this.tvAttendeesType, attendeesGetType, attendeesGetParticipantType);
            TextViewBindingAdapter.setText(this.tvAttendeesEmail, attendeesGetEmail);
            TextViewBindingAdapter.setText(this.tvAttendeesName, attendeesGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attendees
        flag 1 (0x2L): null
    flag mapping end*/
}
