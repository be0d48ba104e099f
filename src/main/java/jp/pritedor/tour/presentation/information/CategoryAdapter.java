/*
 * Shows goods as an expandable category list in a RecyclerView: tagged goods are grouped under one
 * header row per tag, and untagged goods become rows of their own. loadGoods sorts the goods,
 * rebuilds `categories` (one entry per adapter position) and `childrenByGroup` (each header's
 * goods, keyed by that header's position), then refreshes the list. onBindViewHolder builds a card
 * model for the row and inflates a card for each child. It forwards model changes to eventBus as
 * ContentEvents and runs the expand and collapse animations from a property callback, using timers
 * that return to the UI thread through `activity`. updateCategoryValues copies QR counts into both
 * kinds of item; shopInfo must be set before loadGoods, and activity before a row is toggled.
 */
package jp.pritedor.tour.presentation.information;

import android.databinding.DataBindingUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.CategoryItemBinding;
import jp.pritedor.tour.binding.GoodsItemBinding;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.GoodsImage;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.event.ContentEvent;
import jp.pritedor.tour.event.EventBus;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.itinerary.CategoryCardModel;
import jp.pritedor.tour.presentation.itinerary.CategoryImageLoadCallback;
import jp.pritedor.tour.presentation.itinerary.CategoryItem;
import jp.pritedor.tour.presentation.itinerary.GoodsCardModel;
import jp.pritedor.tour.presentation.itinerary.GoodsImageLoadCallback;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Receives every ContentEvent the row and child card models raise: image lists, descriptions
     * and count changes.
     */
    public final EventBus eventBus;
    /**
     * Used only in timer callbacks, to run view changes on the UI thread, so it must be set before
     * any row is expanded or collapsed.
     */
    public Activity activity;
    /**
     * Handed to every CategoryItem built in loadGoods, so it must hold its value before loadGoods
     * runs.
     */
    public AppInformationRecord shopInfo;
    /**
     * Key is the position in categories of a tag's header row; value is that tag's goods in sorted
     * order. Example: goods A(T1), B(untagged), C(T1) give {0: [A, C]}.
     */
    public Map<Integer,List<CategoryItem>> childrenByGroup;
    /**
     * One entry per adapter position: a header for each distinct tag and a row for each untagged
     * goods, in the order set by AppUtils.itemComparator.
     */
    public List<CategoryItem> categories;
    /**
     * Positions that have been bound at least once; a position missing here gets the appear
     * animation on its bind. Entries survive loadGoods, so a rebuilt list does not replay the
     * animation for positions already seen.
     */
    public Map<Integer,CategoryViewHolder> holdersByPosition;

    public CategoryAdapter() {
        eventBus = new EventBus();
        childrenByGroup = new HashMap<>();
        categories = new ArrayList<>();
        holdersByPosition = new HashMap<>();
    }

    /**
     * Keeps the images whose goodsId equals the given id (callers pass the goods' goodsId) and
     * sorts them with AppUtils.variantComparator; blockingGet returns the finished list, which is
     * empty when nothing matches.
     */
    static List<GoodsImage> filterItems(List<GoodsImage> items, String areaId) {
        return Observable.fromArray(items.toArray(new GoodsImage[0]))
                .filter((Predicate<GoodsImage>) row -> row.goodsId.equals(areaId))
                .sorted(AppUtils.variantComparator)
                .toList()
                .blockingGet();
    }

    /**
     * Declared to throw Exception so it can be called from an RxJava Predicate lambda, whose test
     * method has that signature.
     */
    static final boolean matchesTag(String query, GoodsCategoryEntity entity) throws Exception {
        return entity.goodsCategoryId.equals(query);
    }

    /**
     * Matching is by goodsId; goodsId may be null, and then equals returns false for every row.
     */
    private static QrCodeGoods findQrGoods(List<QrCodeGoods> qrGoods, String goodsId) {
        // firstElement picks the first match in list order, so a duplicate goodsId later in
        // qrGoods is ignored; with no match, blockingGet on the empty Maybe returns null.
        return Observable.fromArray(qrGoods.toArray(new QrCodeGoods[0]))
                .filter((Predicate<QrCodeGoods>) goods -> goods.goodsId.equals(goodsId))
                .firstElement().blockingGet();
    }

    // QRコードの商品から個数を反映
    public final void updateCategoryValues(List<QrCodeGoods> qrGoods) {
        // カテゴリをループ
        for(CategoryItem item: categories) {
            // 個数検索
            QrCodeGoods qrGoods_target = findQrGoods(qrGoods, item.goodsId);
            // Null means qrGoods has no row for this goodsId, and the item keeps the count it had.
            if(qrGoods_target != null) {
                item.count = qrGoods_target.count;
            }
        }
        // グループ化した商品をループ
        Collection<List<CategoryItem>> subCategoryArray = childrenByGroup.values();
        for(List<CategoryItem> subCategories: subCategoryArray) {
            for(CategoryItem item: subCategories) {
                // 個数検索
                QrCodeGoods qrGoods_target = findQrGoods(qrGoods, item.goodsId);
                if(qrGoods_target != null) {
                    item.count = qrGoods_target.count;
                }
            }
        }
    }

    /**
     * The rows are rebuilt from scratch, so globalListIndex restarting at 0 lines up the group keys
     * with category positions.
     */
    public final void loadGoods(List<Area> goodsList, List<GoodsCategoryEntity> tagList, List<GoodsImage> imageList) {
        // Both collections are cleared, so loadGoods replaces rather than appends; the tag maps
        // below are local and start empty on each call.
        categories.clear();
        childrenByGroup.clear();
        HashMap<String, Integer> knownTags = new HashMap<>();
        HashMap<String, Integer> childrenByTag = new HashMap<>();
        // A one-element array lets the lambda advance the counter; it always equals
        // categories.size() at the start of each goods row.
        final int[] globalListIndex = {0};

        // With no scheduler, fromArray, sorted and subscribe run synchronously on the calling
        // thread, so both collections are complete before notifyDataSetChanged. Example: sorted
        // A(T1), B(untagged), C(T1), D(T2) give categories [T1 header, B, T2 header] and
        // childrenByGroup {0: [A, C], 2: [D]}.
        Observable.fromArray(goodsList.toArray(new Area[goodsList.size()]))
                .sorted(AppUtils.itemComparator)
                .subscribe(areaModel ->
                {
                    if(!AppUtils.isNullOrEmpty(areaModel.goodsCategoryId))
                    {
                        // タグが重複しない場合
                        if(!childrenByTag.containsKey(areaModel.goodsCategoryId)) {
                            // The key is taken before the header below raises the counter, so it
                            // equals the header's future position in categories.
                            childrenByTag.put(areaModel.goodsCategoryId, globalListIndex[0]);
                            List<CategoryItem> subCategories = new ArrayList<>();
                            CategoryItem item = new CategoryItem(areaModel, shopInfo, filterItems(imageList, areaModel.goodsId));
                            subCategories.add(item);
                            childrenByGroup.put(globalListIndex[0], subCategories);
                        // タグが重複している場合
                        } else {
                            // childrenByTag and knownTags gain the same tag in the same call, so a
                            // tag seen here already has a group list.
                            int index = childrenByTag.get(areaModel.goodsCategoryId);
                            List<CategoryItem> subCategories = childrenByGroup.get(index);
                            subCategories.add(new CategoryItem(areaModel, shopInfo, filterItems(imageList, areaModel.goodsId)));
                        }

                        // タグを取得
                        if(!knownTags.containsKey(areaModel.goodsCategoryId)) {
                            // First tag row whose goodsCategoryId equals this goods' tag; only the
                            // first goods of each tag looks it up.
                            GoodsCategoryEntity tagEntity = Observable.fromArray(tagList.toArray(new GoodsCategoryEntity[tagList.size()]))
                                    .filter((Predicate<GoodsCategoryEntity>) tag -> matchesTag(areaModel.goodsCategoryId, tag))
                                    .firstElement().blockingGet();
                            // The header takes its parent sort order from the first goods of the
                            // tag in sorted order.
                            CategoryItem header = new CategoryItem(tagEntity, areaModel.sortOrderParent, shopInfo);
                            categories.add(header);
                            knownTags.put(areaModel.goodsCategoryId, globalListIndex[0]);
                            globalListIndex[0]++;
                        }

                    }
                    else
                    {
                        // メインカテゴリ
                        CategoryItem item = new CategoryItem(areaModel, shopInfo, filterItems(imageList, areaModel.goodsId));
                        // An untagged goods is a row of its own with no entry in childrenByGroup.
                        categories.add(item);
                        globalListIndex[0]++;
                    }
                }
        );
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every position uses the same item layout; headers and plain rows differ only in what
        // onBindViewHolder fills in.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false);

        return new CategoryViewHolder(itemView);
    }

    @Override
    public final int getItemCount()
    {
        // Child goods are drawn inside their header's row, so only categories counts toward
        // positions.
        return categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final CategoryViewHolder viewHolder = (CategoryViewHolder)holder;
        if (position > categories.size())
        {
            return;
        }
        boolean animate = false;
        // The first bind of a position sets animate; a rebind replaces the stored holder and skips
        // the appear animation.
        if (! holdersByPosition.containsKey(position))
        {
            animate = true;
        }
        else
        {
            holdersByPosition.remove(position);
        }
        holdersByPosition.put(position, viewHolder);

        final CategoryItem item = categories.get(position);
        final CategoryCardModel cardModel = new CategoryCardModel();
        // An image change with items posts an IMAGE event with the list; without items it posts a
        // DESCRIPTION event with the image file name.
        cardModel.imageChanges.subscribe(imageChange ->
        {
            if (imageChange.hasItems)
            {
                eventBus.post(new ContentEvent(ContentEvent.ContentType.IMAGE, imageChange.items));
            }
            else
            {
                eventBus.post(new ContentEvent(ContentEvent.ContentType.DESCRIPTION, imageChange.imageFileName));
            }
        });
        cardModel.countChanges.subscribe(change-> { eventBus.post(new ContentEvent(ContentEvent.ContentType.COUNT, change.goodsId, change.count)); });

        final CategoryItemBinding binding = viewHolder.binding;

        cardModel.goodsIdEmpty = AppUtils.isNullOrEmpty(item.goodsId);

        // The first image is loaded on the io scheduler and delivered on the main thread to a
        // callback that writes into cardModel.
        if (item.images.size() > 0)
        {
            String imagePath = item.images.get(0).imageFileName;
            GoodsApplication.getInstance().loadImage(Definitions.ImageType.GOODS, imagePath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CategoryImageLoadCallback(cardModel));
        }

        // Expanded state and count live in the CategoryItem, not the view, so a recycled holder
        // shows the state of the item now bound.
        cardModel.item = item;
        cardModel.expanded = item.expanded;
        cardModel.count = item.count;
        cardModel.notifyChange();

        // Added after notifyChange, so setting the initial state above does not run the expand or
        // collapse animations; only later property changes reach it.
        cardModel.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable observable, int propertyId)
            {
                // 開閉状態のプロパティID
                if (propertyId == 47)
                {
                    cardModel.changed = false;
                    // Full spacer height; expanding shrinks the spacer from this to 1 pixel, and
                    // collapsing brings it back.
                    final int childHeight = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.category_position_height);
                    if (cardModel.expanded)
                    {
                        item.expanded = true;
                        binding.goodsContainer.setVisibility(View.VISIBLE);
                        if (item.images.size() > 0 && ! AppUtils.isNullOrEmpty(item.images.get(0).imageFileName))
                        {
                            Animation animation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.category_image_expanse_event);
                            binding.categoryImage.startAnimation(animation);
                            // Timer tasks run on a background thread, hence runOnUiThread; the
                            // delay of duration plus start offset hides the image once its
                            // animation has finished.
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run()
                                {
                                    activity.runOnUiThread(()-> {
                                        binding.categoryImage.setVisibility(View.GONE);
                                    });
                                }
                            } , animation.getDuration() + animation.getStartOffset());
                            // 開く場合
                            ValueAnimator anim = ValueAnimator.ofInt(childHeight, 1);
                            // Over 350 ms the spacer goes from childHeight to 1, the same height
                            // the bind code gives an expanded row.
                            anim.setDuration(350);
                            anim.addUpdateListener(new ExpandAnimatorListener(binding));
                            anim.start();
                        }
                        // Each child card's image and menu animate in; an even index, set from the
                        // loop counter when the child was built, gets the left-hand menu
                        // animation, and an odd one gets the right.
                        int count = binding.goodsContainer.getChildCount();
                        for (int i = 0; i < count; ++i)
                        {
                            // Re-reads the binding of a child inflated in onBindViewHolder, so
                            // view.model is the GoodsCardModel set there.
                            GoodsItemBinding view = DataBindingUtil.bind(binding.goodsContainer.getChildAt(i));
                            Animation goodsCardScale = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_image_appear);
                            view.imageFrame.startAnimation(goodsCardScale);
                            if (view.model.hasEvenIndex())
                            {
                                Animation goodsMenuScale = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_left_image_menu_appear);
                                view.imageMenu.startAnimation(goodsMenuScale);
                            }
                            else
                            {
                                Animation goodsMenuScale = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_right_image_menu_appear);
                                view.imageMenu.startAnimation(goodsMenuScale);
                            }
                        }
                        // Loaded only for its duration and start offset, which time the task that
                        // clears the child animations once they end.
                        Animation goodsCardScale = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_left_image_menu_appear);
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run()
                            {
                                activity.runOnUiThread(()->{
                                    int count = binding.goodsContainer.getChildCount();
                                    for (int i = 0; i < count; ++i)
                                    {
                                        GoodsItemBinding view = DataBindingUtil.bind(binding.goodsContainer.getChildAt(i));
                                        view.imageFrame.clearAnimation();
                                        view.imageMenu.clearAnimation();
                                    }
                                });
                            }
                        }, goodsCardScale.getDuration() + goodsCardScale.getStartOffset());
                    }
                    else
                    {
                        // Collapsing runs the same per-child loop with the disappear animations,
                        // then hides the container after the image-disappear animation's duration
                        // plus offset.
                        item.expanded = false;
                        int count = binding.goodsContainer.getChildCount();
                        for (int i = 0; i < count; ++i)
                        {
                            GoodsItemBinding view = DataBindingUtil.bind(binding.goodsContainer.getChildAt(i));
                            Animation goodsCardScale = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_image_disappear);
                            view.imageFrame.startAnimation(goodsCardScale);
                            if (view.model.hasEvenIndex())
                            {
                                Animation goodsMenuScale = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_left_image_menu_disappear);
                                view.imageMenu.startAnimation(goodsMenuScale);
                            }
                            else
                            {
                                Animation goodsMenuScale = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_right_image_menu_disappear);
                                view.imageMenu.startAnimation(goodsMenuScale);
                            }
                        }
                        Animation goodsCardScale = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_image_disappear);
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run()
                            {
                                activity.runOnUiThread(()->{
                                    binding.goodsContainer.setVisibility(View.GONE);
                                });
                            }
                        }, goodsCardScale.getDuration() + goodsCardScale.getStartOffset());
                        // With a category image, the image is shown and animated back while the
                        // spacer goes from its current height to childHeight over 350 ms, starting
                        // 280 ms later.
                        if (item.images.size() > 0 && ! AppUtils.isNullOrEmpty(item.images.get(0).imageFileName))
                        {
                            binding.categoryImage.setVisibility(View.VISIBLE);
                            Animation animation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.category_image_collapse_event);
                            binding.categoryImage.startAnimation(animation);
                            // 閉じる場合
                            ValueAnimator anim = ValueAnimator.ofInt(binding.positionSpacer.getLayoutParams().height, childHeight);
                            anim.setDuration(350);
                            anim.setStartDelay(280);
                            anim.addUpdateListener(new CollapseAnimatorListener(binding));
                            anim.start();
                            new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run()
                                    {
                                        // Removes the finished collapse animation from the image
                                        // once its duration plus start offset has passed.
                                        activity.runOnUiThread(()-> binding.categoryImage.clearAnimation());
                                    }
                                } , animation.getDuration() + animation.getStartOffset());
                        }
                        else
                        {
                            // Without a category image, the animation is loaded only to time the
                            // clearAnimation call; it is never started here.
                            Animation animation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.category_image_collapse_event);
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run()
                                {
                                    activity.runOnUiThread(()-> binding.categoryImage.clearAnimation());
                                }
                            } , animation.getDuration() + animation.getStartOffset());
                        }
                    }
                }
            }
        });

        // Gap between child cards: twenty times the 1dp dimension. Example: with size1dp at 3 px,
        // topPadding is 60 px.
        int topPadding = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.size1dp) * 20;
        int imageSize = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_image_size);

        // 動的に子アイテムを生成
        binding.goodsContainer.removeAllViews();
        viewHolder.goodsViews.clear();
        if (! AppUtils.isNullOrEmpty(item.categoryId))
        {
            // offset starts at one gap and grows by each child's measured info height plus a gap,
            // so each child's info area is taller than the one before.
            int offset = topPadding;
            // childrenByGroup.get(position) is non-null only because loadGoods keys each group by
            // its header's position; an untagged row skips this block.
            for (int i = 0; i < childrenByGroup.get(position).size(); ++i)
            {
                CategoryItem goodsModel = childrenByGroup.get(position).get(i);
                GoodsItemBinding view = DataBindingUtil.inflate(LayoutInflater.from(binding.goodsContainer.getContext()), R.layout.item_category_goods, binding.goodsContainer, false);

                ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams)viewHolder.binding.categoryImage.getLayoutParams();
                if (params != null)
                {
                    params.height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_category_image_height);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.setMarginStart(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_category_image_left_margin));
                    params.setMarginEnd(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_category_image_right_margin));
                }

                // The spacer starts at full height here; the expanded and missing-image checks
                // after the loop may lower it.
                viewHolder.binding.positionSpacer.getLayoutParams().height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.category_position_height);

                viewHolder.goodsViews.add(view);
                // Each child gets its own GoodsCardModel, whose count comes from the CategoryItem,
                // where updateCategoryValues writes QR counts.
                final GoodsCardModel goodsCardModel = new GoodsCardModel();
                goodsCardModel.item = goodsModel;
                goodsCardModel.count = goodsModel.count;
                if (goodsCardModel.item.images.size() > 0)
                {
                    String imagePath = goodsCardModel.item.images.get(0).imageFileName;
                    GoodsApplication.getInstance().loadImage(Definitions.ImageType.GOODS, imagePath)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new GoodsImageLoadCallback(goodsCardModel));
                }
                goodsCardModel.notifyChange();
                // index drives hasEvenIndex, which chooses the left or right menu animation when
                // the row expands or collapses.
                goodsCardModel.index = i;
                goodsCardModel.notifyChange();
                // 個数変更
                goodsCardModel.countChanges.subscribe(countChange->{
                    eventBus.post(new ContentEvent(ContentEvent.ContentType.COUNT, countChange.goodsId, countChange.count));
                });
                // 画像変更
                goodsCardModel.imageChanges.subscribe(goodsImageChange-> { eventBus.post(new ContentEvent(ContentEvent.ContentType.IMAGE, goodsImageChange.items)); });
                // 説明変更
                goodsCardModel.messages.subscribe(desc-> { eventBus.post(new ContentEvent(ContentEvent.ContentType.DESCRIPTION, desc)); });

                view.setModel(goodsCardModel);
                view.nameText.setText(goodsCardModel.item.name);

                // 画像設定
                view.imageView.setVisibility(goodsCardModel.hasFirstImage() ? View.VISIBLE : View.GONE);
                view.noImageView.setVisibility(goodsCardModel.hasFirstImage() ? View.GONE : View.VISIBLE);

                view.leftControls.setVisibility(goodsCardModel.showsLeftControls() ? View.VISIBLE : View.GONE);
                view.rightControls.setVisibility(goodsCardModel.showsRightControls() ? View.VISIBLE : View.GONE);
                // The controls group shows when either side's controls show.
                view.controls.setVisibility((goodsCardModel.showsLeftControls() || goodsCardModel.showsRightControls()) ? View.VISIBLE : View.GONE);

                view.imageFrame.setVisibility(goodsCardModel.showsImageFrame() ? View.VISIBLE : View.GONE);

                // measure(0, 0) passes UNSPECIFIED for width and height, giving the natural size
                // before the view is attached.
                view.infoLayout.measure(0, 0);
                int infoHeight = view.infoLayout.getMeasuredHeight();
                int imageHeight = view.detailLayout.getMeasuredHeight();

                // Example with topPadding 60: child 0 with info height 100 is set to 160, and
                // offset becomes 220; child 1 with info height 80 is set to 300, and offset
                // becomes 360.
                view.infoLayout.getLayoutParams().height = infoHeight + offset;

                // Centers the shorter of image and detail with a bottom margin of half the
                // difference. Example: imageSize 200 and a measured 260 give the image frame a
                // margin of 30; a measured 140 with the frame shown gives the detail layout 30.
                // Equal heights change nothing.
                if (imageSize < imageHeight)
                {
                    // 計測した高さが画像サイズより大きい場合
                    int bottomOffset = (imageHeight - imageSize) / 2;
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)view.imageFrame.getLayoutParams();
                    if (marginParams != null)
                    {
                        marginParams.bottomMargin = bottomOffset;
                    }
                }
                else if (imageHeight < imageSize && goodsCardModel.showsImageFrame())
                {
                    // 計測した高さが画像サイズより小さい場合
                    int bottomOffset = (imageSize - imageHeight) / 2;
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)view.detailLayout.getLayoutParams();
                    if (marginParams != null)
                    {
                        marginParams.bottomMargin = bottomOffset;
                    }
                }
                binding.goodsContainer.addView(view.getRoot());
                offset += (infoHeight + topPadding);
            }
        }
        // After setModel the layout drives cardModel, and its property changes reach the callback
        // above.
        binding.setModel(cardModel);

        // Bind-time state without animation: expanded rows show the children with a 1-pixel
        // spacer, and collapsed rows show the image with a full-height spacer.
        if (cardModel.expanded)
        {
            // 開く
            binding.goodsContainer.setVisibility(View.VISIBLE);
            binding.categoryImage.setVisibility(View.GONE);
            binding.positionSpacer.getLayoutParams().height = 1;
            binding.positionSpacer.requestLayout();
        }
        else
        {
            // 閉じる
            binding.goodsContainer.setVisibility(View.GONE);
            binding.categoryImage.setVisibility(View.VISIBLE);
            binding.positionSpacer.getLayoutParams().height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.category_position_height);
            binding.positionSpacer.requestLayout();
        }
        // A missing first image overrides either state: the category image is hidden and the
        // spacer drops to 0.
        if (item.images.size() <= 0 || AppUtils.isNullOrEmpty(item.images.get(0).imageFileName))
        {
            binding.categoryImage.setVisibility(View.GONE);
            binding.positionSpacer.getLayoutParams().height = 0;
        }
        // animate comes from holdersByPosition, so the image and menu appear animations run only
        // the first time a position is bound.
        if (animate)
        {
            // 初回のみ表示アニメーション
            Animation goodsCardScale = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.category_image_appear);
            Animation goodsMenuScale = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.category_menu_appear);
            binding.categoryImage.startAnimation(goodsCardScale);
            binding.menuLayout.startAnimation(goodsMenuScale);
        }
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bindings of the child cards built in the holder's latest bind.
         */
        public List<GoodsItemBinding> goodsViews = new ArrayList<>();
        /**
         * Bound once in the constructor to the inflated item view and reused on every bind of the
         * holder.
         */
        CategoryItemBinding binding;

        public CategoryViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
}
