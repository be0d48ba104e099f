/*
 * Maps between the tag on a binding layout's root and its layout resource id, and from that id to
 * the binding class whose bind(...) checks the tag and builds the binding. The runtime asks
 * getLayoutId with the root's tag, then getDataBinder with the id it got back, so both tables must
 * list the same layouts. Each key in LAYOUT_IDS must equal the exact string the matching bind(...)
 * compares, as "layout/fragment_qr_create_confirm_0" does in ConfirmBinding. A layout present in
 * only one of the two tables is never bound.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import jp.pritedor.tour.news.R;

/**
 * The app's mapper from layout id to binding class, found by the data binding runtime
 * (DataBindingUtil.setContentView, DataBindingUtil.inflate(...)). Each binding layout has one case
 * in
 * getDataBinder and its root tag in LAYOUT_IDS.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block and only read afterwards; keys are the exact root tags and
     * values the R.layout ids. Several layouts lead to binding classes whose names differ from the
     * layout name, so the class must be taken from getDataBinder, not guessed from the key.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        LAYOUT_IDS.put("layout/activity_faq_0", R.layout.activity_faq);
        LAYOUT_IDS.put("layout/activity_goods_confirm_0", R.layout.activity_goods_confirm);
        LAYOUT_IDS.put("layout/activity_goods_list_0", R.layout.activity_goods_list);
        LAYOUT_IDS.put("layout/activity_goods_sales_schedule_0", R.layout.activity_goods_sales_schedule);
        LAYOUT_IDS.put("layout/activity_information_0", R.layout.activity_information);
        LAYOUT_IDS.put("layout/activity_manual_0", R.layout.activity_manual);
        LAYOUT_IDS.put("layout/activity_manual_detail_0", R.layout.activity_manual_detail);
        LAYOUT_IDS.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
        LAYOUT_IDS.put("layout/activity_qr_code_detail_0", R.layout.activity_qr_code_detail);
        LAYOUT_IDS.put("layout/activity_qr_code_edit_0", R.layout.activity_qr_code_edit);
        LAYOUT_IDS.put("layout/activity_smart_ar_0", R.layout.activity_smart_ar);
        LAYOUT_IDS.put("layout/activity_splash_0", R.layout.activity_splash);
        LAYOUT_IDS.put("layout/activity_term_of_service_0", R.layout.activity_term_of_service);
        LAYOUT_IDS.put("layout/fragment_goods_image_dialog_0", R.layout.fragment_goods_image_dialog);
        LAYOUT_IDS.put("layout/fragment_goods_list_0", R.layout.fragment_goods_list);
        LAYOUT_IDS.put("layout/fragment_qr_code_detail_pager_0", R.layout.fragment_qr_code_detail_pager);
        LAYOUT_IDS.put("layout/fragment_qr_code_modal_dialog_0", R.layout.fragment_qr_code_modal_dialog);
        LAYOUT_IDS.put("layout/fragment_qr_create_confirm_0", R.layout.fragment_qr_create_confirm);
        LAYOUT_IDS.put("layout/item_category_goods_0", R.layout.item_category_goods);
        LAYOUT_IDS.put("layout/item_concert_0", R.layout.item_concert);
        LAYOUT_IDS.put("layout/item_faq_0", R.layout.item_faq);
        LAYOUT_IDS.put("layout/item_faq_category_0", R.layout.item_faq_category);
        LAYOUT_IDS.put("layout/item_goods_list_0", R.layout.item_goods_list);
        LAYOUT_IDS.put("layout/item_goods_quantity_0", R.layout.item_goods_quantity);
        LAYOUT_IDS.put("layout/item_information_0", R.layout.item_information);
        LAYOUT_IDS.put("layout/item_manual_0", R.layout.item_manual);
        LAYOUT_IDS.put("layout/item_manual_category_0", R.layout.item_manual_category);
        LAYOUT_IDS.put("layout/item_schedule_0", R.layout.item_schedule);
        LAYOUT_IDS.put("layout/toolbar_0", R.layout.toolbar);
        // The order of the puts has no effect on lookups; a key put twice would keep only the
        // later id.
        LAYOUT_IDS.put("layout/activity_top_0", R.layout.activity_top);
        LAYOUT_IDS.put("layout/activity_walkthrough_0", R.layout.activity_walkthrough);
        LAYOUT_IDS.put("layout/fragment_walkthrough_0", R.layout.fragment_walkthrough);
        LAYOUT_IDS.put("layout/fragment_not_check_in_top_0", R.layout.fragment_not_check_in_top);
        LAYOUT_IDS.put("layout/fragment_check_in_top_0", R.layout.fragment_check_in_top);
        LAYOUT_IDS.put("layout/fragment_check_in_popup_0", R.layout.fragment_check_in_popup);
        LAYOUT_IDS.put("layout/fragment_drawer_0", R.layout.fragment_drawer);
        LAYOUT_IDS.put("layout/item_drawer_0", R.layout.item_drawer);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_faq:
                return ActivityFaqBinding.bind(view, bindingComponent);
            case R.layout.activity_goods_confirm:
                return ActivityGoodsConfirmBinding.bind(view, bindingComponent);
            case R.layout.activity_goods_list:
                return ActivityGoodsListBinding.bind(view, bindingComponent);
            case R.layout.activity_goods_sales_schedule:
                return GoodsSalesScheduleBinding.bind(view, bindingComponent);
            case R.layout.activity_information:
                return InformationBinding.bind(view, bindingComponent);
            case R.layout.activity_manual:
                // activity_manual and activity_manual_detail lead to HowToBinding and
                // HowToDetailBinding; the layout name alone does not give the class.
                return HowToBinding.bind(view, bindingComponent);
            case R.layout.activity_manual_detail:
                return HowToDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_privacy_policy:
                return PrivacyPolicyBinding.bind(view, bindingComponent);
            case R.layout.activity_qr_code_detail:
                return QrCodeDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_qr_code_edit:
                return QrCodeEditBinding.bind(view, bindingComponent);
            case R.layout.activity_smart_ar:
                return SmartArBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return SplashBinding.bind(view, bindingComponent);
            case R.layout.activity_term_of_service:
                return TermOfServiceBinding.bind(view, bindingComponent);
            case R.layout.fragment_goods_image_dialog:
                return FragmentGoodsImageDialogBinding.bind(view, bindingComponent);
            case R.layout.fragment_goods_list:
                return FragmentGoodsListBinding.bind(view, bindingComponent);
            case R.layout.fragment_qr_code_detail_pager:
                return QrCodePagerBinding.bind(view, bindingComponent);
            case R.layout.fragment_qr_code_modal_dialog:
                return QrCodeModalBinding.bind(view, bindingComponent);
            case R.layout.fragment_qr_create_confirm:
                return ConfirmBinding.bind(view, bindingComponent);
            case R.layout.item_category_goods:
                return GoodsItemBinding.bind(view, bindingComponent);
            case R.layout.item_concert:
                return ItemConcertBinding.bind(view, bindingComponent);
            case R.layout.item_faq:
                return ItemFaqBinding.bind(view, bindingComponent);
            case R.layout.item_faq_category:
                return ItemFaqCategoryBinding.bind(view, bindingComponent);
            case R.layout.item_goods_list:
                // item_goods_list leads to CategoryItemBinding, while item_category_goods above
                // leads to GoodsItemBinding; each class's bind checks its own layout tag, so
                // swapping the two cases makes both throw.
                return CategoryItemBinding.bind(view, bindingComponent);
            case R.layout.item_goods_quantity:
                return ItemGoodsQuantityBinding.bind(view, bindingComponent);
            case R.layout.item_information:
                return ItemInformationBinding.bind(view, bindingComponent);
            case R.layout.item_manual:
                return ItemManualBinding.bind(view, bindingComponent);
            case R.layout.item_manual_category:
                return ItemManualCategoryBinding.bind(view, bindingComponent);
            case R.layout.item_schedule:
                return ItemScheduleBinding.bind(view, bindingComponent);
            case R.layout.toolbar:
                return ToolbarBinding.bind(view, bindingComponent);
            case R.layout.activity_top:
                return ActivityTopBinding.bind(view, bindingComponent);
            case R.layout.activity_walkthrough:
                return ActivityWalkthroughBinding.bind(view, bindingComponent);
            case R.layout.fragment_walkthrough:
                return WalkthroughBinding.bind(view, bindingComponent);
            case R.layout.fragment_not_check_in_top:
                // fragment_not_check_in_top leads to CheckInBinding and fragment_check_in_top to
                // CheckInTopBinding; mixing them up fails the tag check inside bind.
                return CheckInBinding.bind(view, bindingComponent);
            case R.layout.fragment_check_in_top:
                return CheckInTopBinding.bind(view, bindingComponent);
            case R.layout.fragment_check_in_popup:
                return CheckInPopupBinding.bind(view, bindingComponent);
            case R.layout.fragment_drawer:
                return FragmentDrawerBinding.bind(view, bindingComponent);
            case R.layout.item_drawer:
                return ItemDrawerBinding.bind(view, bindingComponent);
        }
        // Any id without a case, such as a plain layout with no binding, yields null instead of an
        // exception, so the caller simply gets no binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
