/*
 * Turns the text of an IM custom message into a typed object. parseMsg parses the text into a JSON
 * tree, looks up its cmd in TYPES, and has one shared Gson bind the tree to the type it finds.
 * TYPES is filled once when the class loads and is only read afterwards, so calls share no
 * changing state. parse, the NIM MsgAttachmentParser hook, only forwards to parseMsg.
 */
package com.netease.nim.uikit.rabbit.custommsg;

import com.dalretec.modellib.data.model.msg.ClubInviteData;
import com.dalretec.modellib.data.model.msg.ComMsgExtData;
import com.dalretec.modellib.data.model.msg.RandomBoxData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.rabbit.custommsg.fromnimdemo.StickerAttachment;
import com.netease.nim.uikit.rabbit.custommsg.msg.AvCountDownMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.BarrageMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.CloseCameraMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndCallTipsMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndcallMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.FaceCheckMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftBarrageMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveDiceMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveRemindMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.NimUserInfoMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RedPacketMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.RichTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsUrlTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateShellMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateguardscoreMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.VideoTextMsg;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a custom message's JSON back into the class of its cmd (a CommonTextMsg with the datas
 * type of its cmd); a cmd it does not know gives a plain BaseCustomMsg.
 */
public class CustomMsgParser implements MsgAttachmentParser {
    /**
     * A single Gson instance is reused for every message rather than built per call.
     */
    private static final Gson GSON = new Gson();
    /**
     * Maps a cmd string to the type its JSON is read as. If a key is put twice, the later type
     * wins.
     */
    private static final Map<String, Type> TYPES = new HashMap<>();

    static {
        // The generic types are built with TypeToken so Gson reads datas as the named payload
        // class; with the raw CommonTextMsg.class it would fill datas with a map instead. TEXT,
        // AUDIO and DICE share this one type.
        Type extText = new TypeToken<CommonTextMsg<ComMsgExtData>>() {}.getType();
        TYPES.put(CommonTextMsg.TEXT, extText);
        TYPES.put(CommonTextMsg.AUDIO, extText);
        TYPES.put(CommonTextMsg.DICE, extText);
        TYPES.put(CommonTextMsg.CLUB_INVITE, new TypeToken<CommonTextMsg<ClubInviteData>>() {}.getType());
        TYPES.put(CommonTextMsg.RANDOM_BOX, new TypeToken<CommonTextMsg<RandomBoxData>>() {}.getType());
        TYPES.put(LiveDiceMsg.CMD, LiveDiceMsg.class);
        TYPES.put(LiveTextMsg.CMD, LiveTextMsg.class);
        TYPES.put(LiveRemindMsg.CMD, LiveRemindMsg.class);
        TYPES.put(GiftChatMsg.CMD, GiftChatMsg.class);
        TYPES.put(TipsTextMsg.CMD, TipsTextMsg.class);
        TYPES.put(TipsUrlTextMsg.CMD, TipsUrlTextMsg.class);
        TYPES.put(RichTextMsg.CMD, RichTextMsg.class);
        TYPES.put(RedPacketMsg.CMD, RedPacketMsg.class);
        TYPES.put(NimUserInfoMsg.CMD, NimUserInfoMsg.class);
        TYPES.put(StickerAttachment.CMD, StickerAttachment.class);
        TYPES.put(AvCountDownMsg.CMD, AvCountDownMsg.class);
        TYPES.put(EndcallMsg.CMD, EndcallMsg.class);
        TYPES.put(EndCallTipsMsg.CMD, EndCallTipsMsg.class);
        TYPES.put(FaceCheckMsg.CMD, FaceCheckMsg.class);
        TYPES.put(CloseCameraMsg.CMD, CloseCameraMsg.class);
        TYPES.put(GiftPrizeMsg.CMD, GiftPrizeMsg.class);
        TYPES.put(BarrageMsg.CMD, BarrageMsg.class);
        TYPES.put(GiftBarrageMsg.CMD, GiftBarrageMsg.class);
        TYPES.put(UpdateguardscoreMsg.CMD, UpdateguardscoreMsg.class);
        TYPES.put(UpdateShellMsg.CMD, UpdateShellMsg.class);
        TYPES.put(VideoTextMsg.CMD, VideoTextMsg.class);
    }

    /** The message json holds, or null when json is no JSON object. */
    public static BaseCustomMsg parseMsg(String json) {
        try {
            // getAsJsonObject throws for a top-level array or primitive such as "[1]" or "5", and
            // malformed text makes parse throw; both cases reach the catch.
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            JsonElement cmd = object.get("cmd");
            // A missing or JSON-null cmd skips the lookup, and an object or array cmd makes
            // getAsString throw. For example, {"cmd":"gift",...} finds GiftChatMsg and
            // {"cmd":"xyz"} finds nothing.
            Type type = cmd == null || cmd.isJsonNull() ? null : TYPES.get(cmd.getAsString());
            // The fallback keeps whatever cmd the JSON had: {"cmd":"xyz"} gives a BaseCustomMsg
            // whose cmd is "xyz", and a JSON with no cmd gives one whose cmd is null.
            return GSON.fromJson(object, type != null ? type : BaseCustomMsg.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Returns exactly what parseMsg returns, null included.
     */
    @Override
    public MsgAttachment parse(String json) {
        return parseMsg(json);
    }
}
