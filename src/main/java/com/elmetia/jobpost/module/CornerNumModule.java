/*
 * Serializable bean holding an id and three int counters, with a getter and setter for each field
 * and no other logic. The capitalised field names match the keys in the sample comment above them.
 */
package com.elmetia.jobpost.module;

import java.io.Serializable;

public class CornerNumModule implements Serializable {
    /**
     * id : string
     * SystemMessage : 0
     * DeliveryMessage : 0
     * ApplicationRecord : 0
     */

    private String id;
    /**
     * The counters are plain ints, so any not set stay 0 and none can be null.
     */
    private int SystemMessage;
    private int DeliveryMessage;
    private int ApplicationRecord;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSystemMessage() {
        return SystemMessage;
    }

    public void setSystemMessage(int SystemMessage) {
        this.SystemMessage = SystemMessage;
    }

    public int getDeliveryMessage() {
        return DeliveryMessage;
    }

    public void setDeliveryMessage(int DeliveryMessage) {
        this.DeliveryMessage = DeliveryMessage;
    }

    public int getApplicationRecord() {
        return ApplicationRecord;
    }

    public void setApplicationRecord(int ApplicationRecord) {
        this.ApplicationRecord = ApplicationRecord;
    }
}
