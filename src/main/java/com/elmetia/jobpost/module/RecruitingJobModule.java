/*
 * Read-only job row: id, factoryName, name, fileUrl and the ints number, payStart, payEnd and
 * reward. It has UnlimitedModule's seven fields plus fileUrl, but it does not extend that class.
 */
package com.elmetia.jobpost.module;

/**
 * A job a factory is recruiting for.
 */
public class RecruitingJobModule {
    private String id;
    private String factoryName;
    private String name;
    private String fileUrl;
    private int number;
    /**
     * The two ends of the pay range are separate ints, and both read 0 when no value was given.
     */
    private int payStart;
    private int payEnd;
    private int reward;

    public String getId() {
        return id;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getName() {
        return name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getNumber() {
        return number;
    }

    public int getPayStart() {
        return payStart;
    }

    public int getPayEnd() {
        return payEnd;
    }

    public int getReward() {
        return reward;
    }
}
