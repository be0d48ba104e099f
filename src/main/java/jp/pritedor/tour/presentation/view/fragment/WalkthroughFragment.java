package jp.pritedor.tour.presentation.view.fragment;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.pritedor.tour.binding.WalkthroughBinding;
import jp.pritedor.tour.news.R;

public final class WalkthroughFragment extends Fragment {

    private WalkthroughBinding binding;
    private String mainTitle;
    private String subTitle;
    private int imageId;

    public static WalkthroughFragment newInstance(WalkthroughArgs args) {
        WalkthroughFragment fragment = new WalkthroughFragment();
        Bundle bundle = new Bundle();
        // These keys must match those read back in onCreate.
        bundle.putInt("image_id", args.imageId);
        bundle.putString("main_title_id", args.mainTitle);
        bundle.putString("sub_title_id", args.subTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // subTitle must be non-null by the time onCreateView runs, since that method splits it.
        if (getArguments() != null) {
            imageId = getArguments().getInt("image_id");
            mainTitle = getArguments().getString("main_title_id");
            subTitle = getArguments().getString("sub_title_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_walkthrough, container, false);
        binding.image.setImageResource(imageId);
        binding.mainTitle.setText(mainTitle);
        // A line starting with "\u203b" is shown separately as a note
        String[] subTitles = subTitle.split("\n\u203b");

        if (subTitles[0].startsWith("\u203b")) {
            binding.subTitle.setVisibility(View.GONE);
            binding.note.setText(subTitles[0]);
        } else if (subTitles.length >= 2) {
            binding.subTitle.setText(subTitles[0]);
            binding.note.setText(String.format("\u203b%s", subTitles[1]));
        } else {
            binding.subTitle.setText(subTitles[0]);
        }

        return binding.getRoot();
    }
}
