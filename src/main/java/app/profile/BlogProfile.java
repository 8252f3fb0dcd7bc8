/*
 * Declares the accessor contract for a blog post's data: author details, title and body text,
 * counters, labels, comments, pictures, tags and display settings. Implementers hold the state,
 * and the interface fixes only the type that passes through each accessor. It requires no call
 * order.
 */
package app.profile;

import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.BlogLabelInfo;

public interface BlogProfile {
    String getAuthor();
    String getAuthorAvatar();
    void setVisibility(int v);
    void setCover(String v);
    void setSummary(String v);
    /**
     * Image data comes in two shapes here: plain string lists through setImages, and IconInfo
     * lists through the pictures accessors.
     */
    void setImages(ModelList<String> v);
    void setReadCount(int v);
    void setSource(String v);
    int getStatus();
    void setTags(ModelList<String> v);
    String getCategory();
    String getRemark();
    ModelList<IconInfo> getPictures();
    /**
     * setComments and getCommentList both carry BlogCommentInfo elements, but the interface does
     * not link the two names.
     */
    void setComments(ModelList<BlogCommentInfo> v);
    String getLink();
    int getCommentCount();
    void setLikeCount(int v);
    ModelList<String> getTagNames();
    BlogLabelInfo getLabel();
    String getSignature();
    String getLocation();
    /**
     * This is a second BlogLabelInfo slot, distinct from getLabel; each slot has its own setter.
     */
    BlogLabelInfo getSecondLabel();
    void setTitle(String v);
    String getOriginalUrl();
    void setContent(String v);
    void setTopic(String v);
    ModelList<BlogCommentInfo> getCommentList();
    boolean isPrivate();
    String getBlogId();
    int getPraiseCount();
    String getShareUrl();
    int getForwardCount();
    int getCollectCount();
    void setLabel(BlogLabelInfo v);
    void setPictures(ModelList<IconInfo> v);
    void setUserLevel(int v);
    void setSecondLabel(BlogLabelInfo v);
    /**
     * setPublic takes a boolean alongside isPrivate, and the interface fixes no relation between
     * them.
     */
    void setPublic(boolean v);
    String getDate();
    void setAllowComment(boolean v);
    void setCity(String v);
    void setDeviceName(String v);
    void setSort(int v);
    void setRegion(String v);
    int getHeat();
    void setFormat(String v);
    void setSubtitle(String v);
    void setKeywords(String v);
    String getName();
    void setStyle(int v);
    void setAbstract(String v);
    String getBody();
    void setFooter(String v);
    String getColor();
    void setExtra(String v);
    ModelList<String> getAttachments();
    void setVersion(String v);
    boolean isTop();
    String getVersionName();
    String getEditor();
    int getPosition();
    void setRank(int v);
}
