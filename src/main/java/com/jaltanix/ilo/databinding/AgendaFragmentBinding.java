/*
 * Gives the agenda screen typed access to its views and static ways to create them. Inflate
 * overloads without a component substitute DataBindingUtil's default and delegate, so every path
 * reaches DataBindingUtil.inflate with R.layout.agenda_fragment. bind wraps a view already
 * inflated from it. AgendaFragmentBindingImpl looks the views up and passes them to the protected
 * constructor, whose parameters run in name order rather than layout order.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanix.ilo.R;

/**
 * Binding for R.layout.agenda_fragment that exposes the toolbar views, the day tabs, the sessions
 * list and its empty text; it declares no variables.
 */
public abstract class AgendaFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyList;
    @NonNull
    public final RecyclerView rvAgenda;
    @NonNull
    public final TabLayout tabDays;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * The fields are final and assigned once here, so the view references cannot change for the
     * life of the binding.
     */
    protected AgendaFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView emptyList, RecyclerView rvAgenda, TabLayout tabDays, ImageView toolbarBack
        , TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyList = emptyList;
        this.rvAgenda = rvAgenda;
        this.tabDays = tabDays;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static AgendaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgendaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AgendaFragmentBinding>inflate(inflater, R.layout.agenda_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AgendaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgendaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false give an unattached view that ignores parent layout params.
        return DataBindingUtil.<AgendaFragmentBinding>inflate(inflater, R.layout.agenda_fragment, null, false, bindingComponent);
    }

    public static AgendaFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AgendaFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding class, so the cast holds only for a view from
        // R.layout.agenda_fragment.
        return (AgendaFragmentBinding)bind(bindingComponent, view, R.layout.agenda_fragment);
    }
}
