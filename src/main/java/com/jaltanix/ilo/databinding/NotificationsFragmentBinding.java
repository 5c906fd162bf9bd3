/*
 * Gives typed access to the notifications screen's views, built by inflating
 * notifications_fragment or by binding a view already inflated from it. The overloads without a
 * component forward to their twins with DataBindingUtil's default component, and those twins let
 * DataBindingUtil build the concrete subclass for the layout id. Callers read the final view
 * fields directly; the list and its empty-text view are both exposed.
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

/**
 * Binding for R.layout.notifications_fragment that exposes the toolbar views, the notifications
 * list and its empty text; it declares no variables.
 */
public abstract class NotificationsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyList;
    @NonNull
    public final RecyclerView rvNotifications;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Stores the views handed over by the subclass in alphabetical field order. emptyList and
     * toolbarTitle are both TextView, so swapping their positions would compile and bind the wrong
     * views.
     */
    protected NotificationsFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView emptyList, RecyclerView rvNotifications, ImageView toolbarBack, TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyList = emptyList;
        this.rvNotifications = rvNotifications;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the layout is added to root, but the returned binding still wraps
     * the layout's own top view, not the parent passed in.
     */
    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NotificationsFragmentBinding>inflate(inflater, R.layout.notifications_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NotificationsFragmentBinding>inflate(inflater, R.layout.notifications_fragment, null, false, bindingComponent);
    }

    public static NotificationsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding for a view inflated from notifications_fragment; the cast assumes
        // that layout.
        return (NotificationsFragmentBinding)bind(bindingComponent, view, R.layout.notifications_fragment);
    }
}
