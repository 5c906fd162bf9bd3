/*
 * Builds the shared feedback UI from static calls: a long Snackbar, and two AlertDialogs. In each
 * dialog the positive button hands control back to the caller through OnLoginClick or OnSendClick,
 * and the negative button only closes it. No state is kept between calls.
 */
package com.jaltanix.ilo.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.jaltanix.ilo.R;

/**
 * Messages and small dialogs shared by the screens.
 */
public class ViewHelpers {

    /**
     * Called when the user confirms the login-first dialog.
     */
    public interface OnLoginClick {
        /**
         * Receives the dialog whose button was clicked, so the caller can act on it.
         */
        void onLogin(DialogInterface dialog);
    }

    /**
     * Called with the e-mail typed in the forgot-password dialog.
     */
    public interface OnSendClick {
        void onSend(String email);
    }

    public static void showSnackBar(View view, String message) {
        // Snackbar.make looks for a suitable parent starting from the given view, so any view on
        // the screen will do.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Asks a guest to log in; cancelling just closes the dialog.
     */
    public static void showLoginFirstDialog(Context context, OnLoginClick onLoginClick) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_login_first_title)
                .setMessage(R.string.dialog_login_first_message)
                .setPositiveButton(R.string.dialog_login, (dialog, which) -> onLoginClick.onLogin(dialog))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    public static void showForgotPasswordDialog(Activity activity, OnSendClick onSendClick) {
        // Inflated with a null root because the dialog attaches the view itself.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_forgot_password, null);
        EditText etEmail = view.findViewById(R.id.et_forgot_email);
        // etEmail is read when Send is pressed, not now; the trimmed text is passed on unchecked,
        // so it can be empty.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_forgot_password_title)
                .setView(view)
                .setPositiveButton(R.string.dialog_send,
                        (dialog, which) -> onSendClick.onSend(etEmail.getText().toString().trim()))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }
}
