/*
 * Read-only job view that joins the job's own fields (id, name, string createTime, int number, int
 * reward and the text fields) with factoryId, factoryName, allName, fileUrl and address. All
 * fifteen fields have getters only, so nothing in this class changes them.
 */
package com.elmetia.jobpost.module;

/**
 * A job's details with its factory.
 */
public class JobDetailsModule {
    private String id;
    private String name;
    private String createTime;
    /**
     * An int that reads 0 when no value was given.
     */
    private int number;
    private String factoryId;
    private String factoryName;
    private String allName;
    private String fileUrl;
    private String address;
    /**
     * reward is an int and rewardContent is a separate string; nothing here keeps the two in step.
     */
    private int reward;
    private String rewardContent;
    private String salaryContent;
    private String workTime;
    private String jobContent;
    private String welfare;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getNumber() {
        return number;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getAllName() {
        return allName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getAddress() {
        return address;
    }

    public int getReward() {
        return reward;
    }

    public String getRewardContent() {
        return rewardContent;
    }

    public String getSalaryContent() {
        return salaryContent;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getJobContent() {
        return jobContent;
    }

    public String getWelfare() {
        return welfare;
    }
}
