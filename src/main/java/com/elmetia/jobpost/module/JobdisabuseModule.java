package com.elmetia.jobpost.module;

/**
 * A question answer found by a search: a question with its answer, as Questions.
 */
public class JobdisabuseModule extends Questions {
}
