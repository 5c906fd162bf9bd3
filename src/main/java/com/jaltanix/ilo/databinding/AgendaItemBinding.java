/*
 * Gives an agenda row typed access to its four text views and the Session shown in them.
 * setSession is left to AgendaItemBindingImpl, which stores the value in mSession and schedules a
 * rebind. getSession reads that field back, so it returns null until a session is set. The static
 * inflate overloads default the component and create the row from R.layout.agenda_item; bind wraps
 * an existing row view.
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
import android.widget.TextView;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.agenda.Session;

/**
 * Binding for R.layout.agenda_item that exposes the title, time and speaker views and a single
 * Session variable.
 */
public abstract class AgendaItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView courseTitle;
    @NonNull
    public final TextView tvFromTime;
    @NonNull
    public final TextView tvMainSpeaker;
    @NonNull
    public final TextView tvToTime;
    @Bindable
    protected Session mSession;

    protected AgendaItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView courseTitle, TextView tvFromTime, TextView tvMainSpeaker, TextView tvToTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseTitle = courseTitle;
        this.tvFromTime = tvFromTime;
        this.tvMainSpeaker = tvMainSpeaker;
        this.tvToTime = tvToTime;
    }

    /**
     * An implementation stores the value in mSession so getSession can return it, and marks the
     * row for rebinding.
     */
    public abstract void setSession(@Nullable Session session);

    @Nullable
    public Session getSession() {
        return mSession;
    }

    @NonNull
    public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AgendaItemBinding>inflate(inflater, R.layout.agenda_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AgendaItemBinding>inflate(inflater, R.layout.agenda_item, null, false, bindingComponent);
    }

    public static AgendaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AgendaItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from R.layout.agenda_item, since the layout id
        // picks the binding class.
        return (AgendaItemBinding)bind(bindingComponent, view, R.layout.agenda_item);
    }
}
