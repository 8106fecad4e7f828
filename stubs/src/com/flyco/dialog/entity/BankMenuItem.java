// Stand-in for the FlycoDialog fork's BankMenuItem: one bank card row (name, description, icon, checked).
package com.flyco.dialog.entity;

public class BankMenuItem {
    private String bankName;
    private String cardDesc;
    private int iconResId;
    private boolean checked;

    public BankMenuItem(String bankName, String cardDesc, int iconResId, boolean checked) {
        this.bankName = bankName;
        this.cardDesc = cardDesc;
        this.iconResId = iconResId;
        this.checked = checked;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardDesc() {
        return cardDesc;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isChecked() {
        return checked;
    }
}
