/*
 * Holds one post with its author name, two picture urls, a string createTime, the ints count and
 * isLaud, and a list of CommentListBean entries. The post fields are read-only here, while each
 * CommentListBean offers chained setters for the names and the text, so a comment can be built in
 * a single expression.
 */
package com.elmetia.jobpost.module;

import java.util.List;

/**
 * A community post with its like state and comments.
 */
public class CommunityModule {
    private String id;
    private String title;
    private String username;
    private String headFileUrl;
    private String communityFileUrl;
    private String createTime;
    private int count;
    private int isLaud;
    private List<CommentListBean> commentList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadFileUrl() {
        return headFileUrl;
    }

    public String getCommunityFileUrl() {
        return communityFileUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCount() {
        return count;
    }

    public int getIsLaud() {
        return isLaud;
    }

    /**
     * Returns the list object itself, not a copy, so a caller adding a comment changes this post;
     * it is null when no list was ever given.
     */
    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * A comment on a post, or a reply to another user.
     */
    public static class CommentListBean {
        private String fromUserId;
        private String fromUsername;
        private String toUserId;
        private String toUsername;
        private String context;

        public String getFromUserId() {
            return fromUserId;
        }

        public String getFromUsername() {
            return fromUsername;
        }

        /**
         * Returns this so calls chain, e.g. new
         * CommentListBean().setFromUsername(a).setContext(c); the user ids have no setters and
         * stay null on a bean built this way.
         */
        public CommentListBean setFromUsername(String fromUsername) {
            this.fromUsername = fromUsername;
            return this;
        }

        public String getToUserId() {
            return toUserId;
        }

        public String getToUsername() {
            return toUsername;
        }

        public CommentListBean setToUsername(String toUsername) {
            this.toUsername = toUsername;
            return this;
        }

        public String getContext() {
            return context;
        }

        public CommentListBean setContext(String context) {
            this.context = context;
            return this;
        }
    }
}
