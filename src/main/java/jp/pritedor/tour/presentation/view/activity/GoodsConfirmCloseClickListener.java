/*
 * Dialog listener for confirming close on the goods confirm screen. On click it builds an explicit
 * Intent to the screen chosen by fromPrevious and starts it with clear-top and single-top flags.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class GoodsConfirmCloseClickListener implements DialogInterface.OnClickListener {
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmCloseClickListener(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is not checked, so any button wired to this listener triggers the
        // navigation.
        Intent intent = new Intent();
        // fromPrevious picks the destination: QRCodeEditActivity when set, TopActivity otherwise.
        // With the flags below, an existing instance is reused and the screens above it are
        // closed.
        if (goodsConfirmActivity.fromPrevious) {
            intent.setClass(goodsConfirmActivity, QRCodeEditActivity.class);
        } else {
            intent.setClass(goodsConfirmActivity, TopActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // If the target is already in the task, it receives the intent and the screens above it,
        // this one included, are closed. Otherwise a new target is started.
        goodsConfirmActivity.startActivity(intent);
    }
}
