/*
 * Shows one Resource in a list row: the file name goes in its plain and Ar forms to
 * BindingAdapters.setLocalName, and the creation date goes to BindingAdapters.setDate. setResource
 * and setVariable store the object and request a rebind, and so do the constructor and
 * invalidateAll. executeBindings copies and clears the flags under the lock and reads the three
 * strings only from a non-null resource, then writes both views. With a null resource every string
 * stays null, so the name adapter gets two nulls and the date view is cleared.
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
import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.resources.Resource;
import com.jaltanix.ilo.ui.adapter.BindingAdapters;

/**
 * Bit 0x1 is the resource variable and 0x2 a full invalidate; either one rebinds the name and
 * date.
 */
public class ResourcesItemBindingImpl extends ResourcesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used. The two text views are found by the binding tags on the views that
        // carry expressions, giving three slots: the root (0), the name (1) and the date (2).
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ResourcesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResourcesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings read to locate the two text views.
        this.tvResourceDate.setTag(null);
        this.tvResourceName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. This leaves the next pass
                // unchanged, because the 0x3 mask in executeBindings treats both bits the same.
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
        // Any other variable id leaves the row untouched and returns false.
        if (BR.resource == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; both bits fall under the same 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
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
        String resourceGetFilename = null;
        String resourceGetFilenameAr = null;
        String resourceGetCreatedAt = null;
        Resource resource = mResource;

        // Example: right after construction the flags are 0x2, and after setResource they are 0x3.
        // Either value ANDed with 0x3 is non-zero, while 0 after a finished pass skips all the
        // work.
        if ((dirtyFlags & 0x3L) != 0) {



                if (resource != null) {
                    // read resource.getFilename()
                    resourceGetFilename = resource.getFilename();
                    // read resource.getFilenameAr()
                    resourceGetFilenameAr = resource.getFilenameAr();
                    // read resource.getCreatedAt()
                    resourceGetCreatedAt = resource.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setLocalName(this.tvResourceName, resourceGetFilename, resourceGetFilenameAr);
            // setDate cannot parse null, so a missing date just clears the view.
            if (resourceGetCreatedAt != null) {
                BindingAdapters.setDate(this.tvResourceDate, resourceGetCreatedAt, "dd MMM yyyy");
            }
            else {
                TextViewBindingAdapter.setText(this.tvResourceDate, null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
