/*
 * Gives typed access to the views of the attendees_item layout and to the User shown in them.
 * Every static inflate or bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * with R.layout.attendees_item. When no DataBindingComponent is passed, the default one is used.
 * The constructor fills the four view fields once and never reassigns them. The User is written to
 * mAttendees by the subclass's setAttendees and read back through getAttendees.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.register.User;

public abstract class AttendeesItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSendEmail;
    @NonNull
    public final TextView tvAttendeesEmail;
    @NonNull
    public final TextView tvAttendeesName;
    @NonNull
    public final TextView tvAttendeesType;
    @Bindable
    protected User mAttendees;

    protected AttendeesItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSendEmail, TextView tvAttendeesEmail, TextView tvAttendeesName, TextView tvAttendeesType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSendEmail = ivSendEmail;
        this.tvAttendeesEmail = tvAttendeesEmail;
        this.tvAttendeesName = tvAttendeesName;
        this.tvAttendeesType = tvAttendeesType;
    }

    /**
     * Implementations store the value and schedule a rebind. Null is accepted and leads to null
     * name, email and type values on the next bind.
     */
    public abstract void setAttendees(@Nullable User attendees);

    @Nullable
    public User getAttendees() {
        return mAttendees;
    }

    @NonNull
    public static AttendeesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given but attachToRoot is false, root only supplies layout params and the
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttendeesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type holds only when the inflated layout is attendees_item; any other layout would
        // not produce this binding type.
        return DataBindingUtil.<AttendeesItemBinding>inflate(inflater, R.layout.attendees_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AttendeesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttendeesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the layout_ attributes on the XML root have no container to
        // resolve against and the view comes back detached.
        return DataBindingUtil.<AttendeesItemBinding>inflate(inflater, R.layout.attendees_item, null, false, bindingComponent);
    }

    public static AttendeesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AttendeesItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Unlike inflate, this expects view to already be the root of an attendees_item hierarchy.
        return (AttendeesItemBinding)bind(bindingComponent, view, R.layout.attendees_item);
    }
}
