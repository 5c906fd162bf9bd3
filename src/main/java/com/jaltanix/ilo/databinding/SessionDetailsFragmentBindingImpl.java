/*
 * Renders one Session on the details screen: its title and its details each go through
 * BindingAdapters.setLocalName, which receives both the plain and the Ar form of the text.
 * setSession and setVariable store the session and mark it dirty, invalidateAll marks a full
 * refresh, and either path asks for a rebind that later runs executeBindings. That method takes
 * and clears the flags under the lock, reads four strings from the session when one is present,
 * and writes both text views. The toolbar and the speakers list are only located here and get no
 * bound values.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanix.ilo.BR;
import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.ui.adapter.BindingAdapters;

/**
 * Bit 0x1 is the session variable and 0x2 a full invalidate; either one rebinds the title and
 * details. A null session clears both.
 */
public class SessionDetailsFragmentBindingImpl extends SessionDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at 3 because slots 1 and 2 go to the title and details views, which are
        // located by binding tags. With the root, that makes six slots for mapBindings.
        sViewsWithIds.put(R.id.toolbar_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.rv_speakers, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SessionDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SessionDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts rv_speakers (slot 5) first and the title (slot 1) last, so
        // tvDetails comes from slot 2 and tvTitle from slot 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two bound views had binding tags to clear; the id-mapped views were found by
        // id.
        this.tvDetails.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other id, so a caller can tell that the variable was not taken.
        if (BR.session == variableId) {
            setSession((Session) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSession(@Nullable Session Session) {
        this.mSession = Session;
        synchronized(this) {
            // ORs so a pending full refresh (0x2) is kept alongside the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.session);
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
        String sessionGetTitle = null;
        String sessionGetTitleAr = null;
        String sessionGetDetails = null;
        String sessionGetDetailsAr = null;
        Session session = mSession;

        // Example: a fresh binding holds 0x2 and setSession adds 0x1, giving 0x3. Since 0x3 & 0x3
        // is non-zero, the getters run once per pass however many setters came before it.
        if ((dirtyFlags & 0x3L) != 0) {



                if (session != null) {
                    // read session.getTitle()
                    sessionGetTitle = session.getTitle();
                    // read session.getTitleAr()
                    sessionGetTitleAr = session.getTitleAr();
                    // read session.getDetails()
                    sessionGetDetails = session.getDetails();
                    // read session.getDetailsAr()
                    sessionGetDetailsAr = session.getDetailsAr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setLocalName(this.tvDetails, sessionGetDetails, sessionGetDetailsAr);
            BindingAdapters.setLocalName(this.tvTitle, sessionGetTitle, sessionGetTitleAr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): session
        flag 1 (0x2L): null
    flag mapping end*/
}
