/*
 * Describes one purchasable plan: a current and an original amount as floats, a duration in
 * months, descriptive strings, a product name, an id, a recommend flag held as an int and a pay
 * item code. It only stores values; any discount or price text is left to callers.
 */
package com.ralraro.imageeditking.bean;

public class OrderInfo {

    private float amount;
    private int id;
    /**
     * Kept as an int, not a boolean, and stored as given; the class defines no values for it.
     */
    private int isRecommend;

    /**
     * 描述
     */
    private String itemDesc;

    /**
     * Stored without range checks, so 0 or negative counts are kept as passed.
     */
    private int months;
    private String moneyDesc;
    private float origAmount;
    private int payItem;
    private String productName;

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public float getOrigAmount() {
        return origAmount;
    }

    public void setOrigAmount(float origAmount) {
        this.origAmount = origAmount;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getPayItem() {
        return payItem;
    }

    public void setPayItem(int payItem) {
        this.payItem = payItem;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getMoneyDesc() {
        return moneyDesc;
    }

    public void setMoneyDesc(String moneyDesc) {
        this.moneyDesc = moneyDesc;
    }
}
