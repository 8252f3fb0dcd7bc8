/*
 * Renders a profile card for another user carried by a NimUserInfoMsg: an icon row, city, gender
 * and age, and a strip of photos. The strip is filled from the user's posts when there are any,
 * otherwise from the album; otherwise the section shows the signature or is hidden. Tapping the
 * card opens the profile. Tapping a photo either fetches and opens the post it came from or opens
 * the album viewer, which relies on photoBlogIds staying index-aligned with the photo list.
 */
package app.chat.message.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.chat.peita.module.mine.PhotoViewActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.rabbit.custommsg.msg.NimUserInfoMsg;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import baselib.utils.image.ImageLoader;
import app.base.common.util.JsonUtil;
import base.utils.ScreenUtils;
import common.app.main.Navigator;
import app.chat.core.ui.adapter.PhotoListAdapter;
import app.data.api.UserApi;
import app.data.model.AvatarInfo;
import app.data.model.UserProfile2;
import app.dynamic.DynamicWrapper;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class UserInfoViewHolder extends MsgViewHolderBase {
    public LinearLayout tagsLayout;
    public TextView ageText;
    public LinearLayout locationLayout;
    public LinearLayout blogLayout;
    public TextView locationText;
    public TextView photosText;
    public TextView blogText;
    public RecyclerView photosList;
    /**
     * Set on each bind and read later by the card and photo click listeners.
     */
    public UserProfile2 userInfo;
    public LinearLayout verifyLayout;

    public UserInfoViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public void inflateContentView() {
        tagsLayout = (LinearLayout) view.findViewById(R.id.ll_tags_name);
        locationLayout = (LinearLayout) view.findViewById(R.id.location_ll);
        blogLayout = (LinearLayout) view.findViewById(R.id.blog_ll);
        locationText = (TextView) view.findViewById(R.id.location_tv);
        ageText = (TextView) view.findViewById(R.id.tv_age);
        blogText = (TextView) view.findViewById(R.id.blog_tv);
        photosText = (TextView) view.findViewById(R.id.photos_tv);
        photosList = (RecyclerView) view.findViewById(R.id.rv_list);
        verifyLayout = (LinearLayout) view.findViewById(R.id.verify_ll);
    }

    /**
     * Post id for each photo in the strip, in the same order as the photo list; rebuilt on each
     * bind and left empty when photos come from the album.
     */
    public List<String> photoBlogIds;

    @Override
    public void bindContentView() {
        userInfo = ((NimUserInfoMsg) message.getAttachment()).otherUser;
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openProfile(context, userInfo.getUserId());
            }
        });
        // The row is cleared first because holders are reused and icons from a previous user would
        // otherwise stay.
        tagsLayout.removeAllViews();
        if (userInfo.getIcons() != null && !userInfo.getIcons().isEmpty()) {

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();

            for (int i = 0; i < userInfo.getIcons().size(); i++) {
                IconInfo tagInfo = userInfo.getIcons().get(i);
                if (tagInfo != null) {
                    ImageView imageView = new ImageView(context);
                    float widthDp = 14;
                    // Icons keep their aspect ratio at a fixed 14dp height: a 40×20 icon gets
                    // 40*14/20 = 28dp of width. A zero width or height keeps the default 14dp
                    // square.
                    if (tagInfo.getWidth() != 0 && tagInfo.getHeight() != 0) {
                        widthDp = tagInfo.getWidth() * 14 / tagInfo.getHeight();
                    }

                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, metrics);
                    int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    params.rightMargin = ScreenUtils.dp2px(5);
                    imageView.setLayoutParams(params);
                    ImageLoader.load(tagInfo.getUrl(), imageView);
                    tagsLayout.addView(imageView);
                }
            }
            // The verify row shows only when the icon list is non-empty.
            verifyLayout.setVisibility(View.VISIBLE);
        } else {

            verifyLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getCity())) {
            locationLayout.setVisibility(View.VISIBLE);
            locationText.setText(userInfo.getCity());
        } else {
            // A missing city still shows the row, with a fixed placeholder text.
            locationLayout.setVisibility(View.VISIBLE);
            locationText.setText("未知");
        }

        // Gender 1 picks the male icon and background; any other value gets the female ones.
        ageText.setCompoundDrawablesWithIntrinsicBounds(userInfo.getGender() == 1 ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        ageText.setBackground(userInfo.getGender() == 1 ?
                context.getResources().getDrawable(R.drawable.bg_male_age) : context.getResources().getDrawable(R.drawable.bg_nim_p2p_age));
        ageText.setText(String.valueOf(userInfo.getAge()));
        ageText.setVisibility(View.VISIBLE);

        List<DynamicModel> blogList = userInfo.getDynamicInfo().items;
        List<String> photoList = new ArrayList<>();
        RealmList<AvatarInfo> photos;
        photoBlogIds = new ArrayList<>();
        photos = userInfo.getPhotoHolder().getList();
        if (blogList != null && !blogList.isEmpty()) {
            blogLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < blogList.size(); i++) {
                DynamicModel blog = blogList.get(i);
                // Only the first post's text is shown; the text view is hidden when that text is
                // empty.
                if (i == 0) {
                    if (TextUtils.isEmpty(blog.getText())) {
                        blogText.setVisibility(View.GONE);
                    } else {
                        blogText.setVisibility(View.VISIBLE);
                    }
                    blogText.setText(blog.getText());
                }
                // A video post with no pictures has its cover added to its own picture list, so it
                // contributes one thumbnail; this changes the model object itself.
                if (!TextUtils.isEmpty(blog.getVideoCover())) {
                    if (blog.getPictureList() == null) {

                        blog.setPictureList(new RealmList<String>());
                    }
                    if (blog.getPictureList().isEmpty()) {
                        blog.getPictureList().add(blog.getVideoCover());
                    }

                }
                // A post without pictures adds none.
                if (blog.getPictureList() == null) {
                    continue;
                }
                // One post id is appended per picture, keeping photoBlogIds aligned with
                // photoList.
                for (String picture : blog.getPictureList()) {
                    photoBlogIds.add(blog.getBlogId());
                }
                photoList.addAll(blog.getPictureList());
                // The strip holds at most four: once the count reaches four, both lists are cut to
                // that length and the loop stops. Example: post A with 3 pictures and post B with
                // 2 give 5 entries, trimmed to 4 with ids A, A, A, B.
                if (photoList.size() >= 4) {
                    photoList.subList(4, photoList.size()).clear();
                    photoBlogIds.subList(4, photoBlogIds.size()).clear();
                    break;
                }
            }

            photosText.setText("TA的动态：");
        } else {
            //相册
            if (photos != null && !photos.isEmpty()) {
                // In the album branch the post text view is hidden. The size check runs before
                // each add and breaks only once more than four are held, so up to five URLs are
                // taken, and empty URLs are added too.
                blogText.setVisibility(View.GONE);
                blogLayout.setVisibility(View.VISIBLE);
                for (AvatarInfo photo : photos) {
                    if (photoList.size() > 4)
                        break;
                    photoList.add(photo.getPhotoUrl());
                }
                photosText.setText("TA的相册：");
            } else {
                // With neither posts nor photos, the signature fills the section if present;
                // otherwise the whole section is hidden.
                if (!TextUtils.isEmpty(userInfo.getSignText())) {
                    blogLayout.setVisibility(View.VISIBLE);
                    photosText.setText("TA的签名：");
                    blogText.setVisibility(View.VISIBLE);
                    blogText.setText(userInfo.getSignText());
                } else {
                    blogLayout.setVisibility(View.GONE);
                }
            }
        }

        // A new layout manager and adapter are made on every bind, so nothing from the previous
        // message's strip carries over.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photosList.setLayoutManager(linearLayoutManager);
        PhotoListAdapter photoAdapter = new PhotoListAdapter(4);
        photosList.setAdapter(photoAdapter);
        photoAdapter.setData(null, photoList);

        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // photoBlogIds is only filled from posts. When it is empty, the tap opens the album
                // viewer with the album entries that have a non-empty URL, at the tapped photo's
                // place among them.
                if (photoBlogIds.size() != 0) {
                    openBlog(photoBlogIds.get(position));
                } else {
                    List<AvatarInfo> photos = new ArrayList<>();
                    // Example: album entries with URLs at 0, 2 and 3 and an empty one at 1.
                    // Tapping position 2 gives the filtered list [0, 2, 3] and index 2 − 1 = 1,
                    // which is entry 2 again. This relies on positions following album order,
                    // which the album branch keeps by adding entries in order.
                    int index = position;
                    for (int i = 0; i < userInfo.getPhotoHolder().getList().size(); i++) {
                        if (!TextUtils.isEmpty(userInfo.getPhotoHolder().getList().get(i).getPhotoUrl())) {
                            photos.add(userInfo.getPhotoHolder().getList().get(i));

                        } else if (i < position) {
                            index--;
                        }
                    }

                    Intent toPhotoFavorite = new Intent(context, PhotoViewActivity.class);
                    toPhotoFavorite.putExtra("type", 2);
                    toPhotoFavorite.putExtra("position", index);
                    toPhotoFavorite.putExtra("isMe", false);
                    toPhotoFavorite.putExtra("dataList", JsonUtil.toJson(photos));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when the context is not
                    // an Activity.
                    toPhotoFavorite.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(toPhotoFavorite);
                }
            }
        });
    }

    /**
     * Loads the full post by id and opens it through Navigator as JSON. A null wrapper or post
     * does nothing, and errors are ignored. The context must be an Activity for the cast.
     */
    public void openBlog(String blogId) {
        UserApi.getDynamic(blogId).subscribe(new SingleObserver<DynamicWrapper>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DynamicWrapper wrapper) {
                if (null != wrapper && null != wrapper.blog) {
                    Navigator.openBlog((Activity) context, JsonUtil.toJson(wrapper.blog), 0);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_user_info;
    }
}
