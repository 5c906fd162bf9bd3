/*
 * Gives typed access to one notification row, built by inflating notifications_item or by binding
 * a view already inflated from it, and holds the Notification the row shows. The setter is
 * abstract: the concrete subclass stores the value in mNotification, marks the row dirty and
 * schedules a rebind. getNotification reads the same field back. The factory overloads without a
 * component forward to their twins with DataBindingUtil's default component.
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
import com.jaltanix.ilo.model.notifications.Notification;

/**
 * Binding for R.layout.notifications_item that exposes the title, body and date views and a single
 * Notification variable.
 */
public abstract class NotificationsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNotificationBody;
    @NonNull
    public final TextView tvNotificationDate;
    @NonNull
    public final TextView tvNotificationTitle;
    @Bindable
    protected Notification mNotification;

    /**
     * All three views are TextView, so the body, date and title arguments must stay in this order;
     * a swap would still compile and fill the wrong view.
     */
    protected NotificationsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvNotificationBody, TextView tvNotificationDate, TextView tvNotificationTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNotificationBody = tvNotificationBody;
        this.tvNotificationDate = tvNotificationDate;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    public abstract void setNotification(@Nullable Notification notification);

    @Nullable
    public Notification getNotification() {
        return mNotification;
    }

    @NonNull
    public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the row is added to the parent, yet the returned binding still
        // wraps the row's own root.
        return DataBindingUtil.<NotificationsItemBinding>inflate(inflater, R.layout.notifications_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NotificationsItemBinding>inflate(inflater, R.layout.notifications_item, null, false, bindingComponent);
    }

    public static NotificationsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NotificationsItemBinding)bind(bindingComponent, view, R.layout.notifications_item);
    }
}
