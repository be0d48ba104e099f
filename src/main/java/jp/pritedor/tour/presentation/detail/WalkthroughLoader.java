/*
 * Builds the walkthrough pages synchronously when subscribed: four pages, each made from an image,
 * a title and a subtitle resource, in order one to four, then emits them in one WalkthroughResult.
 * A fresh list is built on every subscription.
 */
package jp.pritedor.tour.presentation.detail;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.domain.model.WalkthroughResult;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.fragment.WalkthroughArgs;

public final class WalkthroughLoader implements SingleOnSubscribe {

    private final WalkthroughViewModel walkthrough;

    public WalkthroughLoader(WalkthroughViewModel walkthrough) {
        this.walkthrough = walkthrough;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // List order is page order: index 0 holds walkthrough_1 and index 3 holds walkthrough_4.
        List<WalkthroughArgs> pages = new ArrayList<>();
        // createPage resolves strings through the application instance, so the application must be
        // created before a subscription runs this.
        pages.add(WalkthroughViewModel.createPage(
                R.drawable.walkthrough_1,
                R.string.walkthrough_main_title_1,
                R.string.walkthrough_sub_title_1));
        pages.add(WalkthroughViewModel.createPage(
                R.drawable.walkthrough_2,
                R.string.walkthrough_main_title_2,
                R.string.walkthrough_sub_title_2));
        pages.add(WalkthroughViewModel.createPage(
                R.drawable.walkthrough_3,
                R.string.walkthrough_main_title_3,
                R.string.walkthrough_sub_title_3));
        pages.add(WalkthroughViewModel.createPage(
                R.drawable.walkthrough_4,
                R.string.walkthrough_main_title_4,
                R.string.walkthrough_sub_title_4));
        emitter.onSuccess(new WalkthroughResult(pages));
    }
}
