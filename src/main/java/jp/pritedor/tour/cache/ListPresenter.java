package jp.pritedor.tour.cache;

import a.a.h_2;

import javax.inject.Inject;

import jp.pritedor.tour.domain.model.PoiDetail;
import jp.pritedor.tour.data.remote.MapRepository;

public final class ListPresenter extends BasePresenter {

	public MapRepository repository;

	@Inject
	public ListPresenter(MapRepository repository) {
		super();
		this.repository = repository;
		this.disposables.a(this.repository);
	}

	public final h_2<PoiDetail> fetchList(String lang, String id) {
		return repository.loadPoiDetail(lang, id);
	}
}
