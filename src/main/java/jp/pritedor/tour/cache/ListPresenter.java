/*
 * Presenter that loads point-of-interest details through a MapRepository and registers that
 * repository in its inherited disposable set, so both are disposed together.
 */
package jp.pritedor.tour.cache;

import io.reactivex.Single;

import javax.inject.Inject;

import jp.pritedor.tour.domain.model.PoiDetail;
import jp.pritedor.tour.data.remote.MapRepository;

public final class ListPresenter extends BasePresenter {

	public MapRepository repository;

	@Inject
	public ListPresenter(MapRepository repository) {
		super();
		this.repository = repository;
		this.disposables.add(this.repository);
	}

	/**
	 * Returns the repository's Single unchanged; no work starts until a caller subscribes.
	 */
	public final Single<PoiDetail> loadPoiDetail(String salesVenueId, String salesScheduleId) {
		return repository.loadPoiDetail(salesVenueId, salesScheduleId);
	}
}
