/*
 * Turns a ResultCode into an AccountInfo on the shared UpdateRequest and completes the waiting
 * Single with that request.
 */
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
    private final AccountInfo accountInfo;
    private final SingleEmitter replySink;

    ResultWrapper(UpdateRequest session, AccountInfo accountInfo, SingleEmitter replySink) {
        this.session = session;
        this.accountInfo = accountInfo;
        this.replySink = replySink;
    }

    @Override
    public final void accept(Object input) {
        final ResultCode newStatus = (ResultCode) input;
        // Success carries over the captured accountInfo's response; any other code stores null as
        // the response. In both cases the request is delivered through onSuccess, not onError.
        if (newStatus == ResultCode.Success) {
            session.accountInfo = new AccountInfo(newStatus, accountInfo.response);
            replySink.onSuccess(session);
        } else {
            session.accountInfo = new AccountInfo(newStatus, null);
            replySink.onSuccess(session);
        }
    }
}
