/*
 * Validates the typed email and password, sends them with the stored Firebase token to
 * LoginViewModel, and opens MainActivity once a login result arrives. onCreateView must create the
 * binding before onActivityCreated gets the view model, attaches the observers and sets the click
 * listeners. On success the observer stores the token and user, starts MainActivity and finishes
 * the task. On a network error it hides the progress bar and shows a snackbar. Guest login skips
 * the network and stores a name-only user, while forgot-password results come back through a
 * direct callback instead of the LiveData observers.
 */
package com.jaltanix.ilo.ui.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.databinding.LoginFragmentBinding;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.helpers.ViewHelpers;
import com.jaltanix.ilo.model.agenda.MsgResponse;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.ui.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends Fragment {
    /**
     * Scoped to this fragment, so the same instance comes back after a configuration change while
     * the fragment lives.
     */
    private LoginViewModel mViewModel;
    private LoginFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(
                this, Injection.provideViewModelFactory(getContext())).get(LoginViewModel.class);
        // Called here rather than in onCreate because getViewLifecycleOwner() needs the view that
        // onCreateView has already created.
        enableObservation();

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isValidEmail(binding.etEmail.getText())) {
                    // invalid email. show error
                    ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.err_email));
                    return;
                }
                // The length is measured before trimming, so "ab" is rejected with err_password
                // while "abc" goes on.
                if (binding.etPassword.getText().length() < 3) {
                    // invalid password. show error
                    ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.err_password));
                    return;
                }

                // Keys email, password and token are passed unchanged to the repository through
                // loginUser.
                Map<String, String> credentials = new HashMap<>();
                credentials.put("email", binding.etEmail.getText().toString().trim());
                credentials.put("password", binding.etPassword.getText().toString().trim());
                credentials.put("token", SharedPreferencesHelper.with(getActivity()).getFirebaseToken());

                mViewModel.loginUser(credentials);

                // Shown after the request starts. Only the network-error observer hides it again;
                // on success the activity is finished instead.
                binding.progressbar.setVisibility(View.VISIBLE);
            }
        });

        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same action id that LoginFragmentDirections wraps.
                Navigation.findNavController(binding.getRoot()).navigate(R.id.action_login_fragment_to_register_fragment);
            }
        });

        binding.tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewHelpers.showForgotPasswordDialog(getActivity(), new ViewHelpers.OnSendClick() {
                    @Override
                    public void onSend(String email) {
                        // Results arrive through this callback rather than the LiveData observers,
                        // so the progress bar is neither shown nor hidden for this request.
                        mViewModel.forgotPassword(email, new LLOServiceClient.ApiCallback<MsgResponse>() {
                            @Override
                            public void onSuccess(MsgResponse response, Integer totalPages) {
                                ViewHelpers.showSnackBar(binding.getRoot(), response.getMessage());
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ViewHelpers.showSnackBar(binding.getRoot(),
                                        String.format("%s %s", getString(R.string.woops), errorMsg));
                            }
                        });
                    }
                });
            }
        });

        binding.loginAsGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overwrites any stored token and user with a user whose only set field is the
                // guest name, then leaves the same way as a successful login.
                SharedPreferencesHelper.with(getContext()).setToken("");
                User user = new User();
                user.setName(getString(R.string.guest));
                SharedPreferencesHelper.with(getContext()).setUserData(user);
                // navigate to MainActivity
                startActivity(new Intent(getContext(), MainActivity.class));
                // Finishes this activity and those below it with the same affinity, so Back from
                // MainActivity does not return to the login screen.
                getActivity().finishAffinity();
            }
        });
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so null input never reaches the matcher.
     * Text without an @ fails the pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onResume() {
        super.onResume();
        // prefill email if it's saved before
        User user = SharedPreferencesHelper.with(getContext()).getUserData();
        // Runs on every resume, so coming back here replaces whatever was typed in the email field
        // with the saved email.
        if (user != null)
            binding.etEmail.setText(user.getEmail());
    }

    private void enableObservation() {
        // Both observers are tied to the view's lifecycle, so returning from the register screen
        // replaces them instead of adding a second pair.
        mViewModel.getNetworkErrors().observe(getViewLifecycleOwner(), errorMsg -> {
            // The error text is prefixed with the woops string, and the progress bar shown by the
            // login click is hidden.
            ViewHelpers.showSnackBar(binding.getRoot(), String.format("%s %s", getString(R.string.woops), errorMsg));
            binding.progressbar.setVisibility(View.GONE);

        });
        mViewModel.getUserData().observe(getViewLifecycleOwner(), data -> {
            // The token and user are written before MainActivity is started.
            SharedPreferencesHelper.with(getContext()).setToken(data.getToken());
            SharedPreferencesHelper.with(getContext()).setUserData(data.getUser());
            // navigate to MainActivity
            startActivity(new Intent(getContext(), MainActivity.class));
            getActivity().finishAffinity();
        });
    }
}
