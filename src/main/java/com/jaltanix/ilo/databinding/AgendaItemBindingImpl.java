/*
 * Keeps an agenda row's four text views in step with its Session through a two-bit dirty mask.
 * setSession and invalidateAll each set a bit and request a rebind. executeBindings later takes
 * and clears the mask under the object's lock, reads the five Session values once and hands them
 * to BindingAdapters and TextViewBindingAdapter. A null session sends nulls down the same path, so
 * the adapters receive nulls and both time views get null text.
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
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.agenda.Speaker;
import com.jaltanix.ilo.ui.adapter.BindingAdapters;

import java.util.List;

/**
 * Bit 0x1 is the session variable and 0x2 a full invalidate; either one rebinds the title, the two
 * times and the main speaker.
 */
public class AgendaItemBindingImpl extends AgendaItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: mapBindings finds the bound views by the binding tags the layout gives
        // them, which number them 1 to 4.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AgendaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AgendaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout but the base constructor follows names, so tvMainSpeaker comes
        // from slot 4 and tvToTime from slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags once mapping is done, leaving each view's plain tag free.
        this.courseTitle.setTag(null);
        this.tvFromTime.setTag(null);
        this.tvMainSpeaker.setTag(null);
        this.tvToTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1, which does no harm because executeBindings
                // tests both bits together.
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
        // Only BR.session is taken; any other id returns false so the caller knows it was ignored.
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
            // OR keeps a pending full invalidate, e.g. the mask 0x2 left by the constructor
            // becomes 0x3.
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
        // Snapshot and clear under one lock, so a setSession during the pass either lands in this
        // snapshot or keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all five values come from the same Session even if it is
        // replaced meanwhile.
        Session session = mSession;
        String sessionGetTitle = null;
        String sessionGetTitleAr = null;
        String sessionGetFromTime = null;
        String sessionGetToTime = null;
        List<Speaker> sessionGetSpeakers = null;

        // Either bit selects the rebind; after the constructor and one setSession the mask is 0x3,
        // 0x3 & 0x3 is nonzero, and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (session != null) {
                    // read session.getTitle()
                    sessionGetTitle = session.getTitle();
                    // read session.getTitleAr()
                    sessionGetTitleAr = session.getTitleAr();
                    // read session.getFromTime()
                    sessionGetFromTime = session.getFromTime();
                    // read session.getToTime()
                    sessionGetToTime = session.getToTime();
                    // read session.getSpeakers()
                    sessionGetSpeakers = session.getSpeakers();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both title strings go to setLocalName together, leaving the choice between them to
            // the adapter.
            BindingAdapters.setLocalName(this.courseTitle, sessionGetTitle, sessionGetTitleAr);
            BindingAdapters.setMainSpeaker(this.tvMainSpeaker, sessionGetSpeakers);
            // setDate cannot parse null, so a missing time just clears the view.
            if (sessionGetFromTime != null) {
                // In SimpleDateFormat terms the pattern is a 12-hour hour and minute plus an AM/PM
                // marker.
                BindingAdapters.setDate(this.tvFromTime, sessionGetFromTime, "hh:mm a");
            }
            else {
                TextViewBindingAdapter.setText(this.tvFromTime, null);
            }
            if (sessionGetToTime != null) {
                BindingAdapters.setDate(this.tvToTime, sessionGetToTime, "hh:mm a");
            }
            else {
                TextViewBindingAdapter.setText(this.tvToTime, null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): session
        flag 1 (0x2L): null
    flag mapping end*/
}
