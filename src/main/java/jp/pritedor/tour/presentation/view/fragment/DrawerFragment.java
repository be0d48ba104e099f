/*
 * Hosts the navigation drawer list. onCreateView injects a MenuPresenter, binds it, and loads the
 * menu once through presenter.loadItems. On success it builds a DrawerAdapter, wires item clicks
 * to selectedTypeRelay and shows the version text. On failure it shows the default error. Open and
 * close events pushed into drawerOpenRelay reach the adapter through ToggleConsumer, and every
 * subscription is collected in disposables.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.databinding.DataBindingUtil;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.FragmentDrawerBinding;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.presentation.detail2.MenuPresenter;
import jp.pritedor.tour.presentation.information.DrawerAdapter;

public final class DrawerFragment extends BaseFragment {

  private FragmentDrawerBinding binding;
  /**
   * Serialized so onNext may be called from any thread. Being a PublishSubject, it drops values
   * sent before onCreateView subscribes.
   */
  public final Subject<Boolean> drawerOpenRelay = PublishSubject.<Boolean>create().toSerialized();
  /**
   * Fed by SelectionConsumer with the type of each tapped menu item.
   */
  public final Subject<Class<? extends BasePresenter>> selectedTypeRelay = PublishSubject.<Class<? extends BasePresenter>>create().toSerialized();
  @Inject
  MenuPresenter presenter;
  /**
   * Stays null until the menu load succeeds. ToggleConsumer checks for null before using it.
   */
  DrawerAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawer, container, false);
    // Injection has to come before the presenter is read on the following lines.
    GoodsApplication.getInstance().component.inject(this);
    disposables.add(presenter);
    binding.presenter = presenter;
    binding.drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
    disposables.add(drawerOpenRelay.subscribe(new ToggleConsumer(this)));
    // presenter::loadItems receives the emitter and completes it. A success result fills the list;
    // an error goes to ReloadConsumer.
    disposables.add(Single
      .create((SingleOnSubscribe<jp.pritedor.tour.domain.model.ItemListResponse>) presenter::loadItems)
      .subscribe(result -> {
        adapter = new DrawerAdapter(getActivity(), result.items);
        binding.drawerList.setAdapter(adapter);
        // The click subscription can only be made here, once the adapter exists.
        disposables.add(adapter.clickSubject.subscribe(new SelectionConsumer(this)));
        binding.version.setText(GoodsApplication.getInstance().getResources().getString(R.string.version, result.versionName));
      }, new ReloadConsumer(this)));
    return binding.getRoot();
  }

  /**
   * Reached through ReloadConsumer when loading fails. It only shows the default error and does
   * not start another load.
   */
  final void reload() throws Exception {
    showDefaultError();
  }
}
