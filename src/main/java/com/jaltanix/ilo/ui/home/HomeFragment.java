/*
 * Main menu screen: it shows the stored user's name, sends the saved push token to the server, and
 * routes each control to a navigation action, a QR scan, a language switch or logout. Most cards
 * first call isLoginAsGuest, which blocks the action and offers a login dialog when no auth token
 * is stored. Scanned QR contents are posted through the activity-scoped AgendaViewModel while a
 * non-cancelable progress dialog is shown. A notification badge is refreshed on start and whenever
 * a local "notification" broadcast arrives between onStart and onStop.
 */
package com.jaltanix.ilo.ui.home;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jaltanix.ilo.R;
import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.databinding.HomeFragmentBinding;
import com.jaltanix.ilo.db.LLODatabase;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.helpers.ViewHelpers;
import com.jaltanix.ilo.model.agenda.MsgResponse;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.ui.SplashActivity;
import com.jaltanix.ilo.ui.agenda.AgendaViewModel;

import dmax.dialog.SpotsDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeFragment extends Fragment {

    private AgendaViewModel mViewModel;
    private HomeFragmentBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity scope makes this the same AgendaViewModel instance that SessionDetailsFragment
        // later reads its selection from.
        mViewModel = ViewModelProviders.of(getActivity(),
                Injection.provideViewModelFactory(getContext()))
                .get(AgendaViewModel.class);

        // The stored token is sent each time the activity is created; success and failure are only
        // logged, with no effect on the screen.
        String firebaseToken = SharedPreferencesHelper.with(getActivity()).getFirebaseToken();
        mViewModel.postFcmToken(firebaseToken, new LLOServiceClient.ApiCallback<MsgResponse>() {
            @Override
            public void onSuccess(MsgResponse response, Integer totalPages) {
                Log.d("FIREBASE", response.getMessage());
            }
            @Override
            public void onError(String errorMessage) {
                Log.d("FIREBASE", errorMessage);
            }
        });

        User user = SharedPreferencesHelper.with(getContext()).getUserData();
        // With no stored user, the app restarts at the splash screen and this activity finishes.
        if(user == null){
            startActivity(new Intent(getContext(), SplashActivity.class));
            getActivity().finish();
        }else{
            binding.tvUserName.setText(user.getName());
        }

        // Toggles between Arabic and English: "ar" becomes "en", and any other value, for example
        // "en" or "fr", becomes "ar". Restarting through the splash activity and finishing this
        // one rebuilds the UI so the new locale is applied.
        binding.ivChangeLang.setOnClickListener(view -> {
            String lang = LocaleHelper.getLanguage(getContext());
            if(lang.equals("ar")){
                lang = "en";
            }else{
                lang = "ar";
            }
            LocaleHelper.setLocale(getContext(), lang);
            startActivity(new Intent(getContext(), SplashActivity.class));
            getActivity().finish();
        });

        binding.ivLogout.setOnClickListener(view -> {
            // Clearing tables runs on a background executor because Room forbids it on the main
            // thread; the executor is shut down so its thread ends once that is done.
            // deleteInstanceId performs blocking work and can throw, which is caught and printed.
            try {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    LLODatabase.getInstance(getActivity()).clearAllTables();
                });
                executor.shutdown();
                FirebaseInstanceId.getInstance().deleteInstanceId();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The token is reset to an empty string, which isLoginAsGuest treats as not logged in.
            // The notification count and user data are cleared before the app restarts at the
            // splash screen.
            SharedPreferencesHelper.with(getContext()).setToken("");
            SharedPreferencesHelper.with(getContext()).clearNotificationCount();
            SharedPreferencesHelper.with(getContext()).setUserData(null);
            startActivity(new Intent(getContext(), SplashActivity.class));
            getActivity().finish();
        });

        // Each guarded card returns early for guests; isLoginAsGuest has already shown the dialog,
        // so the click needs nothing more.
        binding.cvResources.setOnClickListener(view -> {
            if(isLoginAsGuest()) return;
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_homeFragment_to_resourceTypeFragment);
        });

        binding.cvAttendees.setOnClickListener(view -> {
            if(isLoginAsGuest()) return;
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_homeFragment_to_attendeesFragment);
        });

        binding.cvNotifications.setOnClickListener(view -> {
            if(isLoginAsGuest()) return;
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_homeFragment_to_notificationsFragment);
        });

        // Unlike the other cards, About opens without the guest check.
        binding.cvAbout.setOnClickListener(view -> {
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_homeFragment_to_aboutFragment);
        });

        binding.cvMyAgenda.setOnClickListener(view -> {
            if(isLoginAsGuest()) return;
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_homeFragment_to_agendaFragment);
        });

        binding.cvScanQr.setOnClickListener(view -> {
            if(isLoginAsGuest()) return;
            // forSupportFragment routes the scan result back to this fragment's onActivityResult.
            // Only QR codes are accepted, and the orientation stays locked while scanning.
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            integrator.setPrompt(getString(R.string.scan_qr_code));
            integrator.setBeepEnabled(true);
            integrator.setOrientationLocked(true);
            integrator.initiateScan();
        });

    }

    /**
     * Returns true and shows the login dialog when the stored auth token is empty; the dialog
     * callback clears the token and user data and restarts at the splash screen. Returns false,
     * with no side effect, when a token exists.
     */
    boolean isLoginAsGuest(){
        if (SharedPreferencesHelper.with(getActivity()).getToken().isEmpty()) {
            ViewHelpers.showLoginFirstDialog(getActivity(), value -> {
                SharedPreferencesHelper.with(getContext()).setToken("");
                SharedPreferencesHelper.with(getContext()).setUserData(null);
                startActivity(new Intent(getContext(), SplashActivity.class));
                getActivity().finish();
            });
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results the scanner did not produce, and those go
        // to the superclass. A non-null result with null contents means the user backed out of the
        // scan.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if(result != null) {
            if(result.getContents() == null) {
                ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.canceled));
            } else {
                // Non-cancelable, so the user cannot dismiss it; only the post callbacks below
                // dismiss it.
                final AlertDialog dialog = new SpotsDialog.Builder()
                        .setContext(getActivity())
                                .setTheme(R.style.CustomSpotDialog)
                        .setCancelable(false).build();

                dialog.show();

                mViewModel.postQrCode(result.getContents(), new LLOServiceClient.ApiCallback<MsgResponse>() {
                    @Override
                    public void onSuccess(MsgResponse response, Integer totalPages) {
                        // The callback can arrive after the fragment has been removed; the
                        // snackbar and getString need it attached, so the isAdded check gates both
                        // dismissal and message.
                        if(HomeFragment.this.isAdded()){
                            dialog.dismiss();
                            ViewHelpers.showSnackBar(binding.getRoot(), String.format("\uD83D\uDE04 %s", response.getMessage()));
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if(HomeFragment.this.isAdded()){
                            dialog.dismiss();
                            ViewHelpers.showSnackBar(binding.getRoot(), String.format("%s %s", getString(R.string.woops), errorMessage));
                        }
                    }
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * Created lazily in the first onStart and reused for later start/stop cycles.
     */
    LocalBroadcastManager broadcastManager;

    /**
     * Any broadcast matching the filter only rereads the stored count; the intent's contents are
     * not used.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationBadge();
        }
    };

    /**
     * The badge is refreshed at once to pick up changes made while stopped, then the receiver
     * listens until onStop. onStop relies on the manager created here, so registration and
     * unregistration stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateNotificationBadge();
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        }
        broadcastManager.registerReceiver(receiver, new IntentFilter("notification"));
    }

    @Override
    public void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(receiver);
    }

    /**
     * Returns early when the view is not bound or the fragment is detached, since a broadcast can
     * arrive at those times. A count of 0 clears the badge; any other value, for example 3, is
     * shown as that number.
     */
    void updateNotificationBadge(){
        if (binding == null || binding.badge == null) return;
        if(!isAdded()) return;

        int notificationCount = SharedPreferencesHelper.with(getActivity())
                .getNotificationCount();
        if(notificationCount == 0){
            binding.badge.clear();
        }else{
            binding.badge.setNumber(notificationCount);
        }
    }

}
