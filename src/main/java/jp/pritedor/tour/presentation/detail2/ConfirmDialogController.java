package jp.pritedor.tour.presentation.detail2;

import jp.pritedor.tour.presentation.base.BasePresenter;

/**
 * Controller of the QR-code creation confirm dialog. Its binding posts FlagEvent(true/false) on
 * navigator for OK/cancel; it holds no use case.
 */
public final class ConfirmDialogController extends BasePresenter {
}
