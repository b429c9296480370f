/*
 * Shows a dialog built from a RecordMessage passed as bytes under the "Alert" argument.
 * onCreateDialog parses and stores the message, and onResume and onCancel then use that stored
 * message to check whether the alert is still active and to report its closing to ResponseUtils.
 */
package com.appbrain.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import app.proto.RecordMessage;

public final class AlertDialogFragment extends DialogFragment {
    public static final int DEFAULT_ID = 0;
    private RecordMessage alert;

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so an alert that stopped being active while the dialog was in
        // the background is dismissed instead of shown again.
        if (ResponseUtils.isActive(this.alert)) {
            return;
        }
        dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        try {
            // The parsed message is kept in the field because onResume and onCancel read it later.
            this.alert = RecordMessage.parseFrom(getArguments().getByteArray("Alert"));
        } catch (InvalidProtocolBufferException ignored) {
        }
        Activity activity = getActivity();
        RecordMessage recordMessage = this.alert;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(recordMessage.getTitle());
        // With a description the dialog gets two buttons: the negative one declines and the
        // positive one accepts with the activity.
        if (recordMessage.hasDescription()) {
            // An empty subtitle or note falls back to the platform's Cancel or OK.
            String subtitle = TextUtils.isEmpty(recordMessage.getSubtitle()) ? activity.getString(android.R.string.cancel) : recordMessage.getSubtitle();
            String note = TextUtils.isEmpty(recordMessage.getNote()) ? activity.getString(android.R.string.ok) : recordMessage.getNote();
            builder.setNegativeButton(subtitle, new DeclineClickListener(recordMessage));
            builder.setPositiveButton(note, new AcceptClickListener(activity, recordMessage));
        } else {
            // Without a description there is only a neutral button, labelled by the note or OK,
            // and it declines.
            builder.setNeutralButton(TextUtils.isEmpty(recordMessage.getNote()) ? activity.getString(android.R.string.ok) : recordMessage.getNote(), new DeclineClickListener(recordMessage));
        }
        return builder.create();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Cancelling the dialog, as opposed to pressing a button, reports the alert closed with
        // false.
        ResponseUtils.markClosed(this.alert, false);
    }
}
