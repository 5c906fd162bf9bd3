/*
 * Fills a course_item row from a Course. The speaker list goes to BindingAdapters.setMainSpeaker,
 * and the title with its titleAr variant goes to BindingAdapters.setLocalName. setCourse stores
 * the course, sets dirty bit 0x1 and requests a rebind. Later, executeBindings takes and clears
 * the bits under the lock, reads the three getters and calls both adapters. The register button
 * has no expression and is located by id at slot 3.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanix.ilo.BR;
import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.agenda.Course;
import com.jaltanix.ilo.model.agenda.Speaker;
import com.jaltanix.ilo.ui.adapter.BindingAdapters;

import java.util.List;

public class CourseItemBindingImpl extends CourseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_register is the one view found by id. The title (slot 1) and main speaker (slot 2)
        // are found through their binding tags, and the root sits at slot 0.
        sViewsWithIds.put(R.id.btn_register, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title, main speaker and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The lookup tags are cleared on the root and both text views; the button is left as it
        // is.
        this.mboundView0.setTag(null);
        this.tvCourseTitle.setTag(null);
        this.tvMainSpeaker.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass runs both adapters, with null values if setCourse is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With mask 0x3 in executeBindings, 0x2 & 0x3 = 0x2 is non-zero, so every bound
                // view is refreshed.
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
        // Only the course variable is set here; other ids return false and leave the binding
        // unchanged.
        if (BR.course == variableId) {
            setCourse((Course) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable Course Course) {
        this.mCourse = Course;
        synchronized(this) {
            // ORed so that a pending invalidateAll bit survives. It is synchronized like the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The Course is not observed field by field, so changing it in place leaves the row as it
        // is until setCourse is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps all three getters on one Course for this pass.
        Course course = mCourse;
        String courseGetTitleAr = null;
        String courseGetTitle = null;
        List<Speaker> courseGetSpeakers = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (course != null) {
                    // read course.getTitleAr()
                    courseGetTitleAr = course.getTitleAr();
                    // read course.getTitle()
                    courseGetTitle = course.getTitle();
                    // read course.getSpeakers()
                    courseGetSpeakers = course.getSpeakers();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When course is null, both adapters receive null arguments.
            BindingAdapters.setMainSpeaker(this.tvMainSpeaker, courseGetSpeakers);
            BindingAdapters.setLocalName(this.tvCourseTitle, courseGetTitle, courseGetTitleAr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
