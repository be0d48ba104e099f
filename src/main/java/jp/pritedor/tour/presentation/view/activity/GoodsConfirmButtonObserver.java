/*
 * RxJava Consumer for button events on the goods confirm screen. It casts each value to
 * ButtonEvent and compares the button code with the BACK and CLOSE codes. BACK finishes the
 * activity directly. CLOSE opens a confirm dialog whose positive action is handled by
 * GoodsConfirmCloseClickListener.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import android.graphics.Color;
import android.widget.TextView;

import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.news.R;

final class GoodsConfirmButtonObserver implements Consumer {
    /**
     * Strong reference to the screen, kept as long as the subscription holds this consumer.
     */
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmButtonObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Any value that is not a ButtonEvent throws ClassCastException here.
        ButtonEvent buttonEvent = (ButtonEvent) obj;
        // Button types are matched by code value, not enum identity. BACK finishes the screen at
        // once, without confirmation.
        if (buttonEvent.button.code == ButtonEvent.ButtonType.BACK.code) {
            goodsConfirmActivity.finish();
        }
        // CLOSE asks for confirmation in a two-button dialog whose message text is red. Confirming
        // goes through GoodsConfirmCloseClickListener.
        if (buttonEvent.button.code == ButtonEvent.ButtonType.CLOSE.code) {
            ((TextView) goodsConfirmActivity.showTwoButtonDialog(goodsConfirmActivity.getString(R.string.close_qr_code_confirm_title), goodsConfirmActivity.getString(R.string.close_qr_code_confirm_message), new GoodsConfirmCloseClickListener(goodsConfirmActivity), null).findViewById(android.R.id.message)).setTextColor(Color.parseColor("#FF0000"));
        }
    }
}
