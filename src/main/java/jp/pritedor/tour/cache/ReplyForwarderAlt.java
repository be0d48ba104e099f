package jp.pritedor.tour.cache;

import a.a.d.f;

import jp.pritedor.tour.domain.model.ImageResponse;

/**
 * 画像の結果ステータスを成功扱いの結果として通知する
 */
final class ReplyForwarderAlt implements f {
    private final a.a.i replySink;
    private final ImageResponse result;
    ReplyForwarderAlt(a.a.i replySink, ImageResponse result) {
        this.replySink = replySink;
        this.result = result;
    }

    @Override
    public final void a(Object input) {
        ImageResponse image = result;
        // Ignores its input and always reports the captured image's status with the flag set to
        // true.
        replySink.a(new TourPresenter.Result(image.status, true));
    }
}
