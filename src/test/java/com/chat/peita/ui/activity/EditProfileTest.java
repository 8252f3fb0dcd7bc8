/*
 * Tests the editor of one's own profile by walking from the main screen through the profile page
 * to UserEditInfoActivity. Robolectric only records started activities, so each next activity is
 * built by hand from the intent the previous one recorded. grant runs before every test so camera
 * and storage permission checks pass. list lays out a RecyclerView so its rows exist for
 * getChildAt, and pick answers the last picker request with a file written to the cache dir.
 * Together they let tests tap rows and pick images, then check the results on the server.
 */
package com.chat.peita.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import com.chat.peita.dialog.SelectPhotoDialog;
import com.chat.peita.module.home.FriendDetailsActivity;
import com.chat.peita.module.mine.ManagePhotoActivity;
import com.chat.peita.module.mine.PhotoViewActivity;
import com.luck.picture.lib.PictureSelector;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own profile's edit screen, its labels and the album. */
public class EditProfileTest extends AppTestCase {
    private UserEditInfoActivity edit;

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, "android.permission.READ_MEDIA_IMAGES",
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** From the main screen: own profile, then its edit button. */
    private void openEditor() throws Exception {
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        click(main.findViewById(R.id.tab_me));
        FriendDetailsActivity page = Robolectric.buildActivity(FriendDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The profile data arrives asynchronously; the edit button is clicked only once
        // page.friend is set.
        waitUntil(() -> page.friend != null);
        click(page.findViewById(R.id.tv_title_right));
        edit = Robolectric.buildActivity(UserEditInfoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The user's data holds 2 interests, so the editor counts as ready once the interest list
        // shows both.
        waitUntil(() -> list(edit, R.id.interest_rv).getAdapter().getItemCount() == 2);
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView has no child rows until it is measured and laid out, so getChildAt would
        // return null. The 1080×1920 bounds leave room for every row the tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Picks an image of the given bytes in the picker that the screen started. */
    private static void pick(Activity activity, byte[] bytes) throws Exception {
        // Takes the last startActivityForResult the screen made, so pick must be called after the
        // click that opens the picker. receiveResult then delivers RESULT_OK to that request, with
        // the file path under PictureSelector.EXTRA_RESULT_PATHS.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The same file name is overwritten on every call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PictureSelector.EXTRA_RESULT_PATHS, new ArrayList<>(Arrays.asList(file.getPath()))));
    }

    private void pickAvatar(byte[] bytes) throws Exception {
        click(edit.findViewById(R.id.avatar_ll));
        // The avatar row shows a SelectPhotoDialog fragment. Only that fragment's pick-photo
        // button is clicked, and it starts the picker that pick() answers.
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectPhotoDialog) click(fragment.getView().findViewById(R.id.tv_pick_photo));
        }
        pick(edit, bytes);
    }

    @Test
    public void editorChangesTheAvatarAndOpensItsScreens() throws Exception {
        openEditor();
        pickAvatar(new byte[]{1, 2, 3});
        waitUntil(() -> edit.getString(R.string.upload_image_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the upload, the server's avatar value for user 10001 points under /static/upload/.
        assertTrue(server.userValue("10001", "avatar").contains("/static/upload/"));

        RecyclerView photos = list(edit, R.id.rv_photo);
        // The first cell of the photo grid opens the manage screen. The second cell opens the
        // viewer at position 0, so photo cells are offset by one.
        click(photos.getChildAt(0));
        assertEquals(ManagePhotoActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        click(photos.getChildAt(1));
        Intent view = shadowOf(edit).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(0, view.getIntExtra("position", -1));

        click(edit.findViewById(R.id.preview_tv));
        // The preview opens the profile page with the user's own id.
        assertEquals("10001", shadowOf(edit).getNextStartedActivity().getStringExtra("friendid"));
    }

    @Test
    public void anEmptyPictureFailsToUpload() throws Exception {
        openEditor();
        // An empty file is refused, and the upload_failed toast shows.
        pickAvatar(new byte[0]);
        waitUntil(() -> edit.getString(R.string.upload_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withNoUserTheEditorCloses() {
        // Built with no intent and with no login done, the editor finishes at once.
        UserEditInfoActivity alone = Robolectric.buildActivity(UserEditInfoActivity.class).setup().get();
        assertTrue(alone.isFinishing());
    }

    @Test
    public void labelsAreSelectedAndSavedOnBack() throws Exception {
        openEditor();
        click(edit.findViewById(R.id.interest_tv));
        UserLabelActivity labels = Robolectric.buildActivity(UserLabelActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        // The label screen shows 6 chips with the first already selected. Selecting the second and
        // pressing back leaves 3 hobby labels on the server and finishes the screen.
        waitUntil(() -> list(labels, R.id.label_rv).getChildCount() == 6);
        RecyclerView chips = list(labels, R.id.label_rv);
        assertTrue(chips.getChildAt(0).findViewById(R.id.tv_label).isSelected());
        View second = chips.getChildAt(1).findViewById(R.id.tv_label);
        click(second);
        assertTrue(second.isSelected());
        labels.onBackPressed();
        waitUntil(() -> server.labelsOf("10001", "hobby").size() == 3 && labels.isFinishing());
    }

    @Test
    public void photosAreRemovedAndAdded() throws Exception {
        openEditor();
        click(list(edit, R.id.rv_photo).getChildAt(0));
        ManagePhotoActivity manage = Robolectric.buildActivity(ManagePhotoActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        // The album starts with 2 photos. Tapping a photo's image removes it, leaving 1 both on
        // the server and in the list.
        assertEquals(2, list(manage, R.id.rv_manage_photo).getChildCount());
        click(list(manage, R.id.rv_manage_photo).getChildAt(0).findViewById(R.id.iv_manage_photo));
        waitUntil(() -> server.albumOf("10001").size() == 1 && list(manage, R.id.rv_manage_photo).getChildCount() == 1);

        // The title button opens the picker, and picking an image brings the album back to 2 on
        // the server and in the list.
        click(manage.findViewById(R.id.tv_title_right));
        pick(manage, new byte[]{9, 9});
        waitUntil(() -> server.albumOf("10001").size() == 2);
        waitUntil(() -> list(manage, R.id.rv_manage_photo).getChildCount() == 2);
    }
}
