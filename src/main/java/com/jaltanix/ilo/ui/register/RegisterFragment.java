/*
 * Runs the sign-up screen. onCreateView inflates the layout and wires Back. onActivityCreated then
 * gets the view model, attaches the country spinner adapter, subscribes to every view model
 * stream, asks for countries, and installs the Register handler. The handler checks the fields in
 * a fixed order and stops at the first failure with a snackbar. Otherwise it builds a map of
 * string values, hands it to the view model and shows progress. Results come back only through the
 * observers: an error hides progress, and success stores the session and replaces the task with
 * MainActivity.
 */
package com.jaltanix.ilo.ui.register;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.databinding.RegisterFragmentBinding;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.helpers.ViewHelpers;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.ui.MainActivity;
import com.jaltanix.ilo.ui.adapter.CountryAdapter;
import com.jaltanix.ilo.ui.login.LoginFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Register screen: checks the form, creates the account through the view model, and on success
 * goes on as a login does.
 */
public class RegisterFragment extends Fragment {
    private RegisterViewModel mViewModel;
    /**
     * Set in onCreateView and used by every later callback, so those callbacks rely on the view
     * having been created first.
     */
    private RegisterFragmentBinding binding;
    private CountryAdapter countryAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.register_fragment, container, false);
        // Back pops this destination off the navigation stack; it does not finish the activity.
        binding.toolbarBack.setOnClickListener(v -> Navigation.findNavController(binding.getRoot()).popBackStack());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model and its streams survive a configuration
        // change; the factory supplies its repositories.
        mViewModel = ViewModelProviders.of(
                this, Injection.provideViewModelFactory(getContext())).get(RegisterViewModel.class);

        countryAdapter = new CountryAdapter(getContext(),
                getString(R.string.select_country), getString(R.string.select_country));
        // The spinner holds only the adapter's placeholder until the country list arrives in
        // enableObservation.
        binding.spCountry.setAdapter(countryAdapter);

        // Observers first, so the first posted results are received.
        enableObservation();
        mViewModel.requestCountries();

        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so a name made only of spaces, for example "   ", becomes "" and
                // is rejected.
                if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
                    ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.err_name));
                    return;
                }
                // Uses the same check as the login screen, so both screens accept the same
                // addresses.
                if (!LoginFragment.isValidEmail(binding.etEmail.getText())) {
                    ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.err_email));
                    return;
                }
                // The length of the text as typed: "ab" is rejected and "abc" passes.
                if (binding.etPassword.getText().length() < 3) {
                    ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.err_password));
                    return;
                }
                // Position 0 is the adapter's placeholder, not a country.
                if (binding.spCountry.getSelectedItemPosition() < 1) {
                    ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.err_country));
                    return;
                }
                // Every position past the placeholder holds a Country, so the cast is reached only
                // for a real selection.
                Country country = (Country) binding.spCountry.getSelectedItem();

                // Every value is sent as a string, including the numeric country id.
                Map<String, String> userData = new HashMap<>();
                userData.put("name", binding.etName.getText().toString().trim());
                userData.put("email", binding.etEmail.getText().toString().trim());
                userData.put("password", binding.etPassword.getText().toString().trim());
                userData.put("phone", binding.etPhone.getText().toString().trim());
                userData.put("organization", binding.etOrganization.getText().toString().trim());
                // Anything other than the female button being checked gives "male", including no
                // button checked at all.
                userData.put("gender", binding.rbFemale.isChecked() ? "female" : "male");
                userData.put("country", String.valueOf(country.getId()));
                // Sent as with login, so the server can address this device.
                userData.put("token", SharedPreferencesHelper.with(getActivity()).getFirebaseToken());

                // No value comes back here; the outcome arrives later through getUserData or
                // getNetworkErrors.
                mViewModel.registerUser(userData);

                // Hidden again only by the error observer; on success the activity is finished.
                binding.progressbar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void enableObservation() {
        // Tied to this fragment's lifecycle, so updates stop once it is destroyed.
        mViewModel.getCountries().observe(this, countries -> {
            if (countries != null) {
                // submitList adds its placeholder to the list it gets, so it must be a mutable copy.
                countryAdapter.submitList(new ArrayList<>(countries));
            }
        });
        // The error text is ignored; a fixed connection message is shown instead.
        mViewModel.getCountriesErrors().observe(this, errorMsg ->
                ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.failed_to_connect)));

        mViewModel.getNetworkErrors().observe(this, errorMsg -> {
            // The "%s %s" format joins the woops text and the server's message with a single
            // space.
            ViewHelpers.showSnackBar(binding.getRoot(), String.format("%s %s", getString(R.string.woops), errorMsg));
            binding.progressbar.setVisibility(View.GONE);
        });
        mViewModel.getUserData().observe(this, data -> {
            // Saved before MainActivity starts, so the next screen can read them at once.
            SharedPreferencesHelper.with(getContext()).setToken(data.getToken());
            SharedPreferencesHelper.with(getContext()).setUserData(data.getUser());
            startActivity(new Intent(getContext(), MainActivity.class));
            // Clears the task so Back from MainActivity does not return here.
            getActivity().finishAffinity();
        });
    }
}
