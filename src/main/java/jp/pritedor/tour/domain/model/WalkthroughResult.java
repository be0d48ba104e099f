/*
 * Holds the walkthrough page arguments. The list is stored by reference, not copied, and is not
 * checked for null.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

import jp.pritedor.tour.presentation.view.fragment.WalkthroughArgs;

/**
 * The walkthrough pages, in order.
 */
public final class WalkthroughResult {
    public List<WalkthroughArgs> pages;

    public WalkthroughResult(List<WalkthroughArgs> pages) {
        this.pages = pages;
    }
}
