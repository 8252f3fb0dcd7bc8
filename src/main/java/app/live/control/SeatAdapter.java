/*
 * Binds voice-room seats to a recycler list, sizing each cell from the screen width and showing a
 * lock, the occupant's avatar or an add icon. A bind with payloads only updates the speaking wave
 * from speakVolume, then returns before the image and sizes are touched. A full bind redraws the
 * seat and makes its image clickable.
 */
package app.live.control;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chat.peita.R;
import com.chat.peita.module.audio.WaveView;

import app.common.adapter.BaseRecyclerAdapter;
import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;
import app.live.voice.VoiceSeat;

import java.util.List;

public class SeatAdapter extends BaseRecyclerAdapter<VoiceSeat, BaseRecyclerAdapter.ViewHolder> {
    public int waveSize;
    public int seatSize;

    public SeatAdapter() {
        super(R.layout.item_seat_layout);
        // Four seats per row; the wave size is the width left after 125dp, split four ways, and
        // the same value also sizes the seat image.
        seatSize = ScreenUtils.screenWidth / 4;
        waveSize = (ScreenUtils.screenWidth - ScreenUtils.dp2px(125.0F)) / 4;
    }

    @Override
    public void convert(BaseRecyclerAdapter.ViewHolder helper, VoiceSeat item) {
        if (item == null) {
            return;
        }

        WaveView wavePulsar = helper.getView(R.id.v_wave);
        wavePulsar.setInitialRadius(ScreenUtils.px2dp(waveSize));

        ViewGroup.LayoutParams params = wavePulsar.getLayoutParams();
        params.width = params.height = seatSize;

        List<Object> payloads = helper.getPayloads();
        if (!payloads.isEmpty()) {
            //更新音量
            for (int i = 0; i < payloads.size(); i++) {
                Object payload = payloads.get(i);
                if (payload == null || !(payload instanceof Integer)) {
                    continue;
                }
                int flag = (Integer) payload;
                // Payload 1 is the volume update; any other integer is ignored.
                switch (flag) {
                    case 1: {
                        if (item.speakVolume > 0) {
                            // A seat with no user, no avatar or a status other than 1 has its
                            // volume reset, and the whole bind ends there, skipping any later
                            // payloads.
                            if (item.userInfo == null || TextUtils.isEmpty(item.userInfo.avatar) || item.status != 1) {
                                //本地如果此时静麦音量获取不是0，不处理
                                item.speakVolume = 0;
                                return;
                            }
                            wavePulsar.start(item.speakVolume);
                            wavePulsar.setVisibility(View.VISIBLE);
                            // Volume is zeroed after the wave starts, so the next update hides the
                            // wave unless a new volume has arrived.
                            item.speakVolume = 0;
                        } else {
                            wavePulsar.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            }
            return;
        }

        ImageView ivSeat = helper.getView(R.id.iv_seat);
        // Status 3 shows the lock. Status 1 with a user whose id is non-empty and not "0" shows
        // the avatar. Anything else stops the wave and shows the add icon.
        if (item.status == 3) {
            //锁定
            ivSeat.setImageResource(R.drawable.ic_audio_seat_locked);
        } else if (item.status == 1 && item.userInfo != null
                && !TextUtils.isEmpty(item.userId) && !"0".equals(item.userId)) {
            ImageLoader.load(item.userInfo.avatar, ivSeat);
        } else {
            wavePulsar.stop();
            ImageLoader.load(R.drawable.ic_audio_seat_add, ivSeat);
        }

        View rootView = helper.getView(R.id.item_seat);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = layoutParams.width = seatSize;

        ViewGroup.LayoutParams seatImageParams = ivSeat.getLayoutParams();
        seatImageParams.width = seatImageParams.height = waveSize;

        helper.addOnClickListener(R.id.iv_seat);
    }
}
