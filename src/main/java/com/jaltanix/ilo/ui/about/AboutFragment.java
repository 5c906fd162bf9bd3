/*
 * Shows the about page as HTML in a WebView. onCreateView inflates the binding, wires the toolbar
 * back button and sets up the WebView. onActivityCreated then gets the view model, asks it to
 * fetch, and observes both the content and the error streams. The Arabic HTML is used when
 * LocaleHelper reports "ar", and the default body otherwise. Any error value shows the same
 * connection-failure snackbar, whatever its text.
 */
package com.jaltanix.ilo.ui.about;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.navigation.Navigation;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.databinding.AboutFragmentBinding;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.helpers.ViewHelpers;

public class AboutFragment extends Fragment {

    private AboutViewModel mViewModel;
    private AboutFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        /*Inflate view and obtain an instance of binding*/
        binding = DataBindingUtil.inflate(inflater, R.layout.about_fragment, container, false);
        View root = binding.getRoot();

        /*ToolbarBack Listener*/
        binding.toolbarBack.setOnClickListener(v -> Navigation.findNavController(binding.getRoot()).popBackStack());

        /*Load webview config*/
        WebView webView = binding.webView;
        // JavaScript must be enabled for scripts in the server's HTML to run. Setting a plain
        // WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

//        Initialte the view model provider
        mViewModel = ViewModelProviders.of(this, Injection.provideViewModelFactory(getContext())).get(AboutViewModel.class);

//        request about data from the server
        mViewModel.requestAbout();

//        Observe for about changes
        mViewModel.getAbout().observe(this, about -> {
            // A null value is skipped, so the page keeps whatever it last displayed.
            if (about != null) {
                String htmlBody = LocaleHelper.getLanguage(getContext()).equals("ar") ? about.getHtmlBodyAr() : about.getHtmlBody();
                // loadData would read the body as a URL, cutting it at '#' and decoding '%'.
                binding.webView.loadDataWithBaseURL(null, htmlBody, "text/html", "UTF-8", null);
            }
        });

//        Observe for the error
        mViewModel.getNetworkErrors().observe(this, error -> {
            ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.failed_to_connect));
        });

    }
}
