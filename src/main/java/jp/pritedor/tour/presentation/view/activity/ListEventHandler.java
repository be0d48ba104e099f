/*
 * Handles toolbar button events for the goods list screen. BACK finishes the activity. CLOSE opens
 * a two-button confirmation dialog that is given a FinishOnClickListener.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import android.graphics.Color;
import android.widget.TextView;

import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.event.ButtonEvent.ButtonType;
import jp.pritedor.tour.news.R;

// ボタン処理
final class ListEventHandler implements Consumer<ButtonEvent> {
    private final GoodsListActivity activity;

    ListEventHandler(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override public final void accept(ButtonEvent e) {
        if (e.button.code == ButtonType.BACK.code) activity.finish();

        // 閉じる確認のダイアログを表示し、メッセージを赤色にする
        if (e.button.code == ButtonType.CLOSE.code) {
            // The message TextView is looked up on the dialog returned by showTwoButtonDialog so
            // that its colour can be changed. The second listener passed is null.
            TextView tv = (TextView) activity.showTwoButtonDialog(activity.getString(R.string.close_qr_code_confirm_title),
                    activity.getString(R.string.close_qr_code_confirm_message), new FinishOnClickListener(activity), null)
                    .findViewById(android.R.id.message);
            tv.setTextColor(Color.parseColor("#FF0000"));
        }
    }
}
