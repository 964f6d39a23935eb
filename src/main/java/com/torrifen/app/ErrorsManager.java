package com.torrifen.app;

import android.content.Context;

import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.backend.models.helpermodels.Meta;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Central handling of the REST errors: game errors carry an {@link ErrorBody} whose meta has a landlord error code.
 */
public class ErrorsManager {

    @Inject
    PlayerFeedback feedback;

    public ErrorsManager() {
        AppController.getInstance().graph().inject(this);
    }

    public void handleError(Context context, RetrofitError error) {
        feedback.error(error);

        final String message;
        if (error.getKind() == RetrofitError.Kind.NETWORK) {
            message = Utilities.getString(R.string.alert_message_no_connection);
        } else if (isGameError(error)) {
            message = getErrorBody(error).getMeta().getMessage();
        } else {
            message = Utilities.getString(R.string.alert_message_error_unexpected);
        }
        AlertDialogActivity.showInformDialog(context, Utilities.getString(R.string.alert_title_ooops), message);
    }

    public boolean isGameError(RetrofitError error) {
        return error.getKind() == RetrofitError.Kind.HTTP
                && !new Meta().getLandlordErrorCode().equals(getErrorBody(error).getMeta().getLandlordErrorCode());
    }

    /**
     * @return the error body the server sent, or one made of the error's message and status (0 when no answer came)
     *         when there is none
     */
    public ErrorBody getErrorBody(RetrofitError error) {
        try {
            final ErrorBody body = (ErrorBody) error.getBodyAs(ErrorBody.class);
            if (body != null) {
                return body;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return new ErrorBody.Builder()
                .setMessage(error.getMessage())
                .setCode(error.getResponse() == null ? 0 : error.getResponse().getStatus())
                .build();
    }

    public static String readBody(Response response) throws IOException {
        final InputStream in = response.getBody().in();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }
}
