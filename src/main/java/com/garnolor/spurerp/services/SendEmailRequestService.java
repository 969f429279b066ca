package com.garnolor.spurerp.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.garnolor.spurerp.models.payloads.send_mail_request.EmailData;
import com.garnolor.spurerp.network.SPURService;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends one approval e-mail in the background. The extra "emailData" holds the JSON of the e-mail
 * entry the server returned (approvalEmpID, documentCode, toEmail, subject, param). Each start
 * sends one e-mail; starts are handled one after another.
 */
public class SendEmailRequestService extends IntentService {

    private static final String KEY_EMAIL_DATA = "emailData";

    public SendEmailRequestService() {
        super("SendEmailRequestService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        EmailData emailData = new Gson().fromJson(intent.getStringExtra(KEY_EMAIL_DATA), EmailData.class);

        try {
            Response<ResponseBody> response = SPURService.getApiService().sendApprovalEmail(emailData).execute();
            if (response.isSuccessful()) {
                Timber.d("Approval email sent for " + emailData.getDocumentCode());
                response.body().close();
            } else {
                Timber.d("Approval email failed with HTTP " + response.code());
                response.errorBody().close();
            }
        } catch (IOException e) {
            Timber.d(e);
        }
    }
}
