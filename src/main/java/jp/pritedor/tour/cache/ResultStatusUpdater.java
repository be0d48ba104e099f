/*
 * Copies an ImageResponse status into the shared ErrorResult only when it is not Success, so a
 * success never clears a failure status recorded earlier.
 */
package jp.pritedor.tour.cache;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.ImageResponse;

/**
 * 画像の結果が成功以外ならそのステータスを記録する
 */
final class ResultStatusUpdater implements Consumer {
    private final ErrorResult state;

    ResultStatusUpdater(ErrorResult state) {
        this.state = state;
    }

    @Override
    public final void accept(Object input) {
        final ImageResponse imageResult = (ImageResponse) input;
        // When several responses pass through, the last status that is not Success is the one
        // kept.
        if (imageResult.status != ResultCode.Success) state.imageStatus = imageResult.status;
    }
}
