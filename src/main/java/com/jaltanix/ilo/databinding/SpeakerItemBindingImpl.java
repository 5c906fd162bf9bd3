/*
 * Renders one Speaker row: the photo URL goes to BindingAdapters.loadImage together with the
 * ic_person drawable, and the name is set as plain text. setSpeaker and setVariable store the
 * speaker and flag it dirty, invalidateAll flags a full refresh, and each then requests a rebind
 * that runs executeBindings. That method takes and clears the flags under the lock, reads the name
 * and photo only from a non-null speaker, and writes both views. With a null speaker, the image
 * adapter gets a null URL and the name is set to null.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanix.ilo.BR;
import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.agenda.Speaker;
import com.jaltanix.ilo.ui.adapter.BindingAdapters;

/**
 * Bit 0x1 is the speaker variable and 0x2 a full invalidate; either one rebinds the photo, with
 * ic_person as its error drawable, and the name.
 */
public class SpeakerItemBindingImpl extends SpeakerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used: the photo (slot 1) and the name (slot 2) are found by their binding
        // tags, giving three slots with the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SpeakerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SpeakerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivSpeakerPhoto.setTag(null);
        this.tvSpeakerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, so a pending 0x1 is dropped. The pass is the same either
                // way, because both bits fall under one 0x3 test.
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
        // Other ids return false and change nothing.
        if (BR.speaker == variableId) {
            setSpeaker((Speaker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeaker(@Nullable Speaker Speaker) {
        this.mSpeaker = Speaker;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.speaker);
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
        String speakerGetSpeakerName = null;
        String speakerGetSpeakerPhoto = null;
        Drawable ivSpeakerPhotoAndroidDrawableIcPerson = null;
        Speaker speaker = mSpeaker;

        if ((dirtyFlags & 0x3L) != 0) {



                // Only the two strings depend on the speaker. The drawable below is fetched on
                // every dirty pass, even for a null speaker, so loadImage gets it in each pass
                // that writes the views.
                if (speaker != null) {
                    // read speaker.getSpeakerName()
                    speakerGetSpeakerName = speaker.getSpeakerName();
                    // read speaker.getSpeakerPhoto()
                    speakerGetSpeakerPhoto = speaker.getSpeakerPhoto();
                }
                // read @drawable/ic_person
                ivSpeakerPhotoAndroidDrawableIcPerson = AppCompatResources.getDrawable(this.ivSpeakerPhoto.getContext(), R.drawable.ic_person);
        }
        // Example: a fresh binding holds 0x2, and setSpeaker then gives 0x3. The pass reads both
        // strings and clears the flags to 0, so hasPendingBindings reports false until the next
        // setter or invalidate.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.ivSpeakerPhoto, speakerGetSpeakerPhoto, ivSpeakerPhotoAndroidDrawableIcPerson);
            TextViewBindingAdapter.setText(this.tvSpeakerName, speakerGetSpeakerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speaker
        flag 1 (0x2L): null
    flag mapping end*/
}
