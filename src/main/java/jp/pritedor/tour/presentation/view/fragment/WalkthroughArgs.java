/*
 * Holds one walkthrough page's data in three public, mutable fields that the constructor fills and
 * callers read directly.
 */
package jp.pritedor.tour.presentation.view.fragment;

/**
 * One walkthrough page: image resource id and the resolved title texts.
 */
public final class WalkthroughArgs {
    public WalkthroughArgs(int imageId, String mainTitle, String subTitle) {
        this.imageId = imageId;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
    }

    public int imageId;
    public String mainTitle;
    public String subTitle;
}
