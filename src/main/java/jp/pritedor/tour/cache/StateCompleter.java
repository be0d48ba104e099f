package jp.pritedor.tour.cache;

import a.a.d.f;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.ErrorResult;

/**
 * 受け取ったステータスを設定して結果を通知する
 */
final class StateCompleter implements f {
    private final ErrorResult state;
    private final a.a.i replySink;

    StateCompleter(ErrorResult state, a.a.i replySink) {
        this.state = state;
        this.replySink = replySink;
    }

    @Override
    public final void a(Object input) {
        final ErrorResult errorResult = state;
        // Sets resultCode on the shared ErrorResult before passing it on, so the sink always sees
        // the updated code.
        errorResult.resultCode = (ResultCode) input;
        replySink.a(errorResult);
    }
}
