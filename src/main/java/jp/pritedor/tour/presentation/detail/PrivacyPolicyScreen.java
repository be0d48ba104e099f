package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.presentation.base.BasePresenter;

/**
 * Has no dependencies, so nothing is passed to disposables.add.
 */
public class PrivacyPolicyScreen extends BasePresenter {
    @Inject
    public PrivacyPolicyScreen() {}
}
