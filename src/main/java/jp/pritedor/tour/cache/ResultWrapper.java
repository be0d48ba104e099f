package jp.pritedor.tour.cache;

import a.a.d.f;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.AccountInfo;
import jp.pritedor.tour.domain.model.UpdateRequest;

/**
 * 成功時のみ元のデータを引き継いで AccountInfo を設定し、結果を通知する
 */
final class ResultWrapper implements f {
    private final UpdateRequest session;
    private final AccountInfo config;
    private final a.a.i replySink;

    ResultWrapper(UpdateRequest session, AccountInfo config, a.a.i replySink) {
        this.session = session;
        this.config = config;
        this.replySink = replySink;
    }

    @Override
    public final void a(Object input) {
        final UpdateRequest bookmark = session;
        final AccountInfo status = config;
        final a.a.i replySink = this.replySink;
        final ResultCode newStatus = (ResultCode) input;
        // Only Success keeps the captured payload. Any other code stores a null payload, so
        // readers must check the status before using it.
        if (newStatus == ResultCode.Success) {
            bookmark.accountInfo = new AccountInfo(newStatus, status.response);
            replySink.a(bookmark);
        } else {
            bookmark.accountInfo = new AccountInfo(newStatus, null);
            replySink.a(bookmark);
        }
    }
}
