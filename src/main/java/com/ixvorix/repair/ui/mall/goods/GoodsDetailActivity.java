/*
 * Shows one goods item, fetched by the id passed to start, and lets the user pick a sku, go to the
 * cart, buy, or contact support. onCreate binds views, wraps the root layout in a status
 * controller and calls loadGoodsDetail. That call's callback hands the result to iniData, which
 * fills the views and builds skuList, skuGroups and selectedSku before switching the status to
 * content. The three bottom dialogs share one layout and read goods, skuGroups and selectedSku, so
 * they expect iniData to have run. onResume refreshes the cart badge each time the screen comes
 * back to the front.
 */
package com.ixvorix.repair.ui.mall.goods;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.style.MIUIStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.list.ListItemView;
import com.ralsavia.widget.text.InputNumber;
import com.ralsavia.widget.webkit.AutoHeightWebView;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.mall.activity.CartGoodsListActivity;
import com.ixvorix.repair.ui.mall.adapter.GoodsPictureBannerAdapter;
import com.ixvorix.repair.ui.mall.adapter.GoodsSkuSectionAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BannerLink;
import unnamed.CartCache;
import unnamed.SkuOptionClickListener;
import unnamed.ClickHandler;
import unnamed.CommentRetryListener;
import unnamed.ContactConfirmListener;
import unnamed.CollectionUtils;
import unnamed.GoodsDetailRequest;
import unnamed.ImageEngineProvider;
import unnamed.ItemDetail;
import unnamed.MessageFormatUtil;
import unnamed.Navigator;
import unnamed.PromotionInfo;
import unnamed.RepairHelper;
import unnamed.SkuConfirmAction;
import unnamed.SelectableSku;
import unnamed.Sku;
import unnamed.StatusLayoutManager;
import unnamed.UserSession;
import unnamed.WXApiManager;

/**
 * 商品详情
 *
 */
public class GoodsDetailActivity extends ToolbarActivity implements OnBannerListener
{
    /**
     * Mode value that selectGoodsSku passes to its sku option listener and its confirm action.
     */
    public static final int defaultIndex = 0;

    /**
     * Puts the id under "goods_id", the key that onCreate reads back.
     */
    public static void start(Activity activity, int id)
    {
        Bundle extras = new Bundle();
        extras.putInt("goods_id", id);

        RepairHelper.startActivityWithExtras(activity, GoodsDetailActivity.class, extras, false);
    }

    // 商品id
    public int goodsId = -1;

    public ConstraintLayout rootLayout;

    // 错误处理
    public StatusLayoutManager.LoadService statusController;

    // 主图
    public Banner banner;

    // 价格
    public TextView priceText;

    // 名称
    public TextView nameText;

    // 副标题
    public TextView briefText;

    // sku
    public ListItemView skuItem;

    // 配送方式
    public ListItemView deliveryItem;

    // 售后服务
    public ListItemView returnItem;

    public AutoHeightWebView descriptionWebView;

    public TextView cartCountText;

    // 商品详情
    public ItemDetail goods;

    /**
     * Read from the "goodsPromotionRequest" extra in onCreate, where it may be absent, and handed
     * unchanged to the cart screen.
     */
    public PromotionInfo promotionRequest;

    // 所有规格
    public ArrayList<SelectableSku> skuList = new ArrayList<SelectableSku>(0);

    /**
     * Spec groups built by RepairHelper.buildSkuProps for multi-sku goods and emptied for
     * single-sku goods; the dialogs hand it to their group adapter.
     */
    public ArrayList skuGroups = new ArrayList<>(0);

    /**
     * Sku shown in the dialogs and in the price row; iniData sets it to the default sku or to the
     * only sku.
     */
    public SelectableSku selectedSku;

    @Override
    public final void OnBannerClick(Object data, int position)
    {
        String picture = (String) data;

        // Rebuilds the banner's list in the same order as iniData (main picture, then detail
        // pictures), so position points at the clicked image.
        ArrayList<String> pictures = new ArrayList<String>(3);

        // 填充数据
        pictures.add(this.goods.getMainPictureUrl());

        List<String> detailPicture = RepairHelper.nullToEmptyList(this.goods.getPictureUrlList());
        pictures.addAll(detailPicture);

        ArrayList<LocalMedia> localMedias = new ArrayList<LocalMedia>(pictures.size());

        // Each URL becomes a LocalMedia with only its path set, which is what the preview uses to
        // load it.
        for (String url : pictures)
        {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url);

            localMedias.add(localMedia);
        }

        // Opens a full-screen preview starting at the clicked position.
        PictureSelector.create(this).openPreview().setImageEngine(ImageEngineProvider.Holder.INSTANCE).isPreviewFullScreenMode(true).startActivityPreview(position, false, localMedias);
    }

    public void gotoCart(View view)
    {
        PromotionInfo promotionRequest = this.promotionRequest;

        // A guest goes to login first, and a logged-in user whose id is 0 goes to profile setup.
        // Only after both checks pass is the cart opened with the promotion info.
        if (!UserSession.isLoggedIn())
        {
            AccountLoginActivity.launchForResult(this, false);

            return;
        }

        if (UserSession.isLoggedIn())
        {
            if (UserSession.getUser().getId() == 0)
            {
                Navigator.openProfileSetup(this);

                return;
            }
        }

        Bundle extras = new Bundle();
        extras.putSerializable("goodsPromotionRequest", promotionRequest);

        RepairHelper.startActivityWithExtras(this, CartGoodsListActivity.class, extras, false);
    }

    public void gotoCustomerService(View view)
    {
        // With WeChat installed, a confirm dialog is shown and ContactConfirmListener handles the
        // OK press. The method then returns, so the web page below is not opened as well.
        if (WXApiManager.getWxApi().isWXAppInstalled())
        {
            String appName = this.getString(R.string.app_name);

            MessageDialog.build().setStyle(IOSStyle.style()).setTitle("联系客服").setMessage("联系客服将会打开" + appName + "微信小程序，您确定要打开吗?").setOkButton("确定").setOkTextInfo(new TextInfo()
                .setFontSize(14).setFontColor(ContextCompat.getColor(this, R.color.colorPrimary))).setCancelButton("取消").setOkButton(new ContactConfirmListener(0, this)).show();

            return;
        }

        // Without WeChat, a contact web page is opened instead, its address completed by
        // MessageFormatUtil.appendTimestamp.
        BannerLink bannerLink = new BannerLink();
        bannerLink.title = "联系我们";
        bannerLink.url = MessageFormatUtil.appendTimestamp(new StringBuilder("https://app.service.example/appapi/contact.html?ts="));

        Navigator.openWebPage(this, bannerLink);
    }

    public void gotoHome(View view)
    {
        Navigator.openTab(this, 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_detail);

        Bundle extras = this.getIntent().getExtras();
        // Bundle.getInt returns 0 when "goods_id" is missing, which replaces the -1 default;
        // getExtras() must not return null here.
        this.goodsId = extras.getInt("goods_id");
        this.promotionRequest = (PromotionInfo) this.getIntent().getSerializableExtra("goodsPromotionRequest");

        // 设置
        this.setupToolbar(this.getString(R.string.goods_detail_title), null, null);

        this.rootLayout = (ConstraintLayout) this.findViewById(R.id.rootLayout);
        this.banner = (Banner) this.findViewById(R.id.banner);
        this.priceText = ((TextView) this.findViewById(R.id.priceText));
        this.nameText = ((TextView) this.findViewById(R.id.nameText));
        this.briefText = (TextView) this.findViewById(R.id.briefText);
        this.skuItem = ((ListItemView) this.findViewById(R.id.skuItem));
        this.deliveryItem = (ListItemView) this.findViewById(R.id.deliveryItem);
        this.returnItem = (ListItemView) this.findViewById(R.id.returnItem);
        this.descriptionWebView = ((AutoHeightWebView) this.findViewById(R.id.descriptionWebView));
        this.cartCountText = (TextView) this.findViewById(R.id.cartCountText);

        StatusLayoutManager loadLayoutManager = StatusLayoutManager.getInstance();

        // Wraps the root so that loading, content and error states can take its place. retryAction
        // is set right after wrapping, before any load can run.
        this.statusController = loadLayoutManager.wrapView(this.rootLayout);
        this.statusController.retryAction = new CommentRetryListener(14, this);

        // The banner starts with an empty list; iniData supplies the pictures once the detail
        // arrives.
        GoodsPictureBannerAdapter nada = new GoodsPictureBannerAdapter(new ArrayList<String>(0));

        this.banner.addBannerLifecycleObserver(this).setAdapter(nada).setIndicator(new CircleIndicator(this)).setOnBannerListener(this);

        // 加载商品详情
        this.loadGoodsDetail();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Read on every resume, so a count changed on another screen shows on return; a count of
        // zero hides the badge.
        int count = CartCache.getCount();

        cartCountText.setText(String.valueOf(count));

        cartCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 自选sku
     *
     * @param view
     */
    public void selectGoodsSku(View view)
    {
        // Builds the shared sku dialog. Inside the anonymous OnBindView, this refers to that
        // binder rather than the activity, and that binder is what SkuOptionClickListener
        // receives.
        BottomDialog.build(new OnBindView<BottomDialog>(R.layout.dialog_goods_sku)
        {
            @Override
            public void onBind(BottomDialog dialog, View v)
            {
                AppCompatImageView ivCancel = v.findViewById(R.id.ivCancel);
                ivCancel.setOnClickListener(new ClickHandler(6, dialog));

                // Shows the current selection; selectedSku must already be set by iniData.
                GoodsDetailActivity.this.bindSelectedSku(v, GoodsDetailActivity.this.selectedSku);

                // 绑定规格
                ConstraintLayout selectSkuLayout = v.findViewById(R.id.selectSkuLayout);
                // The spec picker appears only for multi-sku goods; single-sku goods show just the
                // picture, price and quantity.
                selectSkuLayout.setVisibility(goods.isMultiSku() ? View.VISIBLE : View.GONE);

                if (goods.isMultiSku())
                {
                    GoodsSkuSectionAdapter adapter = new GoodsSkuSectionAdapter(GoodsDetailActivity.this);
                    adapter.setOnChildClickListener(new SkuOptionClickListener(this, adapter, v, defaultIndex));

                    RecyclerView groupsRecyclerView = v.findViewById(R.id.groupsRecyclerView);
                    // Spec options are laid out three per row.
                    GridLayoutManager layoutManager = new GridLayoutManager(GoodsDetailActivity.this, 3);
                    groupsRecyclerView.setLayoutManager(layoutManager);
                    groupsRecyclerView.setAdapter(adapter);

                    adapter.setGroups(GoodsDetailActivity.this.skuGroups);
                }

                TextView confirmText = v.findViewById(R.id.confirmText);
                confirmText.setText("确认");
                // The confirm action here gets mode defaultIndex (0). The cart dialog uses the
                // form without a mode, and the purchase dialog uses 1.
                confirmText.setOnClickListener(new SkuConfirmAction(GoodsDetailActivity.this, dialog, v, defaultIndex));
            }
        }).setStyle(MIUIStyle.style()).show();
    }

    /**
     * 显示购物车弹框
     *
     * @param view
     */
    public void showCartDialog(View view)
    {
        // Same layout and binding as selectGoodsSku. Only the modes differ: 2 for the spec
        // options, and the confirm action takes no mode.
        BottomDialog.build(new OnBindView<BottomDialog>(R.layout.dialog_goods_sku)
        {
            @Override
            public void onBind(BottomDialog dialog, View v)
            {
                AppCompatImageView ivCancel = v.findViewById(R.id.ivCancel);
                ivCancel.setOnClickListener(new ClickHandler(6, dialog));

                GoodsDetailActivity.this.bindSelectedSku(v, GoodsDetailActivity.this.selectedSku);

                // 绑定规格
                ConstraintLayout selectSkuLayout = v.findViewById(R.id.selectSkuLayout);
                selectSkuLayout.setVisibility(goods.isMultiSku() ? View.VISIBLE : View.GONE);

                if (goods.isMultiSku())
                {
                    GoodsSkuSectionAdapter adapter = new GoodsSkuSectionAdapter(GoodsDetailActivity.this);
                    adapter.setOnChildClickListener(new SkuOptionClickListener(this, adapter, v, 2));

                    RecyclerView groupsRecyclerView = v.findViewById(R.id.groupsRecyclerView);
                    GridLayoutManager layoutManager = new GridLayoutManager(GoodsDetailActivity.this, 3);
                    groupsRecyclerView.setLayoutManager(layoutManager);
                    groupsRecyclerView.setAdapter(adapter);

                    adapter.setGroups(GoodsDetailActivity.this.skuGroups);
                }

                TextView confirmText = v.findViewById(R.id.confirmText);
                confirmText.setText("确认");
                confirmText.setOnClickListener(new SkuConfirmAction(GoodsDetailActivity.this, dialog, v));
            }
        }).setStyle(MIUIStyle.style()).show();
    }

    /**
     * 显示购买弹框
     *
     * @param view
     */
    public void showPurchaseDialog(View view)
    {
        // Purchase variant: the spec options and the confirm action both get mode 1, and the
        // button reads 立即购买.
        BottomDialog.build(new OnBindView<BottomDialog>(R.layout.dialog_goods_sku)
        {
            @Override
            public void onBind(BottomDialog dialog, View v)
            {
                AppCompatImageView ivCancel = v.findViewById(R.id.ivCancel);
                ivCancel.setOnClickListener(new ClickHandler(6, dialog));

                GoodsDetailActivity.this.bindSelectedSku(v, GoodsDetailActivity.this.selectedSku);

                // 绑定规格
                ConstraintLayout selectSkuLayout = v.findViewById(R.id.selectSkuLayout);
                selectSkuLayout.setVisibility(goods.isMultiSku() ? View.VISIBLE : View.GONE);

                if (goods.isMultiSku())
                {
                    GoodsSkuSectionAdapter adapter = new GoodsSkuSectionAdapter(GoodsDetailActivity.this);
                    adapter.setOnChildClickListener(new SkuOptionClickListener(this, adapter, v, 1));

                    RecyclerView groupsRecyclerView = v.findViewById(R.id.groupsRecyclerView);
                    GridLayoutManager layoutManager = new GridLayoutManager(GoodsDetailActivity.this, 3);
                    groupsRecyclerView.setLayoutManager(layoutManager);
                    groupsRecyclerView.setAdapter(adapter);

                    adapter.setGroups(GoodsDetailActivity.this.skuGroups);
                }

                TextView confirmText = v.findViewById(R.id.confirmText);
                confirmText.setText("立即购买");
                confirmText.setOnClickListener(new SkuConfirmAction(GoodsDetailActivity.this, dialog, v, 1));
            }
        }).setStyle(MIUIStyle.style()).show();
    }

    /**
     * 加载商品详情
     */
    public final void loadGoodsDetail()
    {
        // 加载中
        this.statusController.switchStatus(1);

        GoodsDetailRequest request = new GoodsDetailRequest();
        request.setId(this.goodsId);

        // Status 1 was set above, and each outcome below moves to another status: 2 through
        // iniData on success, and 3 on any error. The exception is a login redirect, which is
        // handed to RepairHelper and leaves the status unchanged.
        ApiClient.getMallApi().fetchGoodsDetail(request).enqueue(new Callback<ApiResponse<ItemDetail>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<ItemDetail>> call, Response<ApiResponse<ItemDetail>> response)
            {
                if (response.isSuccessful() && response.body().isOkey())
                {
                    ItemDetail goodsDetailDO = response.body().getData();
                    // 处理数据
                    GoodsDetailActivity.this.iniData(goodsDetailDO);
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // The server's error text is stored on the controller's tag before it switches
                    // to status 3.
                    GoodsDetailActivity.this.statusController.tag = response.body().getError();
                    GoodsDetailActivity.this.statusController.switchStatus(3);
                }
                else
                {
                    // 处理重定向
                    if (RepairHelper.isLoginRedirect(response))
                    {
                        RepairHelper.handleHttpRedirect(response, GoodsDetailActivity.this, true);

                        return;
                    }

                    GoodsDetailActivity.this.statusController.switchStatus(3);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ItemDetail>> call, Throwable t)
            {
                Log.e("Repair", "Load data failed.", t);

                GoodsDetailActivity.this.statusController.switchStatus(3);
            }
        });
    }

    private void iniData(ItemDetail goodsDetailDO)
    {
        // 1.保存
        this.goods = goodsDetailDO;

        // goods is stored before the try, so it stays set even when rendering fails and status 3
        // is shown.
        try
        {
            ArrayList<String> pictures = new ArrayList<String>(3);

            // 填充数据
            pictures.add(goodsDetailDO.getMainPictureUrl());

            List<String> detailPicture = RepairHelper.nullToEmptyList(goodsDetailDO.getPictureUrlList());
            pictures.addAll(detailPicture);

            // Main picture first, then detail pictures; OnBannerClick rebuilds the same order for
            // preview positions.
            this.banner.setDatas(pictures);

            // 商品名称
            String name = goodsDetailDO.getName();
            if (name == null)
            {
                name = "";
            }

            nameText.setText(name);

            // 副标题
            String brief = goodsDetailDO.getBrief();
            if (brief == null)
            {
                brief = "";
            }

            briefText.setText(brief);

            // 配送方式
            deliveryItem.setExtraText(goodsDetailDO.getDeliveryTypeText());

            // 售后服务 unconditional_return
            String extraText = (goodsDetailDO.isUnconditionalReturn() ? this.getString(R.string.after_sale_service_return) : this.getString(R.string.after_sale_service_no_return));

            returnItem.setExtraText(extraText);
            // 设置商品详情
            descriptionWebView.loadUrl(goodsDetailDO.getDescriptionUrl());

            // 2.校正sku
            // 处理规格

            if (goodsDetailDO.isMultiSku())
            {
                // Groups are built first because buildSkuList takes them. Every sku then starts at
                // quantity 1 before combinations are computed and RepairHelper.selectSku chooses
                // the default.
                this.skuGroups = RepairHelper.buildSkuProps(goodsDetailDO);
                this.skuList = RepairHelper.buildSkuList(goodsDetailDO, skuGroups);

                for (SelectableSku skuItem : skuList)
                {
                    skuItem.quantity = 1;
                }

                RepairHelper.buildSkuCombinations(skuList, skuGroups);

                // 获得默认规格
                SelectableSku defaultSku = RepairHelper.selectSku(skuList, skuGroups);

                this.selectedSku = defaultSku;

                this.refreshPrice(defaultSku);
            }
            else
            {
                // Single-sku goods use the first entry of getSkus, shown with the main picture. An
                // empty list throws here and is caught below as a render failure.
                Sku item = goodsDetailDO.getSkus().get(0);
                SelectableSku skuItem = RepairHelper.toSku(item);
                skuItem.quantity = 1;
                skuItem.pictureUrl = goodsDetailDO.getMainPictureUrl();

                // Leaves skuList holding exactly this one sku and skuGroups empty, whatever they
                // held before.
                this.skuList.clear();
                this.skuList.add(skuItem);

                this.skuGroups.clear();

                this.selectedSku = skuItem;

                this.refreshPrice(skuItem);
            }
        }
        catch (Throwable e)
        {
            // Any failure while filling views or building skus shows the error status and returns
            // before the content status is set.
            Log.e("Repair", "Render page data failed.", e);

            this.statusController.switchStatus(3);

            return;
        }

        // 3.显示内容
        this.statusController.switchStatus(2);
    }

    /**
     * 选择sku时
     *
     * @param v
     * @param selectedSku
     */
    public final void bindSelectedSku(View v, SelectableSku selectedSku)
    {
        AppCompatImageView skuImage = v.findViewById(R.id.skuImage);

        // The placeholder is shown until the sku picture loads.
        Glide.with(this).load(selectedSku.pictureUrl).placeholder(R.drawable.ic_picture_failed).into(skuImage);

        // 价格
        TextView priceText = v.findViewById(R.id.priceText);

        // The sale price is in cents and printed in yuan through double division; for example,
        // 1999 gives "19.99" and 2000 gives "20.0".
        priceText.setText(this.getString(R.string.goods_detail_price, String.valueOf((selectedSku.getSalePrice() * 1.0) / 100)));

        // 数量
        InputNumber quantityNumber = v.findViewById(R.id.quantityNumber);

        // Quantity is bounded to 1..stock and starts from the value kept on the sku, which iniData
        // sets to 1.
        quantityNumber.setMinValue(1);
        quantityNumber.setMaxValue(selectedSku.getStock());
        quantityNumber.setValue(selectedSku.quantity);

        // 商品规格
        TextView selectSkuText = v.findViewById(R.id.selectSkuText);
        boolean multiSku = goods.isMultiSku();
        if (multiSku)
        {
            // The spec line is shown only for multi-sku goods and hidden otherwise.
            selectSkuText.setText("已选择：" + selectedSku.specName);
            selectSkuText.setVisibility(View.VISIBLE);
        }
        else
        {
            selectSkuText.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the page's price row and the sku row text. The sku row shows spec and quantity for
     * multi-sku goods and only the quantity otherwise.
     */
    public final void refreshPrice(SelectableSku selectedSku)
    {
        // 防止空指针异常
        if (selectedSku == null)
        {
            // With no sku, the price is shown empty and the sku row is left untouched.
            priceText.setText(this.getString(R.string.goods_detail_price, ""));

            return;
        }
        else
        {
            priceText.setText(this.getString(R.string.goods_detail_price, String.valueOf((selectedSku.getSalePrice() * 1.0) / 100)));
        }

        boolean multiSku = this.goods.isMultiSku();
        if (multiSku)
        {
            String specValue = selectedSku.specName;

            // The spec name goes through CollectionUtils.appendTwo with a full-width comma, then
            // fills the goods_detail_sku_text format together with the quantity.
            skuItem.setExtraText(this.getString(R.string.goods_detail_sku_text, CollectionUtils.appendTwo(new StringBuilder(), specValue, "，"), selectedSku.quantity));
        }
        else
        {
            skuItem.setExtraText(this.getString(R.string.goods_detail_sku_text, "", selectedSku.quantity));
        }
    }
}
