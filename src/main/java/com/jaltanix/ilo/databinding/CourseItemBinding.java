/*
 * Gives typed access to the course_item layout's register button, title view and main-speaker
 * view, and holds the Course shown in them. Every static inflate or bind overload resolves to
 * R.layout.course_item, using the default DataBindingComponent when none is given. The Course is
 * written by setCourse in the subclass and read back by getCourse.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.agenda.Course;

public abstract class CourseItemBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final TextView tvCourseTitle;
    @NonNull
    public final TextView tvMainSpeaker;
    /**
     * Only setCourse writes this field; while it is null, the row binds a null title and a null
     * speaker list.
     */
    @Bindable
    protected Course mCourse;

    protected CourseItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnRegister, TextView tvCourseTitle, TextView tvMainSpeaker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.tvCourseTitle = tvCourseTitle;
        this.tvMainSpeaker = tvMainSpeaker;
    }

    /**
     * Implementations store the course and schedule a rebind; null is accepted.
     */
    public abstract void setCourse(@Nullable Course course);

    @Nullable
    public Course getCourse() {
        return mCourse;
    }

    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is valid only for a view tree inflated from course_item.
        return DataBindingUtil.<CourseItemBinding>inflate(inflater, R.layout.course_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the returned view is detached and its root layout_ attributes are
        // not resolved against a container.
        return DataBindingUtil.<CourseItemBinding>inflate(inflater, R.layout.course_item, null, false, bindingComponent);
    }

    public static CourseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CourseItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already the root of a course_item hierarchy instead of inflating
        // one.
        return (CourseItemBinding)bind(bindingComponent, view, R.layout.course_item);
    }
}
