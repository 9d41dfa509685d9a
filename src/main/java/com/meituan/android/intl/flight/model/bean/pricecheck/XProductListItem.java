/*
 * Holds one add-on product offered during price checking, as read from JSON, together with its
 * nested child products. Prices are kept as raw integers, and each price getter returns them
 * divided by 100 with integer truncation, while the setters store whatever raw value they receive.
 * getProductDesc hands out a fresh copy of the description list, and getOriginalPriceDesc writes
 * in a default label on first read, so neither behaves like plain field access. Methods guarded by
 * PatchProxy return the dispatched result instead of running their body when PatchProxy.isSupport
 * reports a redirect through changeQuickRedirect.
 */
package com.meituan.android.intl.flight.model.bean.pricecheck;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class XProductListItem implements Serializable {

    public static final int PRODUCT_CATEGORY_SINGLE = 0;//产品为单品
    public static final int PRODUCT_CATEGORY_ASSEMBLE = 1;//产品为组合品
    public static final int PRODUCT_CATEGORY_AIRLINE = 3;//航司产品
    /**
     * Handed to each PatchProxy check in the outer class; the nested class keeps its own field of
     * the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected List<Desc> productDesc;//拓展文案（退改，提示等）
    protected int assemblyMethod;//组装方式(1:自由选择组装；2：固定组装)
    protected String ruleId;//产品规则Id
    protected String photoImgUrl;//产品广告语图片
    protected String inventoryId;//产品库存Id
    protected String shortDesc;//短文描述 配置拼接
    protected int categoryId;//产品类型 0: 单品 1: 组合品
    protected String name;//产品名称
    /**
     * Gson reads and writes this field under the JSON key "defaultCheck", so renaming the Java
     * field keeps the wire format but changing the annotation does not.
     */
    @SerializedName("defaultCheck")
    protected boolean isCheck;//默认选中状态
    /**
     * Raw value; getPrice exposes it divided by 100, while setPrice stores its argument unchanged.
     */
    protected int price;//该产品售价
    protected int originalPrice;//原价
    /**
     * Filled from the JSON key "saleCaption"; getOriginalPriceDesc replaces an empty value with a
     * fixed fallback label.
     */
    @SerializedName("saleCaption")
    protected String originalPriceDesc;//原价描述
    protected int profitPrice;//利润
    protected int restInventory;//剩余数量
    protected int amount;//数量
    protected String imgUrl;//图标
    /**
     * Mapped to the JSON key "type".
     */
    @SerializedName("type")
    protected String typeIcon;//类型图标
    protected boolean isPackageProduct;//是否为打包的产品
    protected String reverseCaption;//说明文案字段
    protected String discountType;//优惠类型
    protected String discountScope;//优惠范围
    protected List<ChildXProductItem> childProductList;//子产品列表

    public XProductListItem() {
        // When PatchProxy reports a redirect for this constructor, accessDispatch runs instead;
        // either way the fields keep their Java defaults until Gson or the setters fill them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52869366238a3e8e2f7b4b1bb0c8ccfc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52869366238a3e8e2f7b4b1bb0c8ccfc", new Class[0], Void.TYPE);
        }
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getPhotoImgUrl() {
        return photoImgUrl;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getRestInventory() {
        return restInventory;
    }

    public void setAssemblyMethod(int assemblyMethod) {
        this.assemblyMethod = assemblyMethod;
    }

    public int getAssemblyMethod() {
        return assemblyMethod;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Integer division truncates, so a stored 12999 returns 129 and a stored 50 returns 0.
     * setPrice stores its argument undivided, so passing getPrice() back into setPrice would
     * shrink the value a hundredfold on the next read.
     */
    public int getPrice() {
        return price / 100;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Same truncating division by 100 as getPrice; setOriginalPrice likewise takes the undivided
     * value.
     */
    public int getOriginalPrice() {
        return originalPrice / 100;
    }

    /**
     * profitPrice divided by 100 with truncation, so 250 gives 2.
     */
    public int getProfitPrice() {
        return profitPrice / 100;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Builds a new ArrayList on each call and copies the stored descriptions into it, so callers
     * may add or remove items without touching the field. When CollectionUtils reports the stored
     * list empty, the result is a new empty list rather than the field itself.
     */
    public ArrayList<Desc> getProductDesc() {
        ArrayList<Desc> productDesc1;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3de7527050725417d706bf749dc5b971", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3de7527050725417d706bf749dc5b971", new Class[0], ArrayList.class);
        }
        productDesc1 = new ArrayList<>();
        if (!CollectionUtils.isEmpty(productDesc)) {
            productDesc1.addAll(productDesc);
        }

        return productDesc1;
    }

    public void setProductDesc(List<Desc> productDesc) {
        this.productDesc = productDesc;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public String getOriginalPriceDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e5cec98be98a319b8368446cdc36039", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e5cec98be98a319b8368446cdc36039", new Class[0], String.class);
        }
        // TextUtils.isEmpty is true for both null and "". The fallback label is written back into
        // the field, so later reads and any serialization of this object carry it too.
        if (TextUtils.isEmpty(originalPriceDesc)) {
            originalPriceDesc = "原价";
        }
        return originalPriceDesc;
    }

    public String getReverseCaption() {
        return reverseCaption;
    }

    public void setProfitPrice(int profitPrice) {
        this.profitPrice = profitPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscountScope() {
        return discountScope;
    }

    /**
     * Returns the stored list itself, not a copy, unlike getProductDesc.
     */
    public List<ChildXProductItem> getChildProductList() {
        return childProductList;
    }

    public boolean isPackageProduct() {
        return isPackageProduct;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setRestInventory(int restInventory) {
        this.restInventory = restInventory;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public void setOriginalPriceDesc(String originalPriceDesc) {
        this.originalPriceDesc = originalPriceDesc;
    }

    public void setReverseCaption(String reverseCaption) {
        this.reverseCaption = reverseCaption;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountScope(String discountScope) {
        this.discountScope = discountScope;
    }

    public void setChildProductList(List<ChildXProductItem> childProductList) {
        this.childProductList = childProductList;
    }

    public void setPackageProduct(boolean packageProduct) {
        isPackageProduct = packageProduct;
    }

    public void setPhotoImgUrl(String photoImgUrl) {
        this.photoImgUrl = photoImgUrl;
    }

    @Keep
    public static class ChildXProductItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String productId;//商品Id
        public String categoryId;//类型
        public String showName;//展示名
        public int originalPrice;//原始价格

        public ChildXProductItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c7c4fd23e58b5b287a750c64bd3e6be", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c7c4fd23e58b5b287a750c64bd3e6be", new Class[0], Void.TYPE);
            }
        }

        public String getProductId() {
            return productId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getShowName() {
            return showName;
        }

        /**
         * Divides by 100 with truncation, as the outer price getters do.
         */
        public int getOriginalPrice() {
            return originalPrice / 100;
        }
    }
}
