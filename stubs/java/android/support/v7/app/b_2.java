// Stands for android.support.v7.app.AlertDialog (appcompat-v7 28.0.0), which it extends, and a_2 for its
// Builder: the builder collects the parameters and hands them to the real dialog's setters.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends AlertDialog {

    b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        /** Stands for the builder's AlertController.AlertParams. */
        public final AlertParams a;

        public a_2(Context context) {
            a = new AlertParams(context);
        }

        /** setTitle. */
        public a_2 a(CharSequence title) {
            a.title = title;
            return this;
        }

        /** setMessage. */
        public a_2 b(CharSequence message) {
            a.message = message;
            return this;
        }

        /** setMessage(int). */
        public a_2 a(int messageId) {
            a.message = a.context.getText(messageId);
            return this;
        }

        /** setCancelable(false). */
        public a_2 a() {
            a.cancelable = false;
            return this;
        }

        /** setPositiveButton(int, OnClickListener). */
        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            a.i = a.context.getText(textId);
            a.j = listener;
            return this;
        }

        /** setNegativeButton(int, OnClickListener). */
        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            a.negativeText = a.context.getText(textId);
            a.negativeListener = listener;
            return this;
        }

        /** create. */
        public b_2 b() {
            b_2 dialog = new b_2(a.context);
            if (a.title != null) dialog.setTitle(a.title);
            if (a.message != null) dialog.setMessage(a.message);
            if (a.i != null) dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            if (a.negativeText != null) dialog.setButton(BUTTON_NEGATIVE, a.negativeText, a.negativeListener);
            dialog.setCancelable(a.cancelable);
            if (a.cancelable) dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /** Stands for AlertController.AlertParams: i and j are the positive button's text and listener. */
        public static final class AlertParams {
            final Context context;
            CharSequence title;
            CharSequence message;
            public CharSequence i;
            public DialogInterface.OnClickListener j;
            CharSequence negativeText;
            DialogInterface.OnClickListener negativeListener;
            boolean cancelable = true;

            AlertParams(Context context) {
                this.context = context;
            }
        }
    }
}
