package com.elmetia.jobpost.module;

import java.io.Serializable;

/**
 * A bank card of the user; passed back from the card list in an Intent.
 */
public class BankCardModule implements Serializable {
    private String id;
    private String openingBank;
    private String bankNumber;

    public String getId() {
        return id;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public String getBankNumber() {
        return bankNumber;
    }
}
