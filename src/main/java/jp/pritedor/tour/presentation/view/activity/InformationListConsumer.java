/*
 * Receives the loaded FavoriteItem for the information screen, closes the progress dialog, and
 * then either fills the recycler view with the item's information list or shows the empty view.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import android.view.View;

import java.util.List;

import jp.pritedor.tour.data.dao.Information;
import jp.pritedor.tour.domain.model.FavoriteItem;
import jp.pritedor.tour.presentation.information.InformationAdapter;

final class InformationListConsumer implements Consumer {
    private final InformationActivity activity;

    InformationListConsumer(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        FavoriteItem result = (FavoriteItem) value;
        // The dialog is dismissed before any branching, so it also closes for empty results.
        activity.progressDialog.dismiss();
        List<Information> informationList = result.informationList;
        // A null list and an empty list both take the empty-view branch. There the recycler view
        // is made INVISIBLE, which hides it but keeps its layout space.
        if (informationList != null && informationList.size() != 0) {
            InformationAdapter adapter = new InformationAdapter(result.informationList);
            activity.binding.recyclerView.setAdapter(adapter);
        } else {
            activity.binding.emptyView.setVisibility(View.VISIBLE);
            activity.binding.recyclerView.setVisibility(View.INVISIBLE);
        }
    }
}
