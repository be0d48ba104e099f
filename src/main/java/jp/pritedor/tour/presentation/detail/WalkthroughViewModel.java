/*
 * A dependency-free view model with a showHints flag and a static walkthrough page builder.
 */
package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.presentation.view.fragment.WalkthroughArgs;

public class WalkthroughViewModel extends BasePresenter {
    public boolean showHints = false;

    @Inject
    public WalkthroughViewModel() {
    }

    /**
     * Resolves both string ids to text right away through the application's Resources while the
     * image id stays an int; an unknown id makes getString throw.
     */
    static WalkthroughArgs createPage(int imageRes, int titleRes, int subTitleRes) {
        String title = GoodsApplication.getInstance().getResources().getString(titleRes);
        String subTitle = GoodsApplication.getInstance().getResources().getString(subTitleRes);
        return new WalkthroughArgs(imageRes, title, subTitle);
    }
}
