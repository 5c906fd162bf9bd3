/*
 * Exposes the toolbar, title, details and speakers list views of the session details screen and
 * holds the Session they show. The Session sits in the @Bindable field mSession. The setter is
 * abstract so the Impl subclass can store the value and schedule a rebind. getSession returns
 * whatever was last stored, or null before any set. The four inflate overloads fall back to
 * DataBindingUtil's default component, and all of them resolve R.layout.session_details_fragment.
 * The two bind overloads wrap an existing view tree for the same layout instead of inflating a new
 * one.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.Bindable;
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
import com.jaltanix.ilo.model.agenda.Session;

/**
 * Binding for R.layout.session_details_fragment: toolbar, localized title and details of a single
 * Session variable, and the speakers list.
 */
public abstract class SessionDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSpeakers;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected Session mSession;

    protected SessionDetailsFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvSpeakers, ImageView toolbarBack, TextView toolbarTitle, TextView tvDetails
        , TextView tvTitle
    ) {
        // The subclass passes 0 as _localFieldCount and registers no observable fields. Later
        // edits to a Session's values reach the views only through another setSession or
        // invalidateAll.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSpeakers = rvSpeakers;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.tvDetails = tvDetails;
        this.tvTitle = tvTitle;
    }

    public abstract void setSession(@Nullable Session session);

    @Nullable
    public Session getSession() {
        return mSession;
    }

    @NonNull
    public static SessionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SessionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SessionDetailsFragmentBinding>inflate(inflater, R.layout.session_details_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SessionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SessionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SessionDetailsFragmentBinding>inflate(inflater, R.layout.session_details_fragment, null, false, bindingComponent);
    }

    public static SessionDetailsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SessionDetailsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SessionDetailsFragmentBinding)bind(bindingComponent, view, R.layout.session_details_fragment);
    }
}
