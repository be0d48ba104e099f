/*
 * Ignores the value it receives and completes the waiting Single with a TourPresenter.Result built
 * from the captured ImageResponse status and the flag true.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.ImageResponse;

/**
 * 画像の結果ステータスを成功扱いの結果として通知する
 */
final class ReplyForwarder implements Consumer {
    private final SingleEmitter replySink;
    private final ImageResponse result;
    ReplyForwarder(SingleEmitter replySink, ImageResponse result) {
        this.replySink = replySink;
        this.result = result;
    }

    @Override
    public final void accept(Object input) {
        // The status comes from the response given at construction, not from input.
        replySink.onSuccess(new TourPresenter.Result(result.status, true));
    }
}
