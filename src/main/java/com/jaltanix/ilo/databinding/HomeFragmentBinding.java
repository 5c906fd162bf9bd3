/*
 * Gives typed access to the home_fragment screen: six CardView tiles, a NotificationBadge, the
 * language and logout icons, and the user-name text. It carries no data variable, so callers fill
 * the name and badge and attach click handlers directly through these fields. All inflate and bind
 * overloads resolve to R.layout.home_fragment, using the default DataBindingComponent when none is
 * passed. The constructor assigns each view once.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nex3z.notificationbadge.NotificationBadge;
import com.jaltanix.ilo.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final NotificationBadge badge;
    @NonNull
    public final CardView cvAbout;
    @NonNull
    public final CardView cvAttendees;
    @NonNull
    public final CardView cvMyAgenda;
    @NonNull
    public final CardView cvNotifications;
    @NonNull
    public final CardView cvResources;
    @NonNull
    public final CardView cvScanQr;
    @NonNull
    public final ImageView ivChangeLang;
    @NonNull
    public final ImageView ivLogout;
    @NonNull
    public final TextView tvUserName;

    /**
     * The parameters are in alphabetical order by field name. The subclass maps each bindings slot
     * to the matching argument.
     */
    protected HomeFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , NotificationBadge badge, CardView cvAbout, CardView cvAttendees, CardView cvMyAgenda
        , CardView cvNotifications, CardView cvResources, CardView cvScanQr, ImageView ivChangeLang
        , ImageView ivLogout, TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.cvAbout = cvAbout;
        this.cvAttendees = cvAttendees;
        this.cvMyAgenda = cvMyAgenda;
        this.cvNotifications = cvNotifications;
        this.cvResources = cvResources;
        this.cvScanQr = cvScanQr;
        this.ivChangeLang = ivChangeLang;
        this.ivLogout = ivLogout;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a container with attachToRoot false keeps its layout params without adding the
        // view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is valid only for a view tree inflated from home_fragment.
        return DataBindingUtil.<HomeFragmentBinding>inflate(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent returns a detached view whose root layout_ attributes are not applied.
        return DataBindingUtil.<HomeFragmentBinding>inflate(inflater, R.layout.home_fragment, null, false, bindingComponent);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already the root of a home_fragment hierarchy.
        return (HomeFragmentBinding)bind(bindingComponent, view, R.layout.home_fragment);
    }
}
