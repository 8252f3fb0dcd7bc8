/*
 * Shows the signed-in user's own profile for editing and sends the user to other screens to change
 * each part. initView loads the current user into userInfo or finishes; init then builds the
 * label, verify and info adapters, and returns early if userInfo is null. Each onResume runs
 * loadData, which fetches a fresh profile and passes it to bindUserInfo to fill the views. Clicks
 * reach onClick by view id. The avatar path runs from SelectPhotoDialog through onDialogResult,
 * the media picker and onActivityResult to uploadImage. One LoadingDialog covers both network
 * chains, and userInfo is the state that the click handlers read and that every bind replaces.
 */
package com.chat.peita.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.chat.peita.dialog.SelectPhotoDialog;
import com.chat.peita.module.face.RealVerifyAct;
import com.chat.peita.module.mine.ManagePhotoActivity;
import com.chat.peita.module.mine.PhotoViewActivity;
import com.chat.peita.widget.MyLayoutManager;
import com.chat.peita.widget.UserInfoLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.dalretec.modellib.data.model.UserUpdateResp;

import common.app.main.Navigator;
import app.main.core.adapter.InfoAdapter;
import app.main.core.adapter.LabelAdapter;
import app.main.core.adapter.VerifyAdapter;
import app.main.core.dialog.TipDialog;
import app.photo.adapter.PhotoAlbumAdapter;
import link.router.UrlRouter;
import app.base.common.util.JsonUtil;
import app.base.lib.util.PermissionHelper;
import app.base.common.util.StatusBarHelper;
import app.base.common.util.ToastUtils;
import baselib.utils.image.ImageLoader;
import common.sdk.ui.dialog.LoadingDialog;
import app.model.data.api.GiftApi;
import app.model.data.api.UserApi2;
import app.data.model.AvatarInfo;
import app.data.model.GiftItem;
import app.data.model.MenuListHolder;
import app.data.model.UserProfile2;
import lib.model.data.net.callback.HttpCallback;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.realm.RealmList;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing the current user's own profile: avatar, profile video, photo album,
 * verification, signature, info rows and the want/interest labels. It implements
 * ResultListener so that SelectPhotoDialog can report its choice through onDialogResult.
 */
public class UserEditInfoActivity extends BaseActivity implements BaseDialogFragment.ResultListener {
    @BindView(R.id.default_avatar_img)
    public ImageView default_avatar_img;
    @BindView(R.id.avatar_image)
    public ImageView avatar_image;
    @BindView(R.id.verify_ll)
    public LinearLayout verify_ll;
    @BindView(R.id.default_video_img)
    public ImageView default_video_img;
    @BindView(R.id.video_image)
    public ImageView video_image;
    @BindView(R.id.rv_photo)
    public RecyclerView rv_photo;
    @BindView(R.id.verify_btn)
    public TextView verify_btn;
    @BindView(R.id.verify_rv)
    public RecyclerView verify_rv;
    @BindView(R.id.empty_sign_tv)
    public TextView empty_sign_tv;
    @BindView(R.id.sign_tv)
    public TextView sign_tv;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.info_rv)
    public RecyclerView info_rv;
    @BindView(R.id.interest_rv)
    public RecyclerView interest_rv;
    @BindView(R.id.empty_interest_tv)
    public TextView empty_interest_tv;
    @BindView(R.id.want_rv)
    public RecyclerView want_rv;
    @BindView(R.id.empty_want_tv)
    public TextView empty_want_tv;

    /**
     * Label adapters for interests and wants. onClick passes their selected ids to
     * UserLabelActivity so that the picker opens with the current choices.
     */
    public LabelAdapter interestAdapter;
    public LabelAdapter wantAdapter;
    /**
     * Profile on screen. initView sets it from UserApi2.getCurrentUser, and every bindUserInfo
     * replaces it, even with a null profile.
     */
    public UserProfile2 userInfo;
    /**
     * Created in init and filled in bindUserInfo, so a bind needs init to have run first.
     */
    public InfoAdapter infoAdapter;
    public VerifyAdapter verifyAdapter;
    /**
     * Shared by loadData and uploadImage: each shows it before its request and dismisses it in
     * both the success and error callbacks.
     */
    public LoadingDialog loadingDialog;

    /**
     * Copies one profile into every section of the screen. Each section checks its own data for
     * null or empty and shows a placeholder instead. Sections with nothing usable keep whatever
     * they showed before.
     */
    private void bindUserInfo(UserProfile2 info){
        // Assigned before the null check, so a null profile also clears userInfo.
        this.userInfo = info;
        if(info == null){
            return;
        }
        // With no avatar URL, the default avatar image stays visible.
        if(!TextUtils.isEmpty(info.getAvatar())) {
            ImageLoader.load(info.getAvatar(), avatar_image);
            default_avatar_img.setVisibility(View.GONE);
        }
        // The video thumbnail needs both a video URL and its cover picture; if either is empty,
        // the default video image stays.
        if(!TextUtils.isEmpty(info.getVideoUrl()) && !TextUtils.isEmpty(info.getAvatarVideoPicture())) {
            ImageLoader.load(info.getAvatarVideoPicture(), video_image);
            default_video_img.setVisibility(View.GONE);
        }
        final MenuListHolder photoHolder;
        // A missing holder or list becomes an empty list, so the grid still shows the add cell.
        if(info.getPhotoHolder() == null || info.getPhotoHolder().getList() == null){
            photoHolder = new MenuListHolder();
            photoHolder.setList(new RealmList<>());
        }else{
            photoHolder = info.getPhotoHolder();
        }
        // first cell is the "add photo" entry
        photoHolder.getList().add(0, new AvatarInfo());
        // Four columns per row.
        GridLayoutManager photoLayoutManager = new GridLayoutManager(getMContext(), 4);
        rv_photo.setLayoutManager(photoLayoutManager);
        PhotoAlbumAdapter photoAdapter = new PhotoAlbumAdapter(true, info.getGender());
        photoAdapter.setNewData(photoHolder.getList());
        photoAdapter.bindToRecyclerView(rv_photo);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is rebuilt on each click from the entries that have a photo URL. Both
                // target screens get only those entries, serialized to JSON.
                List<AvatarInfo> photos = new ArrayList<>();
                for(int i=0;i<photoHolder.getList().size();i++){
                    if(!TextUtils.isEmpty(photoHolder.getList().get(i).getPhotoUrl())){
                        photos.add(photoHolder.getList().get(i));
                    }
                }
                // Position 0 opens the album manager. Any other position opens the viewer at that
                // photo: the adapter position counts the add cell, which photos leaves out.
                if(position == 0) {
                    Navigator.startWithExtra(UserEditInfoActivity.this, ManagePhotoActivity.class, "album_photo", JsonUtil.toJson(photos));
                }else{
                    Intent intent = new Intent(UserEditInfoActivity.this, PhotoViewActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("position", position - 1);
                    intent.putExtra("isMe", true);
                    intent.putExtra("dataList", JsonUtil.toJson(photos));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        // The button reads one label when the verify URL is empty and the other when it is set.
        // onClick only opens a page when that URL is non-empty.
        if(userInfo.getVerifyDetail() != null){
            verify_btn.setText(TextUtils.isEmpty(userInfo.getVerifyDetail().getUrl()) ? "已认证" : "去认证");

            // With no verify items the list is hidden, and the button stays.
            if(userInfo.getVerifyDetail().getItems() == null || userInfo.getVerifyDetail().getItems().size() <= 0){
                verify_rv.setVisibility(View.GONE);
            }else {
                verifyAdapter.setNewData(userInfo.getVerifyDetail().getItems());
                verifyAdapter.notifyDataSetChanged();
                verify_rv.setVisibility(View.VISIBLE);
            }

        }
        tv_name.setText(info.getUsername());
        // A gender value of 1 selects the male background and icon; any other value selects the
        // female ones.
        tv_age.setBackgroundResource(info.getGender() == 1?
                R.drawable.bg_male_age
                : R.drawable.bg_female_age);
        tv_age.setCompoundDrawablesWithIntrinsicBounds(1 == info.getGender()?
                R.drawable.ic_sex_male
                : R.drawable.ic_sex_female,
                0, 0,0);
        tv_age.setText(String.valueOf(info.getAge()));
        tv_city.setText(info.getCity());
        if(TextUtils.isEmpty(userInfo.getSignText())){
            empty_sign_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
        }else{
            empty_sign_tv.setVisibility(View.GONE);
            sign_tv.setVisibility(View.VISIBLE);
            sign_tv.setText(userInfo.getSignText());
        }
        // An empty list is set so that an earlier bind's rows don't remain.
        if(userInfo.getInfoList() == null || userInfo.getInfoList().size() <= 0){
            infoAdapter.setNewData(new ArrayList<>());
            infoAdapter.notifyDataSetChanged();
        }else{
            infoAdapter.setNewData(userInfo.getInfoList());
            infoAdapter.notifyDataSetChanged();
        }

        // With no labels object, the want and interest lists keep their earlier contents and
        // visibility.
        if(info.getLabels() == null){
            return;
        }

        // Each label list shows either its items or its empty text, never both. For example, zero
        // want labels hides want_rv and shows empty_want_tv.
        RealmList wantList = info.getLabels().getWantLabels();
        if(wantList == null || wantList.size() <= 0){
            wantAdapter.setNewData(new ArrayList<>());
            want_rv.setVisibility(View.GONE);
            empty_want_tv.setVisibility(View.VISIBLE);
        }else{
            want_rv.setVisibility(View.VISIBLE);
            empty_want_tv.setVisibility(View.GONE);
            wantAdapter.setNewData(wantList);
            wantAdapter.notifyDataSetChanged();
        }
        RealmList interestList = info.getLabels().getInterestLabels();
        if(interestList == null || interestList.size() <= 0){
            interestAdapter.setNewData(new ArrayList<>());
            interest_rv.setVisibility(View.GONE);
            empty_interest_tv.setVisibility(View.VISIBLE);
        }else{
            interest_rv.setVisibility(View.VISIBLE);
            empty_interest_tv.setVisibility(View.GONE);
            interestAdapter.setNewData(interestList);
            interestAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Chains two requests: the profile for userInfo's id, then the gift list. The profile is bound
     * before the second request starts. If only the gift request fails, the new profile stays on
     * screen and the server message is toasted.
     */
    private void loadData() {
        loadingDialog.show();
        UserApi2.getUserInfo(userInfo.getUserId())
                .flatMap(new Function<UserProfile2, SingleSource<List<GiftItem>>>() {
                    @Override
                    public SingleSource<List<GiftItem>> apply(UserProfile2 profile) throws Exception {
                        bindUserInfo(profile);
                        // userInfo here is the profile just bound, because bindUserInfo replaced
                        // it. The arguments 6 and 0 are passed as given.
                        return GiftApi.getGiftList(userInfo.getUserId(), 6, 0);
                    }
                })
                .subscribe(new HttpCallback<List<GiftItem>>() {
                    @Override
                    public void onSuccess(List<GiftItem> data) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.show(message);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Uploads the file at path, then saves the returned URL as the avatar. If either step fails, a
     * fixed failure string is shown instead of the server message.
     */
    private void uploadImage(String path) {
        loadingDialog.show();
        UserApi2.uploadFile(path)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(final String avatarUrl) throws Exception {
                        // zip only emits after updateAvatar succeeds. It discards the update
                        // response and passes on the uploaded URL from Single.just.
                        return Single.zip(UserApi2.updateAvatar(avatarUrl),
                                Single.just(avatarUrl),
                                new BiFunction<UserUpdateResp, String, String>() {
                                    @Override
                                    public String apply(UserUpdateResp userUpdateResp, String url) throws Exception {
                                        return url;
                                    }
                                });
                    }
                })
                .subscribe(new HttpCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.show(R.string.upload_image_success);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String message){
                        ToastUtils.show(R.string.upload_failed);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public int getContentViewId() {
        // The status bar settings are applied here as a side effect, before the layout id is
        // returned.
        isStatusBarTextBlack = false;
        StatusBarHelper.setTransparent(this);
        return R.layout.act_edit_user_info;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Sets up the adapters that bindUserInfo fills. If userInfo is null, nothing is created;
     * onResume skips loading in that case too.
     */
    @Override
    public void init() {
        if (userInfo == null) return;
        interestAdapter = new LabelAdapter();
        MyLayoutManager interestLayoutManager = new MyLayoutManager();
        // Auto-measure lets the label lists size to their content.
        interestLayoutManager.setAutoMeasureEnabled(true);
        interest_rv.setLayoutManager(interestLayoutManager);
        interest_rv.setAdapter(interestAdapter);
        wantAdapter = new LabelAdapter();
        MyLayoutManager wantLayoutManager = new MyLayoutManager();
        wantLayoutManager.setAutoMeasureEnabled(true);
        want_rv.setLayoutManager(wantLayoutManager);
        want_rv.setAdapter(wantAdapter);
        verifyAdapter = new VerifyAdapter(getMContext());
        verify_rv.setAdapter(verifyAdapter);
        verify_rv.setLayoutManager(new LinearLayoutManager(getMContext()));

        infoAdapter = new InfoAdapter();
        info_rv.setAdapter(infoAdapter);
        info_rv.setLayoutManager(new UserInfoLayoutManager(getMContext()));
        // Gender 1 hides the whole verification section.
        if(userInfo.getGender() == 1){
            verify_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        // If there is no current user, the screen finishes. init and onResume check userInfo for
        // null before using it.
        userInfo = UserApi2.getCurrentUser();
        if(userInfo == null){
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the avatar pick is handled. Cancelled results and null data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case MediaSelectorUtil.REQUEST_AVATAR:
                    // 图片选择结果回调
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result == null) {
                        break;
                    }
                    // One upload runs per returned item, each using the item's cropped path and
                    // each showing the shared loading dialog.
                    for (LocalMedia media : result) {
                        uploadImage(media.getCutPath());
                        Log.e("media", media.getCutPath());
                    }
                    break;
            }
        }
    }

    /**
     * The checks are separate ifs, not else-ifs. The bound ids differ, so one branch runs per
     * click.
     */
    @OnClick({R.id.back_iv, R.id.interest_tv, R.id.want_tv,
            R.id.verify_btn, R.id.ll_signature, R.id.avatar_ll, R.id.video_ll,
            R.id.edit_info_tv, R.id.preview_tv})
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back_iv){
            onBackPressed();
        }
        if(v.getId() == R.id.interest_tv){
            Intent intent = new Intent(getMContext(), UserLabelActivity.class);
            // Type "hobby" here and "expects" below match UserLabelActivity, which gives "expects"
            // its own title and treats every other type as interests.
            intent.putExtra("type", "hobby");
            intent.putStringArrayListExtra("ids", interestAdapter.getSelectedIds());
            startActivity(intent);
        }
        if(v.getId() == R.id.want_tv){
            Intent intent = new Intent(getMContext(), UserLabelActivity.class);
            intent.putStringArrayListExtra("ids", wantAdapter.getSelectedIds());
            intent.putExtra("type", "expects");
            startActivity(intent);

        }
        if(v.getId() == R.id.verify_btn){
            // Nothing happens when there is no verify detail or its URL is empty.
            if(userInfo.getVerifyDetail() != null && !TextUtils.isEmpty(userInfo.getVerifyDetail().getUrl())){
                UrlRouter.handleUrl(UserEditInfoActivity.this, userInfo.getVerifyDetail().getUrl());
            }
        }

        if(v.getId() == R.id.ll_signature){
            startActivity(new Intent(this, SignatureActivity.class));
        }
        if(v.getId() == R.id.edit_info_tv){
            startActivity(new Intent(this, EditMainActivity.class));
        }
        if(v.getId() == R.id.preview_tv){
            // Only this branch checks userInfo for null before reading it.
            if(userInfo == null){
                return;
            }
            Navigator.openProfile(getMContext(), userInfo.getUserId());
        }
        if(v.getId() == R.id.avatar_ll){
            // This activity is the result listener, so the dialog's choice comes back through
            // onDialogResult.
            new SelectPhotoDialog()
                    .setResultListener(this)
                    .show(getSupportFragmentManager(), null);
        }
        if(v.getId() == R.id.video_ll){
            // Status 0 opens a tip dialog that can start RealVerifyAct. Status 2 opens a tip whose
            // button does nothing. Any other status requests permissions and then calls
            // navigateForResult with 202 and 0.
            if (userInfo.getStatus() == 0) {
                new TipDialog(getMContext())
                        .setTitle("温馨提示")
                        .setContent("真人认证通过后即可上传形象视频哦")
                        .setButton("去认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getMContext(), RealVerifyAct.class));
                            }
                        })
                        .show(v);
            } else if (userInfo.getStatus() == 2) {
                new TipDialog(getMContext())
                        .setTitle("温馨提示")
                        .setContent("您已申请过了，请耐心等待哦")
                        .setButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show(v);
            } else {
                PermissionHelper.requestCallPermissions(this, getString(R.string.live_video_target), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        Navigator.navigateForResult(UserEditInfoActivity.this, 202, 0);
                    }
                });
            }
        }
    }

    @Override
    public void onDialogResult(int id, Intent data) {
        // Only the dialog's photo pick is acted on. The avatar picker opens after the permission is
        // granted, and nothing happens if it is refused.
        if(id == SelectPhotoDialog.RESULT_PICK_PHOTO){
            PermissionHelper.requestPermission(this, getString(R.string.local_upload_head_target), new PermissionHelper.PermissionCallback() {
                @Override
                public void onRequestSuccess() {
                    MediaSelectorUtil.selectAvatar(UserEditInfoActivity.this, true);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadData runs on every resume, so edits made in the label, signature or info screens
        // appear on return.
        if (userInfo == null) return;
        loadData();
    }

}
