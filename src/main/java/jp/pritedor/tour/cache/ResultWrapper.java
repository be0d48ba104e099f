package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.AccountInfo;
import jp.pritedor.tour.domain.model.UpdateRequest;

/**
 * 成功時のみ元のデータを引き継いで AccountInfo を設定し、結果を通知する
 */
final class ResultWrapper implements Consumer {
    private final UpdateRequest session;
    private final AccountInfo config;
    private final SingleEmitter replySink;

    ResultWrapper(UpdateRequest session, AccountInfo config, SingleEmitter replySink) {
        this.session = session;
        this.config = config;
        this.replySink = replySink;
    }

    @Override
    public final void accept(Object input) {
        final UpdateRequest bookmark = session;
        final AccountInfo status = config;
        final SingleEmitter replySink = this.replySink;
        final ResultCode newStatus = (ResultCode) input;
        // Only Success keeps the captured payload. Any other code stores a null payload, so
        // readers must check the status before using it.
        if (newStatus == ResultCode.Success) {
            bookmark.accountInfo = new AccountInfo(newStatus, status.response);
            replySink.onSuccess(bookmark);
        } else {
            bookmark.accountInfo = new AccountInfo(newStatus, null);
            replySink.onSuccess(bookmark);
        }
    }
}
