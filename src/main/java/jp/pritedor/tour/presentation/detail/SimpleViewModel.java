/*
 * A dependency-free view model with a public active flag; writes to the flag notify no observers.
 */
package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.presentation.base.BasePresenter;

public class SimpleViewModel extends BasePresenter {
    public boolean active;

    @Inject
    public SimpleViewModel() {
    }
}
