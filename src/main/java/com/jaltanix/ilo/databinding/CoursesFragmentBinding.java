/*
 * Gives typed access to the courses_fragment screen's course list, toolbar back icon and toolbar
 * title; it holds no data variable. Every inflate and bind overload resolves to
 * R.layout.courses_fragment, with the default DataBindingComponent when none is passed. The
 * constructor stores the three views once. Nothing is bound from an expression, so callers set up
 * the list and the toolbar through these fields.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanix.ilo.R;

public abstract class CoursesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCourses;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;

    protected CoursesFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvCourses, ImageView toolbarBack, TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCourses = rvCourses;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a container with attachToRoot false keeps its layout params without adding the
        // view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type holds only when courses_fragment is the layout inflated.
        return DataBindingUtil.<CoursesFragmentBinding>inflate(inflater, R.layout.courses_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the view is returned detached and its root layout_ attributes are
        // not applied.
        return DataBindingUtil.<CoursesFragmentBinding>inflate(inflater, R.layout.courses_fragment, null, false, bindingComponent);
    }

    public static CoursesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CoursesFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already the root of a courses_fragment hierarchy instead of
        // inflating one.
        return (CoursesFragmentBinding)bind(bindingComponent, view, R.layout.courses_fragment);
    }
}
