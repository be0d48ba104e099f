/*
 * Handles a WalkthroughFlag result for the AR reader. On Success it opens the address built from
 * the captured url and the returned path in an ACTION_VIEW intent; otherwise it clears processing
 * so that ReadARDicFilter accepts names again.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.net.Uri;

import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.WalkthroughFlag;

final class ReadARUrlHandler implements Consumer {
    private final ReadARActivity activity;
    private final String url;

    ReadARUrlHandler(ReadARActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void accept(Object value) {
        WalkthroughFlag flag = (WalkthroughFlag) value;
        if (flag.status == Definitions.ResultCode.Success) {
            // The captured url and the returned path are joined through AppConstants.contentUrlFormat.
            String target = String.format(AppConstants.contentUrlFormat, url, flag.path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(target));
            activity.startActivity(intent);
        } else {
            // processing is reset only on failure; the success path leaves it set while the viewer
            // opens.
            activity.processing = false;
        }
    }
}
