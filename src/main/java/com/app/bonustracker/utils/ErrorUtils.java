/*
 * Shows request errors in one shared alert dialog. initialize must run first to build the themed
 * dialog; until then handleError does nothing. Each handleError call reuses that dialog and fills
 * it with the first message from a JSON error body, or with a fixed generic message when there is
 * no body or it cannot be read.
 */
package com.app.bonustracker.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;

import com.app.bonustracker.R;
import com.app.bonustracker.model.ErrorModel;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

public class ErrorUtils {

    private static final String GENERIC_MESSAGE = "Ocorreu um erro, verifique sua conexão e tente novamente mais tarde.";
    private static final String TITLE = "Atenção";

    private static AlertDialog errorDialog;

    public static void initialize(Context context) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.ErrorDialog);
        errorDialog = new AlertDialog.Builder(wrapper).create();
    }

    public static void handleError(ResponseBody responseBody) {
        if (errorDialog != null) {
            // Dismissing first lets a new error replace one already on screen instead of being
            // skipped.
            if (errorDialog.isShowing()) errorDialog.dismiss();

            errorDialog.setTitle(TITLE);

            String message;
            if (responseBody != null) {
                message = getMessageFromErrorBody(responseBody);
            } else {
                message = GENERIC_MESSAGE;
            }

            errorDialog.setMessage(message);

            errorDialog.show();
        }
    }

    private static String getMessageFromErrorBody(ResponseBody responseBody) {
        String message = GENERIC_MESSAGE;
        try {
            Gson gson = new Gson();
            // Reading the body consumes it, so it can be read only once here.
            String body = responseBody.string();
            ErrorModel errorResponse = gson.fromJson(body, ErrorModel.class);

            if (errorResponse != null) {
                // An empty error list keeps the generic message; only the first error is shown.
                if (errorResponse.getErrors().size() > 0) {
                    message = errorResponse.getErrors().get(0);
                }
            }
        } catch (Exception e) {
            // Any read or parse failure falls back to the generic text, including a null error
            // list.
            message = GENERIC_MESSAGE;
        }

        return message;
    }
}
