/*
 * Dialog fragment that shows either text or an image in a modal. newInstance stores the content
 * and colour strings in the arguments. onCreateDialog picks the text layout when there is text and
 * no image, and the image layout otherwise; there, imageMode chooses between the full-size and the
 * QR image view. The showing flag is set after show and cleared by dismiss and onDestroy.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

import jp.pritedor.tour.binding.QrCodeModalBinding;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.news.R;

public final class QrCodeModalDialogFragment extends DialogFragment {
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created to take effect.
     */
    public boolean imageMode = false;
    public boolean showing = false;
    private QrCodeModalBinding binding;

    public static QrCodeModalDialogFragment newInstance(String type, String str, String foreColor, String backColor) {
        QrCodeModalDialogFragment fragment = new QrCodeModalDialogFragment();
        Bundle args = new Bundle();
        if (Objects.equals(type, "Image")) {
            // For "Image", the image key is stored with a null value. A type that is neither
            // "Image" nor "Text" stores no content key. Both cases lead to the image layout in
            // onCreateDialog.
            args.putParcelable("imageKey", null);
        } else if (Objects.equals(type, "Text")) {
            args.putString("textKey", str);
        }
        // Only the fore colour is read back, as the text layout's background colour.
        args.putString("foreColorKey", foreColor);
        args.putString("backColorKey", backColor);
        
        fragment.setArguments(args);
        
        return fragment;
    }

    @Override
    public final void dismiss() {
        showing = false;
        super.dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_qr_code_modal_dialog, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Example: newInstance("Text", "ABC", c1, c2) stores only textKey, so getParcelable
        // returns null and getString returns "ABC", which selects this branch.
        if (getArguments().getParcelable("imageKey") == null && getArguments().getString("textKey") != null) {
            String text = getArguments().getString("textKey");
            binding.qrText.setText(text);
            // Lets long text scroll inside the view.
            binding.qrText.setMovementMethod(ScrollingMovementMethod.getInstance());
            binding.textLayout.setBackgroundColor(AppUtils.parseOpaqueColor(getArguments().getString("foreColorKey")));
            binding.imageLayout.setVisibility(View.GONE);
            binding.fullImage.setVisibility(View.GONE);
            binding.textLayout.setVisibility(View.VISIBLE);
            binding.textCloseButton.setOnClickListener(new DismissClickListener(this));
        } else {
            // The image layout fills the screen on a transparent window background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (imageMode) {
                binding.fullImage.setImageBitmap((Bitmap) getArguments().getParcelable("imageKey"));
                binding.qrImage.setVisibility(View.GONE);
                binding.fullImage.setVisibility(View.VISIBLE);
            } else {
                binding.qrImage.setImageBitmap((Bitmap) getArguments().getParcelable("imageKey"));
                binding.fullImage.setVisibility(View.GONE);
                binding.qrImage.setVisibility(View.VISIBLE);
            }

            binding.imageCloseButton.setOnClickListener(new CloseClickListener(this));
            binding.imageLayout.setVisibility(View.VISIBLE);
            binding.textLayout.setVisibility(View.GONE);
        }
        return dialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        showing = false;
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Set after super.show, which commits a fragment transaction; the dialog itself is created
        // later, when that transaction runs.
        showing = true;
    }
}
