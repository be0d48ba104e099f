/*
 * Shows the bundled license text under an action bar and returns to TopActivity on check-out.
 * onCreate injects the view models, binds them and reads license.txt from the assets into the text
 * view. A button event from the action bar is handled by TermOfServiceCloseObserver.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.TermOfServiceBinding;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.SimpleViewModel;

public class TermOfServiceActivity extends BaseActivity {

    @Inject
    ActionBarViewModel viewModel;

    @Inject
    SimpleViewModel termsViewModel;

    /**
     * 実際に画面に表示するための箱
     */
    private TermOfServiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_term_of_service);

        GoodsApplication.getInstance().component.inject(this);

        disposables.add(termsViewModel);

        binding.setViewModel(termsViewModel);

        binding.setModel(viewModel);
        viewModel.dismiss();
        viewModel.setTitle(getActivityLabel());

        // Appends "\n" after each line read, so a file holding "a" and "b" yields "a\nb\n". On any
        // exception the text keeps what was read so far, and stays empty if the asset could not be
        // opened.
        InputStream is = null;
        BufferedReader br = null;
        String text = "";
        try {
            is = this.getAssets().open("license.txt");
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                text = text + line + "\n";
            }
        } catch (Exception e) {
        } finally {
            // Both streams are closed, and any exception from closing is ignored.
            try {
                if (is != null) {
                    is.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
            }
        }

        binding.txtTerm.setText(text);

        disposables.add(
                viewModel.navigator
                        .observe(ButtonEvent.class)
                        .subscribe(new TermOfServiceCloseObserver(this))
        );
    }

    /**
     * Returns to TopActivity with the top of the stack cleared and passes the check_out_key extra.
     */
    @Override
    protected final void onCheckOut() {
        super.onCheckOut();
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }
}
