/*
 * Holds a user's account and bank-binding details as plain properties, each with a direct getter
 * and setter. Every value, the balance amounts included, is kept as a String. Callers therefore
 * parse numbers themselves, and any field that was never set reads as null. The class does no
 * validation and no conversion, and it does not check values against each other.
 */
package com.valmevex.diamond.model;

public class AccountInfoBean {

    private String user_id;
    /**
     * A single String, not a collection, so any splitting into separate shop ids happens outside
     * this class.
     */
    private String shop_id_list;
    private String ThirdCustId;
    /**
     * Stored and returned exactly as given, with no transformation.
     */
    private String password;

    private String IdCode;   //证件号码
    private String CustName; //个人用户名
    private String CustFlag; //个人 企业标识
    /**
     * The three amounts are independent strings, and nothing here checks that the balance and the
     * frozen amount add up to the total.
     */
    private String TotalAmount; //余额
    private String TotalBalance; //可用余额
    private String TotalFreezeAmount;  //冻结金额
    private String RelatedAcctId; //绑定银行卡号
    private String AcctFlag;    //银行卡状态
    private String TranType;    //非实名
    private String AcctName;    //账号实名
    private String BankCode;    //银行代码
    private String BankName;    //开户行
    private String Address;     //开户地
    /**
     * Kept alongside RelatedAcctId, and no setter here copies one into the other when the card
     * changes.
     */
    private String OldRelatedAcctId; //旧银行卡号
    private String CustAcctId; //用户名
    private String IdType; //证件类型

    /**
     * Separate from user_id and CustAcctId, and each of the three is set on its own.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShop_id_list() {
        return shop_id_list;
    }

    public void setShop_id_list(String shop_id_list) {
        this.shop_id_list = shop_id_list;
    }

    public String getThirdCustId() {
        return ThirdCustId;
    }

    public void setThirdCustId(String ThirdCustId) {
        this.ThirdCustId = ThirdCustId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRelatedAcctId() {
        return RelatedAcctId;
    }

    /**
     * Every setter assigns its argument directly, so passing null clears the field.
     */
    public void setRelatedAcctId(String RelatedAcctId) {
        this.RelatedAcctId = RelatedAcctId;
    }

    public String getCustAcctId() {
        return CustAcctId;
    }

    public void setCustAcctId(String CustAcctId) {
        this.CustAcctId = CustAcctId;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }

    public String getIdType() {
        return IdType;
    }

    public void setIdType(String IdType) {
        this.IdType = IdType;
    }

    public String getIdCode() {
        return IdCode;
    }

    public void setIdCode(String IdCode) {
        this.IdCode = IdCode;
    }

    public String getCustFlag() {
        return CustFlag;
    }

    public void setCustFlag(String CustFlag) {
        this.CustFlag = CustFlag;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public String getTotalBalance() {
        return TotalBalance;
    }

    public void setTotalBalance(String TotalBalance) {
        this.TotalBalance = TotalBalance;
    }

    public String getTotalFreezeAmount() {
        return TotalFreezeAmount;
    }

    public void setTotalFreezeAmount(String TotalFreezeAmount) {
        this.TotalFreezeAmount = TotalFreezeAmount;
    }

    public String getAcctFlag() {
        return AcctFlag;
    }

    public void setAcctFlag(String AcctFlag) {
        this.AcctFlag = AcctFlag;
    }

    public String getTranType() {
        return TranType;
    }

    public void setTranType(String TranType) {
        this.TranType = TranType;
    }

    public String getAcctName() {
        return AcctName;
    }

    public void setAcctName(String AcctName) {
        this.AcctName = AcctName;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String BankCode) {
        this.BankCode = BankCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getOldRelatedAcctId() {
        return OldRelatedAcctId;
    }

    public void setOldRelatedAcctId(String OldRelatedAcctId) {
        this.OldRelatedAcctId = OldRelatedAcctId;
    }
}
